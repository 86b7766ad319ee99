package com.t3.action;

import com.t3.t3window.Window;

/**
 * Stand-in for one part of a T3 engine combo action: it starts delay ms after the combo and takes
 * time ms to go from its start value to its end value.
 */
public abstract class Action {
	final int time;
	final int delay;

	Action(int time, int delay) {
		this.time = time;
		this.delay = delay;
	}

	/** Sets the window to the value at progress 0..1. */
	abstract void apply(Window window, float progress);

	static float lerp(float from, float to, float progress) {
		return from + (to - from) * progress;
	}
}
