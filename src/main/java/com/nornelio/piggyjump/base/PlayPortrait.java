package com.nornelio.piggyjump.base;

/**
 * Empty on purpose: all behaviour comes from GameControl, shared with PlayLandscape.
 */
public class PlayPortrait extends GameControl {
	// class extends base class to provide separate activity for portrait
}
