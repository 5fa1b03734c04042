/*
 * Spends 20 coins to unlock the scenario currently shown when the unlock dialog is confirmed,
 * updating the database, the in-memory coin count and level item, and the screen. With fewer coins
 * it shows a toast and logs instead.
 */
package com.nornelio.piggyjump.base;

import android.widget.Toast;

import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.database.GameDatabase;

class UnlockConfirmListener implements android.dialog.OnNegativeListener {

    final SelectScenario activity;

    UnlockConfirmListener(SelectScenario activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        // The index is the current scenario's type ordinal, which must line up with levelItems
        // positions.
        final int index = activity.currentScreen.getType().ordinal();
        // unlocking a scenario costs 20 coins
        if (activity.coins >= 20) {
            // unlock item
            GameDatabase.unlock(activity.getBaseContext(), index);
            // Spending is written as a record of -20 under the same 0 key that GameTick uses when
            // it stores earned coins.
            GameDatabase.addRecord(activity.getBaseContext(), 0, -20L);
            // E.g. 35 coins become 15, and the view then shows "15".
            activity.coins -= 20;
            if (activity.coinsView != null) {
                activity.coinsView.setText("" + activity.coins);
            }
            SelectScenario.levelItems.get(index).unlock();
            if (activity.galleryAdapter != null) {
                activity.galleryAdapter.notifyDataSetChanged();
            }
            activity.updateScoreText(index, activity.currentScreen.getDescriptionResId());
            Logger.warn("[SelectScenario]", "unlock scenario " + index);
            android.analytics.Analytics.sendEvent(activity.appTracker, "Buttons", "SUCCESS", "/Dialog/Unlock", 100L);
        } else {
            Toast.makeText(activity.getBaseContext(), activity.getText(StatusIds.not_enough_coins1) + " "
                + activity.getText(StatusIds.not_enough_coins2), Toast.LENGTH_LONG).show();
            Logger.warn("[SelectScenario]", "not enough coins to unlock scenario " + index);
            android.analytics.Analytics.sendEvent(activity.appTracker, "Buttons", "ERROR_COINS", "/Dialog/Unlock", 0L);
        }
    }
}
