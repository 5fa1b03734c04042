package com.nornelio.piggyjump.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nornelio.piggyjump.scenario.Orientation;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;

/**
 * A click opens the play screen, or dialog 5 for a locked scenario. position must be a valid
 * ScenarioType ordinal and levelItems index.
 */
class ScenarioItemClickListener implements AdapterView.OnItemClickListener {

    final SelectScenario activity;

    ScenarioItemClickListener(SelectScenario activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int,
     * long)
     */
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // reuse the current scenario when the same item was clicked
        if (activity.currentScreen == null || activity.currentScreen.getTypeOrdinal() != position) {
            // A new Scenario is built only when none exists or the clicked type differs.
            activity.currentScreen = Scenario.create(activity.getBaseContext(), ScenarioType.values()[position], false);
        }
        // the first three scenarios are never locked
        if (position != 0
            && position != 1
            && position != 2
            && SelectScenario.levelItems.get(position).isLocked()
            && SelectScenario.easterEggUnlocked == false) {
            // easterEggUnlocked bypasses the lock check for every position.
            // rebuilt each time, so it names and themes this tap's level
            activity.removeDialog(5);
            activity.showDialog(5);
        } else {
            // open desired level screen
            Intent intent = null;
            // The scenario's orientation alone decides which play activity starts.
            if (activity.currentScreen.getOrientation() == Orientation.LANDSCAPE) {
                intent = new Intent(activity, PlayLandscape.class);
            } else {
                intent = new Intent(activity, PlayPortrait.class);
            }
            // The level is loaded here only when levelsLoaded is false.
            if (activity.levelsLoaded == false) {
                activity.loadLevel(activity.getBaseContext(), position);
            }
            // The play screen receives the tutorial flag, best score and scenario position as
            // extras.
            intent.putExtra("tutorial", SelectScenario.levelItems.get(position).isTutorial());
            intent.putExtra("score", SelectScenario.levelItems.get(position).getScore());
            intent.putExtra("scenario", position);
            activity.startActivity(intent);
            android.analytics.Analytics.sendEvent(activity.appTracker, "Buttons", "SCENARIO", "/Scenario/"
                + activity.getText(activity.currentScreen.getTitleResId()));
        }
    }
}
