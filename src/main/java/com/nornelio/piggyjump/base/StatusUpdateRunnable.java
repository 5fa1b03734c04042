/*
 * Background loop that posts the activity's statusPoster to its UI handler about every 99 ms while
 * GameControl.running stays true.
 */
package com.nornelio.piggyjump.base;

class StatusUpdateRunnable implements Runnable {

	final GameControl activity;

	StatusUpdateRunnable(GameControl activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			while (GameControl.running) {
				activity.handler.post(activity.statusPoster);
				Thread.sleep(99);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
