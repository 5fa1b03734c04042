/*
 * Fixed integer ids for the game's drawable images, grouped under readable names so other code can
 * refer to an image by name instead of by number. Everything sits in one final class made only of
 * public static final int fields, with no methods and no state that changes at run time. The
 * values rise by exactly one in declaration order, from actionbar_cavern at 2130837504 to
 * status_fuel at 2130837874, so all 371 ids are distinct. Because each field is a compile-time
 * constant, Java copies its value into every class that reads it, so changing a value only takes
 * effect in callers once they are recompiled.
 */
package com.nornelio.piggyjump;

/**
 * Drawable resource ids.
 */
public final class Drawable {

	/* Drawable Ids */
	public static final int actionbar_cavern = 2130837504;
	/**
	 * Each of the nine scenario names (cavern, city, jungle, kids, sky, snow, space, volcano,
	 * water) gets one action bar image, and these nine fields are listed alphabetically. For
	 * example, actionbar_city is 2130837505, one above actionbar_cavern on the line before.
	 */
	public static final int actionbar_city = 2130837505;
	public static final int actionbar_jungle = 2130837506;
	public static final int actionbar_kids = 2130837507;
	public static final int actionbar_sky = 2130837508;
	public static final int actionbar_snow = 2130837509;
	public static final int actionbar_space = 2130837510;
	public static final int actionbar_volcano = 2130837511;
	public static final int actionbar_water = 2130837512;
	/**
	 * Full-screen backgrounds: one per scenario, plus a splash background that belongs to no
	 * scenario.
	 */
	public static final int background_cavern = 2130837513;
	/**
	 * A portrait variant exists only for cavern, kids, sky and volcano. Code that picks an image
	 * by orientation has no portrait field for city, jungle, snow, space or water.
	 */
	public static final int background_cavern_portrait = 2130837514;
	public static final int background_city = 2130837515;
	public static final int background_jungle = 2130837516;
	public static final int background_kids = 2130837517;
	public static final int background_kids_portrait = 2130837518;
	public static final int background_sky = 2130837519;
	public static final int background_sky_portrait = 2130837520;
	public static final int background_snow = 2130837521;
	public static final int background_space = 2130837522;
	public static final int background_splash = 2130837523;
	public static final int background_volcano = 2130837524;
	public static final int background_volcano_portrait = 2130837525;
	public static final int background_water = 2130837526;
	/**
	 * button_again, button_check, button_get and button_menu stand alone and have no normal or
	 * selected variants.
	 */
	public static final int button_again = 2130837527;
	public static final int button_cavern = 2130837528;
	/**
	 * Every scenario has three button fields: a plain one, a _normal one and a _selected one,
	 * always in that order. For cavern the three values are 2130837528, 2130837529 and 2130837530.
	 */
	public static final int button_cavern_normal = 2130837529;
	public static final int button_cavern_selected = 2130837530;
	public static final int button_check = 2130837531;
	public static final int button_city = 2130837532;
	public static final int button_city_normal = 2130837533;
	public static final int button_city_selected = 2130837534;
	public static final int button_get = 2130837535;
	public static final int button_jungle = 2130837536;
	public static final int button_jungle_normal = 2130837537;
	public static final int button_jungle_selected = 2130837538;
	public static final int button_kids = 2130837539;
	public static final int button_kids_normal = 2130837540;
	public static final int button_kids_selected = 2130837541;
	public static final int button_menu = 2130837542;
	public static final int button_sky = 2130837543;
	public static final int button_sky_normal = 2130837544;
	public static final int button_sky_selected = 2130837545;
	public static final int button_snow = 2130837546;
	public static final int button_snow_normal = 2130837547;
	public static final int button_snow_selected = 2130837548;
	public static final int button_space = 2130837549;
	public static final int button_space_normal = 2130837550;
	public static final int button_space_selected = 2130837551;
	public static final int button_volcano = 2130837552;
	public static final int button_volcano_normal = 2130837553;
	public static final int button_volcano_selected = 2130837554;
	public static final int button_water = 2130837555;
	public static final int button_water_normal = 2130837556;
	public static final int button_water_selected = 2130837557;
	/**
	 * Sign-in button images come in icon and text forms, and each has dark and light variants. The
	 * icon block runs from 2130837558 to 2130837569, which is twelve ids.
	 */
	public static final int common_signin_btn_icon_dark = 2130837558;
	public static final int common_signin_btn_icon_disabled_dark = 2130837559;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837560;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837561;
	public static final int common_signin_btn_icon_disabled_light = 2130837562;
	public static final int common_signin_btn_icon_focus_dark = 2130837563;
	public static final int common_signin_btn_icon_focus_light = 2130837564;
	public static final int common_signin_btn_icon_light = 2130837565;
	public static final int common_signin_btn_icon_normal_dark = 2130837566;
	public static final int common_signin_btn_icon_normal_light = 2130837567;
	public static final int common_signin_btn_icon_pressed_dark = 2130837568;
	public static final int common_signin_btn_icon_pressed_light = 2130837569;
	/**
	 * The text block mirrors the icon block name for name, with _text in place of _icon, and it
	 * runs from 2130837570 to 2130837581. Its first id is one above the last icon id, 2130837569.
	 */
	public static final int common_signin_btn_text_dark = 2130837570;
	public static final int common_signin_btn_text_disabled_dark = 2130837571;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837572;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837573;
	public static final int common_signin_btn_text_disabled_light = 2130837574;
	public static final int common_signin_btn_text_focus_dark = 2130837575;
	public static final int common_signin_btn_text_focus_light = 2130837576;
	public static final int common_signin_btn_text_light = 2130837577;
	public static final int common_signin_btn_text_normal_dark = 2130837578;
	public static final int common_signin_btn_text_normal_light = 2130837579;
	public static final int common_signin_btn_text_pressed_dark = 2130837580;
	public static final int common_signin_btn_text_pressed_light = 2130837581;
	/**
	 * The dialog images that are not tied to a scenario (alert, two backgrounds, two badge parts
	 * and the OK button) come before the per-scenario ones, because the fields are sorted
	 * alphabetically.
	 */
	public static final int dialog_alert = 2130837582;
	public static final int dialog_background_button = 2130837583;
	public static final int dialog_background_main = 2130837584;
	public static final int dialog_badge_background = 2130837585;
	public static final int dialog_badge_button = 2130837586;
	public static final int dialog_button_ok = 2130837587;
	/**
	 * There is one dialog image per scenario, nine in all, from dialog_cavern at 2130837588 to
	 * dialog_water at 2130837596.
	 */
	public static final int dialog_cavern = 2130837588;
	public static final int dialog_city = 2130837589;
	public static final int dialog_jungle = 2130837590;
	public static final int dialog_kids = 2130837591;
	public static final int dialog_sky = 2130837592;
	public static final int dialog_snow = 2130837593;
	public static final int dialog_space = 2130837594;
	public static final int dialog_volcano = 2130837595;
	public static final int dialog_water = 2130837596;
	/**
	 * Four size variants (medium, small, standard, tall) share the same suffix, so they take four
	 * consecutive ids.
	 */
	public static final int ic_plusone_medium_off_client = 2130837597;
	public static final int ic_plusone_small_off_client = 2130837598;
	public static final int ic_plusone_standard_off_client = 2130837599;
	public static final int ic_plusone_tall_off_client = 2130837600;
	/**
	 * icon sorts between the ic_ fields and the instructions_ fields, which is why it sits here
	 * and not near logo.
	 */
	public static final int icon = 2130837601;
	/**
	 * There is one instructions image per scenario, nine ids from 2130837602 to 2130837610.
	 */
	public static final int instructions_cavern = 2130837602;
	public static final int instructions_city = 2130837603;
	public static final int instructions_jungle = 2130837604;
	public static final int instructions_kids = 2130837605;
	public static final int instructions_sky = 2130837606;
	public static final int instructions_snow = 2130837607;
	public static final int instructions_space = 2130837608;
	public static final int instructions_volcano = 2130837609;
	public static final int instructions_water = 2130837610;
	/**
	 * Numbered frames use four-digit, zero-padded suffixes, so alphabetical order matches numeric
	 * order. The coin set has 30 frames, 0001 to 0030, whose ids run from 2130837611 to
	 * 2130837640. The id of frame n is therefore 2130837610 + n, for example 2130837625 for frame
	 * 0015.
	 */
	public static final int item_coin0001 = 2130837611;
	public static final int item_coin0002 = 2130837612;
	public static final int item_coin0003 = 2130837613;
	public static final int item_coin0004 = 2130837614;
	public static final int item_coin0005 = 2130837615;
	public static final int item_coin0006 = 2130837616;
	public static final int item_coin0007 = 2130837617;
	public static final int item_coin0008 = 2130837618;
	public static final int item_coin0009 = 2130837619;
	public static final int item_coin0010 = 2130837620;
	public static final int item_coin0011 = 2130837621;
	public static final int item_coin0012 = 2130837622;
	public static final int item_coin0013 = 2130837623;
	public static final int item_coin0014 = 2130837624;
	public static final int item_coin0015 = 2130837625;
	public static final int item_coin0016 = 2130837626;
	public static final int item_coin0017 = 2130837627;
	public static final int item_coin0018 = 2130837628;
	public static final int item_coin0019 = 2130837629;
	public static final int item_coin0020 = 2130837630;
	public static final int item_coin0021 = 2130837631;
	public static final int item_coin0022 = 2130837632;
	public static final int item_coin0023 = 2130837633;
	public static final int item_coin0024 = 2130837634;
	public static final int item_coin0025 = 2130837635;
	public static final int item_coin0026 = 2130837636;
	public static final int item_coin0027 = 2130837637;
	public static final int item_coin0028 = 2130837638;
	public static final int item_coin0029 = 2130837639;
	public static final int item_coin0030 = 2130837640;
	/**
	 * These four non-numbered item_dialog_ images sort between the coin and epilepsy frame sets.
	 * They are not animation frames.
	 */
	public static final int item_dialog_about = 2130837641;
	public static final int item_dialog_connection = 2130837642;
	public static final int item_dialog_help = 2130837643;
	public static final int item_dialog_separator = 2130837644;
	/**
	 * There are 30 frames, 0001 to 0030, with ids from 2130837645 to 2130837674. Frame n is
	 * 2130837644 + n.
	 */
	public static final int item_epilepsy0001 = 2130837645;
	public static final int item_epilepsy0002 = 2130837646;
	public static final int item_epilepsy0003 = 2130837647;
	public static final int item_epilepsy0004 = 2130837648;
	public static final int item_epilepsy0005 = 2130837649;
	public static final int item_epilepsy0006 = 2130837650;
	public static final int item_epilepsy0007 = 2130837651;
	public static final int item_epilepsy0008 = 2130837652;
	public static final int item_epilepsy0009 = 2130837653;
	public static final int item_epilepsy0010 = 2130837654;
	public static final int item_epilepsy0011 = 2130837655;
	public static final int item_epilepsy0012 = 2130837656;
	public static final int item_epilepsy0013 = 2130837657;
	public static final int item_epilepsy0014 = 2130837658;
	public static final int item_epilepsy0015 = 2130837659;
	public static final int item_epilepsy0016 = 2130837660;
	public static final int item_epilepsy0017 = 2130837661;
	public static final int item_epilepsy0018 = 2130837662;
	public static final int item_epilepsy0019 = 2130837663;
	public static final int item_epilepsy0020 = 2130837664;
	public static final int item_epilepsy0021 = 2130837665;
	public static final int item_epilepsy0022 = 2130837666;
	public static final int item_epilepsy0023 = 2130837667;
	public static final int item_epilepsy0024 = 2130837668;
	public static final int item_epilepsy0025 = 2130837669;
	public static final int item_epilepsy0026 = 2130837670;
	public static final int item_epilepsy0027 = 2130837671;
	public static final int item_epilepsy0028 = 2130837672;
	public static final int item_epilepsy0029 = 2130837673;
	public static final int item_epilepsy0030 = 2130837674;
	/**
	 * The fuel set has only 4 frames, 0001 to 0004. Code that loops over frames must stop at 0004
	 * here, not at 0030.
	 */
	public static final int item_fuel0001 = 2130837675;
	public static final int item_fuel0002 = 2130837676;
	public static final int item_fuel0003 = 2130837677;
	public static final int item_fuel0004 = 2130837678;
	/**
	 * Each gravity image has a single frame, 0001, even though it carries the numbered suffix.
	 */
	public static final int item_gravity_high0001 = 2130837679;
	public static final int item_gravity_low0001 = 2130837680;
	/**
	 * item_jump_mini and item_jump_mini0001 are two separate fields with different ids, 2130837681
	 * and 2130837682. The first has no frame suffix and the second is a one-frame set.
	 */
	public static final int item_jump_mini = 2130837681;
	public static final int item_jump_mini0001 = 2130837682;
	/**
	 * The super-jump set has 20 frames, 0001 to 0020, with ids 2130837683 to 2130837702. Frame n
	 * is 2130837682 + n.
	 */
	public static final int item_jump_super0001 = 2130837683;
	public static final int item_jump_super0002 = 2130837684;
	public static final int item_jump_super0003 = 2130837685;
	public static final int item_jump_super0004 = 2130837686;
	public static final int item_jump_super0005 = 2130837687;
	public static final int item_jump_super0006 = 2130837688;
	public static final int item_jump_super0007 = 2130837689;
	public static final int item_jump_super0008 = 2130837690;
	public static final int item_jump_super0009 = 2130837691;
	public static final int item_jump_super0010 = 2130837692;
	public static final int item_jump_super0011 = 2130837693;
	public static final int item_jump_super0012 = 2130837694;
	public static final int item_jump_super0013 = 2130837695;
	public static final int item_jump_super0014 = 2130837696;
	public static final int item_jump_super0015 = 2130837697;
	public static final int item_jump_super0016 = 2130837698;
	public static final int item_jump_super0017 = 2130837699;
	public static final int item_jump_super0018 = 2130837700;
	public static final int item_jump_super0019 = 2130837701;
	public static final int item_jump_super0020 = 2130837702;
	/**
	 * The light set has 30 frames, 0001 to 0030, with ids 2130837703 to 2130837732. Frame n is
	 * 2130837702 + n.
	 */
	public static final int item_light0001 = 2130837703;
	public static final int item_light0002 = 2130837704;
	public static final int item_light0003 = 2130837705;
	public static final int item_light0004 = 2130837706;
	public static final int item_light0005 = 2130837707;
	public static final int item_light0006 = 2130837708;
	public static final int item_light0007 = 2130837709;
	public static final int item_light0008 = 2130837710;
	public static final int item_light0009 = 2130837711;
	public static final int item_light0010 = 2130837712;
	public static final int item_light0011 = 2130837713;
	public static final int item_light0012 = 2130837714;
	public static final int item_light0013 = 2130837715;
	public static final int item_light0014 = 2130837716;
	public static final int item_light0015 = 2130837717;
	public static final int item_light0016 = 2130837718;
	public static final int item_light0017 = 2130837719;
	public static final int item_light0018 = 2130837720;
	public static final int item_light0019 = 2130837721;
	public static final int item_light0020 = 2130837722;
	public static final int item_light0021 = 2130837723;
	public static final int item_light0022 = 2130837724;
	public static final int item_light0023 = 2130837725;
	public static final int item_light0024 = 2130837726;
	public static final int item_light0025 = 2130837727;
	public static final int item_light0026 = 2130837728;
	public static final int item_light0027 = 2130837729;
	public static final int item_light0028 = 2130837730;
	public static final int item_light0029 = 2130837731;
	public static final int item_light0030 = 2130837732;
	/**
	 * item_lock and item_menu have no frame suffix and sit between the light and poison sets only
	 * because of alphabetical order.
	 */
	public static final int item_lock = 2130837733;
	public static final int item_menu = 2130837734;
	/**
	 * The poison set has 2 frames, 0001 and 0002.
	 */
	public static final int item_poison0001 = 2130837735;
	public static final int item_poison0002 = 2130837736;
	/**
	 * The fast set has 4 frames, 0001 to 0004, and the slow set that follows has 2. The frame
	 * counts differ between these two sets even though they share the item_speed_ prefix.
	 */
	public static final int item_speed_fast0001 = 2130837737;
	public static final int item_speed_fast0002 = 2130837738;
	public static final int item_speed_fast0003 = 2130837739;
	public static final int item_speed_fast0004 = 2130837740;
	public static final int item_speed_slow0001 = 2130837741;
	public static final int item_speed_slow0002 = 2130837742;
	/**
	 * Layer images use a single-digit suffix that starts at 0, not a padded one that starts at
	 * 0001. The count per set varies: cloud has 5, leaf 6, painting 8, smoke 3, snowflake 5 and
	 * star 3.
	 */
	public static final int layer_cloud0 = 2130837743;
	public static final int layer_cloud1 = 2130837744;
	public static final int layer_cloud2 = 2130837745;
	public static final int layer_cloud3 = 2130837746;
	public static final int layer_cloud4 = 2130837747;
	public static final int layer_leaf0 = 2130837748;
	public static final int layer_leaf1 = 2130837749;
	public static final int layer_leaf2 = 2130837750;
	public static final int layer_leaf3 = 2130837751;
	public static final int layer_leaf4 = 2130837752;
	public static final int layer_leaf5 = 2130837753;
	/**
	 * The painting layers run from 0 to 7, eight ids from 2130837754 to 2130837761. They form the
	 * longest layer set.
	 */
	public static final int layer_painting0 = 2130837754;
	public static final int layer_painting1 = 2130837755;
	public static final int layer_painting2 = 2130837756;
	public static final int layer_painting3 = 2130837757;
	public static final int layer_painting4 = 2130837758;
	public static final int layer_painting5 = 2130837759;
	public static final int layer_painting6 = 2130837760;
	public static final int layer_painting7 = 2130837761;
	public static final int layer_smoke0 = 2130837762;
	public static final int layer_smoke1 = 2130837763;
	public static final int layer_smoke2 = 2130837764;
	public static final int layer_snowflake0 = 2130837765;
	public static final int layer_snowflake1 = 2130837766;
	public static final int layer_snowflake2 = 2130837767;
	public static final int layer_snowflake3 = 2130837768;
	public static final int layer_snowflake4 = 2130837769;
	public static final int layer_star0 = 2130837770;
	public static final int layer_star1 = 2130837771;
	public static final int layer_star2 = 2130837772;
	/**
	 * locked_background, logo and the menu_ fields below are single images with no suffix.
	 */
	public static final int locked_background = 2130837773;
	public static final int logo = 2130837774;
	/**
	 * The three menu_actionbar_ fields sort before the plain menu_ fields because "menu_actionbar"
	 * comes before "menu_awards" alphabetically.
	 */
	public static final int menu_actionbar_achievements = 2130837775;
	public static final int menu_actionbar_buy = 2130837776;
	public static final int menu_actionbar_leaderboards = 2130837777;
	/**
	 * The plain menu_ images run from menu_awards at 2130837778 to menu_update at 2130837786, nine
	 * ids.
	 */
	public static final int menu_awards = 2130837778;
	public static final int menu_back = 2130837779;
	public static final int menu_buy = 2130837780;
	public static final int menu_help = 2130837781;
	public static final int menu_info = 2130837782;
	public static final int menu_player = 2130837783;
	public static final int menu_records = 2130837784;
	public static final int menu_settings = 2130837785;
	public static final int menu_update = 2130837786;
	/**
	 * The back parallax set covers seven scenarios: cavern, city, jungle, sky, snow, space and
	 * water. It has no kids or volcano entry.
	 */
	public static final int parallax_back_cavern = 2130837787;
	public static final int parallax_back_city = 2130837788;
	public static final int parallax_back_jungle = 2130837789;
	public static final int parallax_back_sky = 2130837790;
	public static final int parallax_back_snow = 2130837791;
	public static final int parallax_back_space = 2130837792;
	public static final int parallax_back_water = 2130837793;
	/**
	 * The front parallax set covers six scenarios and lacks cavern as well as kids and volcano. A
	 * scenario can therefore have a back layer and no front one, as cavern does.
	 */
	public static final int parallax_front_city = 2130837794;
	public static final int parallax_front_jungle = 2130837795;
	public static final int parallax_front_sky = 2130837796;
	public static final int parallax_front_snow = 2130837797;
	public static final int parallax_front_space = 2130837798;
	public static final int parallax_front_water = 2130837799;
	/**
	 * The pig images combine a pose (normal, jumping, falling, dying, burnt) with a facing (front,
	 * left or right), plus a few extra images such as pig_arrow and the _sick variants. Not every
	 * pose has all three facings: burnt has only front, while dying, falling, jumping and normal
	 * have front, left and right.
	 */
	public static final int pig_arrow = 2130837800;
	public static final int pig_burnt_front = 2130837801;
	public static final int pig_dying_front = 2130837802;
	public static final int pig_dying_left = 2130837803;
	public static final int pig_dying_right = 2130837804;
	public static final int pig_falling_front = 2130837805;
	public static final int pig_falling_left = 2130837806;
	public static final int pig_falling_right = 2130837807;
	/**
	 * The jetpack images follow their own naming. The recovering pose has three facings, while
	 * front, left and right also appear as plain poses next to dying, falling, inertia and sick.
	 */
	public static final int pig_jetpack_dying = 2130837808;
	public static final int pig_jetpack_falling = 2130837809;
	public static final int pig_jetpack_front = 2130837810;
	public static final int pig_jetpack_inertia = 2130837811;
	public static final int pig_jetpack_left = 2130837812;
	public static final int pig_jetpack_recovering_front = 2130837813;
	public static final int pig_jetpack_recovering_left = 2130837814;
	public static final int pig_jetpack_recovering_right = 2130837815;
	public static final int pig_jetpack_right = 2130837816;
	public static final int pig_jetpack_sick = 2130837817;
	public static final int pig_jumping_front = 2130837818;
	public static final int pig_jumping_left = 2130837819;
	public static final int pig_jumping_right = 2130837820;
	public static final int pig_normal_front = 2130837821;
	public static final int pig_normal_left = 2130837822;
	public static final int pig_normal_right = 2130837823;
	public static final int pig_normal_sick = 2130837824;
	/**
	 * There are seven parachute images: burnt front, left and right, then plain front, left and
	 * right, then sick. Their ids run from 2130837825 to 2130837831.
	 */
	public static final int pig_parachute_burnt_front = 2130837825;
	public static final int pig_parachute_burnt_left = 2130837826;
	public static final int pig_parachute_burnt_right = 2130837827;
	public static final int pig_parachute_front = 2130837828;
	public static final int pig_parachute_left = 2130837829;
	public static final int pig_parachute_right = 2130837830;
	public static final int pig_parachute_sick = 2130837831;
	/**
	 * Platform sets are numbered from 0 with single digits, and their sizes differ. cubes has 2,
	 * while dirt, grass, ice, lava, sand and street have 3 each.
	 */
	public static final int platform_cubes0 = 2130837832;
	public static final int platform_cubes1 = 2130837833;
	public static final int platform_dirt0 = 2130837834;
	public static final int platform_dirt1 = 2130837835;
	public static final int platform_dirt2 = 2130837836;
	public static final int platform_grass0 = 2130837837;
	public static final int platform_grass1 = 2130837838;
	public static final int platform_grass2 = 2130837839;
	public static final int platform_ice0 = 2130837840;
	public static final int platform_ice1 = 2130837841;
	public static final int platform_ice2 = 2130837842;
	public static final int platform_lava0 = 2130837843;
	public static final int platform_lava1 = 2130837844;
	public static final int platform_lava2 = 2130837845;
	/**
	 * The meteor set has four ids, 0 to 3, one more than most other platform sets.
	 */
	public static final int platform_meteor0 = 2130837846;
	public static final int platform_meteor1 = 2130837847;
	public static final int platform_meteor2 = 2130837848;
	public static final int platform_meteor3 = 2130837849;
	public static final int platform_sand0 = 2130837850;
	public static final int platform_sand1 = 2130837851;
	public static final int platform_sand2 = 2130837852;
	public static final int platform_street0 = 2130837853;
	public static final int platform_street1 = 2130837854;
	public static final int platform_street2 = 2130837855;
	/**
	 * The trunk set is the largest platform set, with six ids (0 to 5) running from 2130837856 to
	 * 2130837861.
	 */
	public static final int platform_trunk0 = 2130837856;
	public static final int platform_trunk1 = 2130837857;
	public static final int platform_trunk2 = 2130837858;
	public static final int platform_trunk3 = 2130837859;
	public static final int platform_trunk4 = 2130837860;
	public static final int platform_trunk5 = 2130837861;
	/**
	 * The dark and light variants take consecutive ids, 2130837862 and 2130837863.
	 */
	public static final int powered_by_google_dark = 2130837862;
	public static final int powered_by_google_light = 2130837863;
	/**
	 * There is one scenario image for each of the nine scenario names, with ids 2130837864 to
	 * 2130837872. The same nine names also appear in the actionbar, button, dialog and
	 * instructions groups.
	 */
	public static final int scenario_cavern = 2130837864;
	public static final int scenario_city = 2130837865;
	public static final int scenario_jungle = 2130837866;
	public static final int scenario_kids = 2130837867;
	public static final int scenario_sky = 2130837868;
	public static final int scenario_snow = 2130837869;
	public static final int scenario_space = 2130837870;
	public static final int scenario_volcano = 2130837871;
	public static final int scenario_water = 2130837872;
	/**
	 * The two status images come last, because "status" sorts after every other prefix.
	 */
	public static final int status_energy = 2130837873;
	/**
	 * status_fuel holds the highest id in the class, 2130837874. A new field given the next value,
	 * 2130837875, keeps every id distinct. Reusing a lower value would make two names share one id
	 * and would break any switch over these constants, because duplicate case labels do not
	 * compile.
	 */
	public static final int status_fuel = 2130837874;

}
