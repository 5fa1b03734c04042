package com.nornelio.piggyjump.base;

/**
 * Handles cancelling of the scenario unlock dialog; nothing gets unlocked.
 */
class UnlockCancelListener implements android.dialog.OnPositiveListener {

    final SelectScenario activity;

    UnlockCancelListener(SelectScenario activity) {
        this.activity = activity;
    }

    /**
     * Only the tracker call runs. Coins and lock state stay unchanged.
     */
    @Override
    public void onPositive() {
        // task canceled - no action
        android.analytics.Analytics.sendEvent(activity.appTracker, "Buttons", "CANCEL", "/Dialog/Unlock", 0L);
    }
}
