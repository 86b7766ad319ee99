package com.t3;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;

/**
 * Stand-in for the T3 engine's default button actions: a short press to 0.9, a hold at 0.9 while
 * moving, and a release back to full size. The engine makes them before any scene is built.
 */
public class ControlAction {
	public static int button_down_action = -1;
	public static int button_move_action = -1;
	public static int button_up_action = -1;

	public static void create() {
		button_down_action = scale(1f, 0.9f);
		button_move_action = scale(0.9f, 0.9f);
		button_up_action = scale(0.9f, 1f);
	}

	private static int scale(float from, float to) {
		ComboAction action = t3.cactMgr.create(true);
		action.addAction(Scale.To(new Vector2(from, from), new Vector2(to, to), 100, 0));
		return action.getID();
	}
}
