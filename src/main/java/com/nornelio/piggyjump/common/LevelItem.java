/*
 * Value object for one gallery card, holding its icon, lock and tutorial flags, and best score.
 * All of them are fixed at construction except the lock.
 */
package com.nornelio.piggyjump.common;

import android.graphics.Bitmap;

/**
 * One gallery card: its image, lock and tutorial state, and best score.
 */
public class LevelItem {

	private final Bitmap icon;
	private boolean locked;
	private final boolean tutorial;
	private final int score;

	public LevelItem(Bitmap icon, boolean locked, boolean tutorial, int score) {
		this.icon = icon;
		this.locked = locked;
		this.tutorial = tutorial;
		this.score = score;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isTutorial() {
		return tutorial;
	}

	public int getScore() {
		return score;
	}

	/**
	 * One-way: nothing here locks a card again, so any other change needs a new LevelItem.
	 */
	public void unlock() {
		locked = false;
	}
}
