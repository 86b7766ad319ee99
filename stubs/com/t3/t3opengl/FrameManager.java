package com.t3.t3opengl;

/** Stand-in for the T3 engine's frame manager. */
public class FrameManager {
	public FrameSequence createFrameSequence() {
		return new FrameSequence();
	}
}
