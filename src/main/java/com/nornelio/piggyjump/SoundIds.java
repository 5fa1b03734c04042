/*
 * Thirteen int constants named for sounds, declared alphabetically, with values rising by one from
 * coin (2131034112) to speed_slow (2131034124). All are compile-time constants, so callers hold
 * copied values.
 */
package com.nornelio.piggyjump;

public final class SoundIds
{
  public static final int coin = 2131034112;
  public static final int epilepsy = 2131034113;
  public static final int fuel = 2131034114;
  public static final int gravity_high = 2131034115;
  public static final int gravity_low = 2131034116;
  public static final int hit = 2131034117;
  public static final int jump_mini = 2131034118;
  public static final int jump_super = 2131034119;
  public static final int light = 2131034120;
  public static final int music = 2131034121;
  public static final int poison = 2131034122;
  public static final int speed_fast = 2131034123;
  public static final int speed_slow = 2131034124;
}
