package com.t3.t3opengl;

/** Stand-in for the T3 engine's two-component vector. */
public class Vector2 {
	public float x;
	public float y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
