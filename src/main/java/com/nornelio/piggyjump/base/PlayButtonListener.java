package com.nornelio.piggyjump.base;

import android.content.Intent;
import android.view.View;

/**
 * Listener opening the scenario selection Activity.
 */
class PlayButtonListener implements View.OnClickListener {

    final SelectMain main;

    PlayButtonListener(SelectMain main) {
        this.main = main;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // This call runs before SelectScenario is opened.
        android.analytics.Analytics.sendEvent(main.appTracker, "Buttons", "PLAY", "/SelectMain/Play");

        // open screen for further selection
        Intent intent = new Intent(main, SelectScenario.class);
        // SelectScenario starts with no extras, and SelectMain is not finished here.
        main.startActivity(intent);
    }
}
