package com.t3.action;

import com.t3.t3opengl.Colour;
import com.t3.t3window.Window;

/** Stand-in for the T3 engine's colour action: tints how a window is drawn. */
public class Color extends Action {
	private final Colour from;
	private final Colour to;

	private Color(Colour from, Colour to, int time, int delay) {
		super(time, delay);
		this.from = from;
		this.to = to;
	}

	public static Color To(Colour from, Colour to, int time, int delay) {
		return new Color(from, to, time, delay);
	}

	@Override
	void apply(Window window, float progress) {
		window.setColour(new Colour(lerp(from.r, to.r, progress), lerp(from.g, to.g, progress),
				lerp(from.b, to.b, progress), lerp(from.a, to.a, progress)).toArgb());
	}
}
