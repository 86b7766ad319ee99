package com.t3.t3opengl;

/** Stand-in for the T3 engine's colour: red, green, blue and alpha from 0 to 1. */
public class Colour {
	public float r;
	public float g;
	public float b;
	public float a;

	public Colour(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public int toArgb() {
		return android.graphics.Color.argb(Math.round(a * 255), Math.round(r * 255),
				Math.round(g * 255), Math.round(b * 255));
	}
}
