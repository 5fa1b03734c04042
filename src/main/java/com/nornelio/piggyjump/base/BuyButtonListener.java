/*
 * Handles a tap on the buy button: with no network it shows dialog 3, otherwise it shows dialog 12
 * or 4 depending on whether a market app is found, and it sends an analytics event for each
 * outcome.
 */
package com.nornelio.piggyjump.base;

import android.view.View;

class BuyButtonListener implements View.OnClickListener {

    final SelectMain main;

    BuyButtonListener(SelectMain main) {
        this.main = main;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (!android.network.NetworkState.isConnected(main.getBaseContext())) {
            main.showDialog(3);
            android.analytics.Analytics.sendEvent(main.appTracker, "Connectivity", "ERROR_CONNECTION", "/SelectMain/Buy", 0L);
        } else {
            if (android.device.DeviceInfo.hasMarketApp(main.getBaseContext())) {
                main.showDialog(12);
                android.analytics.Analytics.sendEvent(main.appTracker, "Billing", "SUPPORTED", "/SelectMain/Buy");
            } else {
                main.showDialog(4);
                android.analytics.Analytics.sendEvent(main.appTracker, "Billing", "NOT_SUPPORTED", "/SelectMain/Buy");
            }
            // Sent after either billing event, so a connected tap always produces two analytics
            // events.
            android.analytics.Analytics.sendEvent(main.appTracker, "Connectivity", "SUCCESS", "/SelectMain/Buy", 100L);
        }
    }
}
