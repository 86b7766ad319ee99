package com.t3.action;

import com.t3.t3opengl.Vector2;
import com.t3.t3window.Window;

/** Stand-in for the T3 engine's scale action: scales how a window is drawn, around its anchor. */
public class Scale extends Action {
	private final Vector2 from;
	private final Vector2 to;

	private Scale(Vector2 from, Vector2 to, int time, int delay) {
		super(time, delay);
		this.from = from;
		this.to = to;
	}

	public static Scale To(Vector2 from, Vector2 to, int time, int delay) {
		return new Scale(from, to, time, delay);
	}

	@Override
	void apply(Window window, float progress) {
		window.setScale(lerp(from.x, to.x, progress), lerp(from.y, to.y, progress));
	}
}
