/*
 * Holds int constants named for colors, grouped by prefixes such as common_signin_btn_ and
 * wallet_, and one background/button/text triple for each scenario name (cavern, city, jungle,
 * kids, sky, snow, space, volcano, water). Most are initialized inline and are compile-time
 * constants. Nineteen are blank finals set in the static block, which makes them ordinary static
 * fields instead. All values lie between 2131230720 and 2131230796.
 */
package com.nornelio.piggyjump;

public final class ColorIds
{
  /**
   * Inline constants like this are copied into every class that reads them when that class is
   * compiled, so changing a value here means recompiling those classes too.
   */
  public static final int black = 2131230745;
  public static final int blue_medium = 2131230746;
  public static final int brown = 2131230747;
  public static final int brown_light = 2131230748;
  public static final int brown_medium = 2131230749;
  /**
   * Each scenario's background, button and text values are consecutive: cavern is 2131230782,
   * 2131230783 and 2131230784, and city runs from 2131230770 to 2131230772.
   */
  public static final int cavern_background = 2131230782;
  /**
   * This is a blank final: it has no value until the static block runs, and the compiler requires
   * that block to assign it exactly once.
   */
  public static final int cavern_button;
  public static final int cavern_text;
  public static final int city_background = 2131230770;
  public static final int city_button;
  public static final int city_text;
  public static final int common_action_bar_splitter = 2131230729;
  /**
   * The common_signin_btn_ dark and light text values take 2131230720 to 2131230727, the lowest in
   * the class, while the two common_signin_btn_text_ entries sit far above at 2131230793 and
   * 2131230794.
   */
  public static final int common_signin_btn_dark_text_default = 2131230720;
  public static final int common_signin_btn_dark_text_disabled = 2131230722;
  public static final int common_signin_btn_dark_text_focused = 2131230723;
  public static final int common_signin_btn_dark_text_pressed = 2131230721;
  public static final int common_signin_btn_default_background = 2131230728;
  public static final int common_signin_btn_light_text_default = 2131230724;
  public static final int common_signin_btn_light_text_disabled = 2131230726;
  public static final int common_signin_btn_light_text_focused = 2131230727;
  public static final int common_signin_btn_light_text_pressed = 2131230725;
  public static final int common_signin_btn_text_dark = 2131230793;
  public static final int common_signin_btn_text_light = 2131230794;
  public static final int dialog_ba2ckground_button = 2131230789;
  public static final int dialog_ba2ckground_main = 2131230788;
  public static final int dialog_text = 2131230759;
  public static final int dialog_text_link = 2131230760;
  public static final int green = 2131230752;
  public static final int green_dark = 2131230753;
  public static final int jungle_background = 2131230764;
  public static final int jungle_button;
  public static final int jungle_text;
  public static final int kids_background = 2131230761;
  public static final int kids_button;
  public static final int kids_text;
  public static final int orange = 2131230754;
  public static final int red = 2131230755;
  public static final int red_dark = 2131230756;
  /**
   * semitransparent (2131230744) sits just after transparent (2131230743), which is set in the
   * static block.
   */
  public static final int semitransparent = 2131230744;
  public static final int settings_category_background = 2131230790;
  public static final int settings_category_text = 2131230791;
  public static final int settings_text = 2131230792;
  public static final int sky_background = 2131230776;
  public static final int sky_button;
  public static final int sky_text;
  public static final int snow_background = 2131230785;
  public static final int snow_button;
  public static final int snow_text;
  public static final int space_background = 2131230773;
  public static final int space_button;
  public static final int space_text;
  public static final int transparent;
  public static final int volcano_background = 2131230767;
  public static final int volcano_button;
  public static final int volcano_text;
  /**
   * The wallet_ values run from 2131230730 to 2131230742, except wallet_primary_text_holo_light
   * and wallet_secondary_text_holo_dark at 2131230795 and 2131230796.
   */
  public static final int wallet_bright_foreground_disabled_holo_light = 2131230735;
  public static final int wallet_bright_foreground_holo_dark = 2131230730;
  public static final int wallet_bright_foreground_holo_light = 2131230736;
  public static final int wallet_dim_foreground_disabled_holo_dark = 2131230732;
  public static final int wallet_dim_foreground_holo_dark = 2131230731;
  public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230734;
  public static final int wallet_dim_foreground_inverse_holo_dark = 2131230733;
  public static final int wallet_highlighted_text_holo_dark = 2131230740;
  public static final int wallet_highlighted_text_holo_light = 2131230739;
  public static final int wallet_hint_foreground_holo_dark = 2131230738;
  public static final int wallet_hint_foreground_holo_light = 2131230737;
  public static final int wallet_holo_blue_light = 2131230741;
  public static final int wallet_link_text_light = 2131230742;
  public static final int wallet_primary_text_holo_light = 2131230795;
  public static final int wallet_secondary_text_holo_dark = 2131230796;
  public static final int water_background = 2131230779;
  public static final int water_button;
  public static final int water_text;
  public static final int white = 2131230757;
  public static final int white_light = 2131230758;
  public static final int yellow = 2131230750;
  public static final int yellow_dark = 2131230751;
  
  /**
   * Runs once, when the class is first initialized, after the inline initializers above, and
   * assigns all 19 blank finals. These fields are not constant expressions, so they cannot serve
   * as switch case labels, and other classes read the field at run time instead of an inlined
   * copy.
   */
  static
  {
    cavern_button = 2131230783;
    cavern_text = 2131230784;
    city_button = 2131230771;
    city_text = 2131230772;
    jungle_button = 2131230765;
    jungle_text = 2131230766;
    kids_button = 2131230762;
    kids_text = 2131230763;
    sky_button = 2131230777;
    sky_text = 2131230778;
    snow_button = 2131230786;
    snow_text = 2131230787;
    space_button = 2131230774;
    space_text = 2131230775;
    transparent = 2131230743;
    volcano_button = 2131230768;
    volcano_text = 2131230769;
    water_button = 2131230780;
    water_text = 2131230781;
  }
}
