/*
 * Subclass of SelectMain whose onCreate calls PremiumState.initialize() before handing off to the
 * superclass.
 */
package com.nornelio.piggyjump;

import android.os.Bundle;

import com.nornelio.piggyjump.base.SelectMain;
import com.nornelio.piggyjump.common.PremiumState;

public class PiggyJump
  extends SelectMain
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    PremiumState.initialize();
    super.onCreate(savedInstanceState);
  }
}
