/*
 * Holds int constants named for layouts, declared in alphabetical order. The values rise by one
 * from admob_bottom (2130903040) to website (2130903073), 34 constants in all.
 */
package com.nornelio.piggyjump;

public final class LayoutIds
{
  /**
   * All are inline compile-time constants, so callers hold copies of these values and must be
   * recompiled if one changes.
   */
  public static final int admob_bottom = 2130903040;
  public static final int admob_top = 2130903041;
  public static final int dialog_about = 2130903042;
  public static final int dialog_buy = 2130903043;
  public static final int dialog_connection = 2130903044;
  public static final int dialog_control = 2130903045;
  public static final int dialog_enjoy = 2130903046;
  public static final int dialog_help = 2130903047;
  public static final int dialog_menu = 2130903048;
  public static final int dialog_premium = 2130903049;
  public static final int dialog_rate = 2130903050;
  public static final int dialog_result = 2130903051;
  public static final int dialog_tutorial = 2130903052;
  public static final int dialog_unlock = 2130903053;
  public static final int gallery_item = 2130903054;
  public static final int game = 2130903055;
  /**
   * main and website reuse names found in StringIds, and website also appears in ViewIds, each
   * with a different value, so always qualify them by class.
   */
  public static final int main = 2130903056;
  public static final int paypal = 2130903057;
  public static final int scenario = 2130903058;
  /**
   * settings_calibration is 2130903059 and settings_water is 2130903070, so the settings_ entries
   * cover twelve consecutive values.
   */
  public static final int settings_calibration = 2130903059;
  public static final int settings_cavern = 2130903060;
  public static final int settings_city = 2130903061;
  public static final int settings_jungle = 2130903062;
  public static final int settings_kids = 2130903063;
  public static final int settings_login = 2130903064;
  public static final int settings_sky = 2130903065;
  public static final int settings_snow = 2130903066;
  public static final int settings_space = 2130903067;
  public static final int settings_update = 2130903068;
  public static final int settings_volcano = 2130903069;
  public static final int settings_water = 2130903070;
  public static final int splash = 2130903071;
  public static final int update = 2130903072;
  public static final int website = 2130903073;
}
