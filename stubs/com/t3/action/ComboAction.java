package com.t3.action;

import java.util.ArrayList;
import java.util.List;

import com.t3.t3window.Window;

/**
 * Stand-in for the T3 engine's combo action: parts that play together on a window, each from its
 * own delay; the combo ends when its last part does.
 */
public class ComboAction {
	private final int id;
	private final List<Action> actions = new ArrayList<>();

	ComboAction(int id) {
		this.id = id;
	}

	public void addAction(Action action) {
		actions.add(action);
	}

	public int getID() {
		return id;
	}

	/** Sets the window to the state elapsed ms after the start; true once the combo has ended. */
	public boolean apply(Window window, float elapsed) {
		boolean ended = true;
		for (Action action : actions) {
			if (elapsed >= action.delay) {
				float progress = action.time > 0 ? (elapsed - action.delay) / action.time : 1;
				action.apply(window, Math.min(progress, 1));
			}
			ended &= elapsed >= action.delay + action.time;
		}
		return ended;
	}
}
