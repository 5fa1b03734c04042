/*
 * Holds int constants named for views and other elements, declared in alphabetical order, though
 * their values follow a different order. All 104 are compile-time constants between 2131296256
 * (none) and 2131296359 (menu_player), so callers receive copies and must be recompiled when a
 * value changes.
 */
package com.nornelio.piggyjump;

public final class ViewIds
{
  /**
   * Alphabetical order does not follow value: accelerometer is 2131296296 while
   * accelerometer_description is 2131296303, seven apart.
   */
  public static final int accelerometer = 2131296296;
  public static final int accelerometer_description = 2131296303;
  public static final int ad = 2131296276;
  public static final int adView = 2131296277;
  public static final int back = 2131296293;
  public static final int background = 2131296332;
  public static final int background_game = 2131296325;
  public static final int book_now = 2131296272;
  public static final int button = 2131296339;
  public static final int button_ads = 2131296335;
  public static final int button_play = 2131296334;
  /**
   * coins (2131296317) and coins_image (2131296342) are unrelated values despite the shared
   * prefix; only the exact constant identifies an entry.
   */
  public static final int buyButton = 2131296266;
  public static final int buy_now = 2131296271;
  public static final int buy_with_google = 2131296270;
  /**
   * calibration_speed and calibration_tilt are adjacent, 2131296343 then 2131296344.
   */
  public static final int calibration_speed = 2131296343;
  public static final int calibration_tilt = 2131296344;
  public static final int character = 2131296315;
  public static final int classic = 2131296273;
  public static final int coins = 2131296317;
  public static final int coins_image = 2131296342;
  public static final int coins_section = 2131296341;
  public static final int connection = 2131296338;
  public static final int connection_text = 2131296295;
  public static final int controls_title = 2131296302;
  public static final int designed_text = 2131296285;
  public static final int developed_text = 2131296286;
  public static final int dialog_background = 2131296278;
  public static final int dialog_button_background = 2131296290;
  public static final int gallery = 2131296340;
  public static final int game_panel = 2131296331;
  public static final int grayscale = 2131296274;
  public static final int help = 2131296310;
  /**
   * holo_dark, holo_light, production, sandbox and strict_sandbox take 2131296261 to 2131296265,
   * just above the five lowest values.
   */
  public static final int holo_dark = 2131296261;
  public static final int holo_light = 2131296262;
  public static final int hybrid = 2131296260;
  public static final int items_description = 2131296308;
  public static final int items_title = 2131296307;
  public static final int layout = 2131296313;
  public static final int locked_background = 2131296322;
  public static final int locked_image = 2131296323;
  public static final int locked_value = 2131296324;
  public static final int login_password = 2131296345;
  public static final int logo = 2131296333;
  public static final int match_parent = 2131296268;
  public static final int menu = 2131296311;
  /**
   * The menu_ values run from 2131296351 to 2131296359 but not alphabetically: menu_settings is
   * the lowest, menu_player the highest, and menu_about sits at 2131296357.
   */
  public static final int menu_about = 2131296357;
  public static final int menu_achievements = 2131296353;
  public static final int menu_back = 2131296358;
  public static final int menu_buy = 2131296354;
  public static final int menu_help = 2131296355;
  public static final int menu_player = 2131296359;
  public static final int menu_records = 2131296352;
  public static final int menu_settings = 2131296351;
  public static final int menu_update = 2131296356;
  public static final int message = 2131296292;
  public static final int monochrome = 2131296275;
  public static final int musiced_text = 2131296287;
  public static final int new_version = 2131296349;
  /**
   * no (2131296298) sits between touch (2131296297) and yes (2131296299).
   */
  public static final int no = 2131296298;
  /**
   * none, normal, satellite, terrain and hybrid hold the five lowest values, 2131296256 through
   * 2131296260, in that order.
   */
  public static final int none = 2131296256;
  public static final int normal = 2131296257;
  public static final int objectives_text = 2131296301;
  public static final int objectives_title = 2131296300;
  public static final int ok = 2131296291;
  public static final int old_version = 2131296348;
  /**
   * parallax_back and parallax_front are adjacent (2131296336, 2131296337), while parallax_game
   * sits apart at 2131296330.
   */
  public static final int parallax_back = 2131296336;
  public static final int parallax_front = 2131296337;
  public static final int parallax_game = 2131296330;
  public static final int play = 2131296319;
  public static final int play_again = 2131296318;
  public static final int premium = 2131296312;
  public static final int production = 2131296263;
  /**
   * progress and progress_text are 2131296346 and 2131296347, followed by old_version and
   * new_version at 2131296348 and 2131296349.
   */
  public static final int progress = 2131296346;
  public static final int progress_text = 2131296347;
  public static final int remove = 2131296294;
  public static final int result = 2131296314;
  public static final int resume = 2131296309;
  public static final int sandbox = 2131296264;
  public static final int satellite = 2131296258;
  public static final int scenario_background = 2131296321;
  public static final int scenarios_description = 2131296306;
  public static final int scenarios_title = 2131296305;
  public static final int score = 2131296316;
  public static final int scrollview = 2131296279;
  public static final int selectionDetails = 2131296267;
  public static final int site_text = 2131296283;
  public static final int sounded_text = 2131296288;
  public static final int sounder_name = 2131296289;
  /**
   * The status_ entries are consecutive in the order item, area, progress, text (2131296326 to
   * 2131296329), just above background_game at 2131296325.
   */
  public static final int status_area = 2131296327;
  public static final int status_item = 2131296326;
  public static final int status_progress = 2131296328;
  public static final int status_text = 2131296329;
  public static final int strict_sandbox = 2131296265;
  public static final int support_text = 2131296284;
  public static final int terrain = 2131296259;
  public static final int title = 2131296280;
  public static final int touch = 2131296297;
  public static final int touch_description = 2131296304;
  public static final int unlock = 2131296320;
  public static final int version = 2131296282;
  public static final int version_text = 2131296281;
  /**
   * This website (2131296350) differs from LayoutIds.website (2130903073) and StringIds.website
   * (2131623937), so always qualify it by class.
   */
  public static final int website = 2131296350;
  public static final int wrap_content = 2131296269;
  public static final int yes = 2131296299;
}
