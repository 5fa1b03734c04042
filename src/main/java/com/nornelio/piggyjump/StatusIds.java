/*
 * Holds int constants that menu code passes to getText as string resource ids. For example, score
 * is added after a scenario's description for every gallery position except 0. Being static final
 * compile-time constants, the values are copied into the code that reads them.
 */
package com.nornelio.piggyjump;

/**
 * Forty-six string ids run from 2131099648 (coins) to 2131099693 (unlock_message3), consecutive in name order.
 */
public final class StatusIds
{
  /**
   * The run starts here, so each later id equals coins plus its place in name order; for example,
   * score is coins + 40 and unlock_message3 is coins + 45.
   */
  public static final int coins = 2131099648;
  public static final int easter_egg_coins1 = 2131099649;
  public static final int easter_egg_coins2 = 2131099650;
  public static final int easter_egg_coins_greedy1 = 2131099651;
  public static final int easter_egg_coins_greedy2 = 2131099652;
  public static final int easter_egg_coins_greedy_warning = 2131099653;
  public static final int easter_egg_lock = 2131099654;
  public static final int easter_egg_unlock = 2131099655;
  /**
   * One status id per item name, from coin to speedslow, in name order.
   */
  public static final int item_coin_status = 2131099656;
  public static final int item_epilepsy_status = 2131099657;
  public static final int item_fuel_status = 2131099658;
  public static final int item_gravityhigh_status = 2131099659;
  public static final int item_gravitylow_status = 2131099660;
  public static final int item_jumpmini_status = 2131099661;
  public static final int item_jumpsuper_status = 2131099662;
  public static final int item_light_status = 2131099663;
  public static final int item_poison_status = 2131099664;
  public static final int item_speedfast_status = 2131099665;
  public static final int item_speedslow_status = 2131099666;
  public static final int not_enough_coins1 = 2131099667;
  public static final int not_enough_coins2 = 2131099668;
  /**
   * Each scenario name has a description id and a title id; name order puts the description first,
   * one below the title.
   */
  public static final int scenario_cavern_description = 2131099669;
  public static final int scenario_cavern_title = 2131099670;
  public static final int scenario_city_description = 2131099671;
  public static final int scenario_city_title = 2131099672;
  public static final int scenario_jungle_description = 2131099673;
  public static final int scenario_jungle_title = 2131099674;
  public static final int scenario_kids_description = 2131099675;
  /**
   * Only the kids scenario has a status id; it sits between that scenario's description and title
   * because "status" sorts before "title".
   */
  public static final int scenario_kids_status = 2131099676;
  public static final int scenario_kids_title = 2131099677;
  public static final int scenario_sky_description = 2131099678;
  public static final int scenario_sky_title = 2131099679;
  public static final int scenario_snow_description = 2131099680;
  public static final int scenario_snow_title = 2131099681;
  public static final int scenario_space_description = 2131099682;
  public static final int scenario_space_title = 2131099683;
  public static final int scenario_volcano_description = 2131099684;
  public static final int scenario_volcano_title = 2131099685;
  public static final int scenario_water_description = 2131099686;
  public static final int scenario_water_title = 2131099687;
  /**
   * Read by the menu's score text as the label before a level's best score.
   */
  public static final int score = 2131099688;
  public static final int status_energy = 2131099689;
  public static final int status_fuel = 2131099690;
  /**
   * Three unlock messages, numbered one to three, close the run.
   */
  public static final int unlock_message1 = 2131099691;
  public static final int unlock_message2 = 2131099692;
  public static final int unlock_message3 = 2131099693;
}
