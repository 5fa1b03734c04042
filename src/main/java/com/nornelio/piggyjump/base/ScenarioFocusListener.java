/*
 * Focus listener for the scenario selection screen that holds the activity and ignores every focus
 * change.
 */
package com.nornelio.piggyjump.base;

import android.view.View;

class ScenarioFocusListener implements View.OnFocusChangeListener {

    final SelectScenario activity;

    ScenarioFocusListener(SelectScenario activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
