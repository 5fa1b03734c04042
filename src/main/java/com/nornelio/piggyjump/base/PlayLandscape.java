package com.nornelio.piggyjump.base;

/**
 * Empty on purpose: all behaviour comes from GameControl, shared with PlayPortrait.
 */
public class PlayLandscape extends GameControl {
	// class extends base class to provide separate activity for landscape
}
