/*
 * Updates the scenario selection screen when the highlighted item changes, building a Scenario for
 * the position and showing its best score, colours and description.
 */
package com.nornelio.piggyjump.base;

import android.view.View;
import android.widget.AdapterView;

import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;

class ScenarioSelectionListener implements AdapterView.OnItemSelectedListener {

    final SelectScenario activity;

    ScenarioSelectionListener(SelectScenario activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View,
     * int, long)
     */
    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // The position indexes both ScenarioType.values() and levelItems, so the adapter order
        // must match the enum order; unlike the click listener, a new Scenario is built on every
        // selection.
        activity.currentScreen = Scenario.create(activity.getBaseContext(), ScenarioType.values()[position], false);
        // bestScore is updated even when bestScoreView is null.
        activity.bestScore = SelectScenario.levelItems.get(position).getScore();
        if (activity.bestScoreView != null) {
            activity.bestScoreView.setBackgroundResource(activity.currentScreen.getDialogResId());
            activity.bestScoreView.setTextColor(activity.currentScreen.getTextColor());
            activity.updateScoreText(position, activity.currentScreen.getDescriptionResId());
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    @Override
    public void onNothingSelected(AdapterView arg0) {
        // ignored
    }
}
