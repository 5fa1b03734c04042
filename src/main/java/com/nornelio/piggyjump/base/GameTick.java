/*
 * Runs one step of the game control loop, chosen by the static GameControl.gameState: state 1
 * resets the session logic, state 2 advances it by scenario type and times out the status text,
 * and state 3 stores the score and coins once, sends analytics and shows the result dialog. The
 * flags it reads and clears are static fields on GameControl, while the session, views, timestamps
 * and tick counter are instance fields of the control it holds. After the switch, each run also
 * advances the parallax view when the score has reached a new multiple of ten.
 */
package com.nornelio.piggyjump.base;

import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.database.GameDatabase;
import com.nornelio.piggyjump.scenario.ScenarioType;

class GameTick implements Runnable {

    final GameControl control;

    GameTick(GameControl control) {
        this.control = control;
    }

    @Override
    public void run() {
        // Any other state value, such as 4 after the result has been shown, skips the switch and
        // only reaches the parallax check below.
        switch (GameControl.gameState) {
            case 1: {
                if (control.gameSession != null && control.gameSession.getLogic() != null) {
                    // The progress bar is set from getValue after the reset, so it shows the reset
                    // value rather than the old one.
                    control.gameSession.getLogic().reset();
                    if (control.statusProgress != null) {
                        control.statusProgress.setProgress(control.gameSession.getLogic().getValue());
                    }
                }
                break;
            }
            case 2: {
                if (control.gameSession != null) {
                    // Other scenario types, KIDS included, change no logic here but still run the
                    // status handling below.
                    switch (control.gameSession.getType()) {
                        case CITY:
                            if (control.gameSession.getLogic() != null) {
                                control.gameSession.getLogic().advance();
                                if (control.statusProgress != null) {
                                    control.statusProgress.setProgress(control.gameSession.getLogic().getValue());
                                }
                            }
                            break;
                        case SPACE:
                            if (control.gameSession.getLogic() != null) {
                                // In SPACE the logic only moves on while GameControl.touching is
                                // set, yet the progress bar is refreshed on every tick.
                                if (GameControl.touching) {
                                    control.gameSession.getLogic().advance();
                                }
                                if (control.statusProgress != null) {
                                    control.statusProgress.setProgress(control.gameSession.getLogic().getValue());
                                }
                            }
                            break;
                        case VOLCANO:
                            // lastUpdateTime keeps moving on each state-2 tick and is what the 300
                            // ms delay check in state 3 measures from.
                            control.lastUpdateTime = System.currentTimeMillis();
                            break;
                    }
                    if (control.statusItem != null) {
                        // A non-zero pending action is shown once and then reset to 0, so later
                        // ticks do not set the text again. statusTime starts the display timer.
                        if (GameControl.pendingStatus != 0) {
                            Logger.debug("[GameControl]", "change status");
                            control.statusItem.setText(control.getText(GameControl.pendingStatus));
                            GameControl.statusTime = System.currentTimeMillis();
                            GameControl.pendingStatus = 0;
                            GameControl.effectOver = false;
                        }
                        // statusTime 0 means no status text is showing. Text is cleared 5000 ms
                        // after it was shown when statusTimeout is set, or right away when
                        // effectOver is set without statusTimeout.
                        if (GameControl.statusTime != 0
                                && ((System.currentTimeMillis() - GameControl.statusTime > 5000 && GameControl.statusTimeout)
                                || (GameControl.effectOver && !GameControl.statusTimeout))) {
                            // clear the status text after it has been shown for a while
                            Logger.debug("[GameControl]", "remove status");
                            // KIDS puts back its fixed status text instead of clearing the view to
                            // empty.
                            if (control.gameSession.getType() == ScenarioType.KIDS) {
                                control.statusItem.setText(StatusIds.scenario_kids_status);
                            } else {
                                control.statusItem.setText("");
                            }
                            GameControl.statusTime = 0;
                            GameControl.statusTimeout = false;
                            // With statusTime at 0 the clear cannot repeat; effectOver stays true
                            // until the next pending status sets it false.
                            GameControl.effectOver = true;
                        }
                    }
                }
                break;
            }
            case 3: {
                // the volcano scenario waits 300 ms after its last update before showing the result
                if ((control.gameSession.getType() == ScenarioType.VOLCANO
                        && System.currentTimeMillis() - control.lastUpdateTime <= 300) || GameControl.resultShown) {
                    // Breaking here leaves resultShown false, so the volcano delay is checked
                    // again on the next tick; once resultShown is true, every later state-3 tick
                    // ends here.
                    break;
                }
                // Set before any work, so storing, analytics and the dialog happen at most once;
                // if the activity is finishing, the flag is still set and nothing is stored on a
                // later tick either.
                GameControl.resultShown = true;
                if (!control.isFinishing()) {
                    // When finishedFlag is true, storing and analytics are skipped, but the dialog
                    // is still shown and the state reset.
                    if (GameControl.finishedFlag == false) {
                        if (control.statusItem != null) {
                            if (control.gameSession.getType() == ScenarioType.KIDS) {
                                control.statusItem.setText(StatusIds.scenario_kids_status);
                            } else {
                                control.statusItem.setText("");
                            }
                        }
                        // store score
                        if (control.lastScenario != 0 && GameControl.primaryScore > 0) {
                            Logger.warn("[GameControl]", "create new record: " + GameControl.primaryScore);
                            GameDatabase.createRecord(control.getBaseContext(), control.lastScenario, GameControl.primaryScore);
                            // bestScore is only raised in memory here, e.g. primaryScore 120 over
                            // bestScore 90 makes it 120.
                            if (GameControl.primaryScore > GameControl.bestScore) {
                                GameControl.bestScore = GameControl.primaryScore;
                            }
                        }
                        // coinCount is stored separately through addRecord with 0 as the
                        // second argument.
                        if (GameControl.coinCount > 0) {
                            Logger.warn("[GameControl]", "create new coins record: " + GameControl.coinCount);
                            GameDatabase.addRecord(control.getBaseContext(), 0, GameControl.coinCount);
                        }
                        // analytics
                        try {
                            // The value is elapsedTime divided by the whole seconds since
                            // startTime, e.g. 1800 over 60 s gives 30. A run under one second
                            // gives a divisor of 0, and the catch then drops only this one event.
                            android.analytics.Analytics.sendEvent(control.appTracker, "Game", "PLAY_FINISHED", "/PlayFinished/FPS",
                                    (int) (GameControl.elapsedTime / ((System.currentTimeMillis() - GameControl.startTime) / 1000L)));
                        } catch (ArithmeticException aEx) {
                            // ignored
                        }
                        android.analytics.Analytics.sendEvent(control.appTracker, "Game", "PLAY_FINISHED", "/PlayFinished/Score", GameControl.primaryScore);
                        android.analytics.Analytics.sendEvent(control.appTracker, "Game", "PLAY_FINISHED", "/PlayFinished/Coins", GameControl.coinCount);
                        android.analytics.Analytics.sendEvent(control.appTracker, "Game", "PLAY_FINISHED", "/PlayFinished/Items", GameControl.itemCount);
                        android.analytics.Analytics.sendEvent(control.appTracker, "Game", "PLAY_FINISHED", "/PlayFinished/Jumps", GameControl.jumpCount);
                    }
                    Logger.debug("[GameControl]", "show result dialog " + GameControl.primaryScore);
                    // The dialog is shown before the state moves to 4 and resetState(true) runs.
                    // rebuilt each time, so it shows this run's score and coins
                    control.removeDialog(10);
                    control.showDialog(10);
                    Logger.debug("[GameControl]", "reset game");
                    // Moving to state 4 takes later ticks out of the switch, so the result branch
                    // is not entered again from here.
                    GameControl.gameState = 4;
                    GameControl.savedGameState = 5;
                    control.resetState(true);
                }
                break;
            }
        }
        if (control.parallaxEnabled && control.parallaxView != null) {
            // tickCount holds the score/10 steps already taken: with score 57 and tickCount 4 it
            // becomes 5 and the view advances once. A jump of several tens in one tick still
            // advances only one step.
            if (GameControl.primaryScore / 10 > control.tickCount) {
                control.tickCount = GameControl.primaryScore / 10;
                control.parallaxView.advance();
            }
        }
    }
}
