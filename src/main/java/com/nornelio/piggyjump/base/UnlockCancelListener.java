package com.nornelio.piggyjump.base;

/**
 * Handles cancelling of the scenario unlock dialog; nothing gets unlocked.
 */
class UnlockCancelListener implements android.b.e {

    final SelectScenario activity;

    UnlockCancelListener(SelectScenario activity) {
        this.activity = activity;
    }

    /**
     * Only the tracker call runs. Coins and lock state stay unchanged.
     */
    @Override
    public void a() {
        // task canceled - no action
        android.a_2.a(activity.tracker, "Buttons", "CANCEL", "/Dialog/Unlock", 0L);
    }
}
