package com.t3.t3opengl;

import android.view.KeyEvent;

/** Stand-in for the T3 engine's game: the project's Main extends it. */
public abstract class MainGame {
	public static T3Activity d_activity;
	static int screenWidth = 800;
	static int screenHeight = 480;
	static int backgroundColour = 0xFF000000;

	public abstract void init();

	public abstract void main();

	/** Sets the logical screen that scenes, drawing and touches use. */
	public void setSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public static int screenWidth() {
		return screenWidth;
	}

	public static int screenHeight() {
		return screenHeight;
	}

	public static void setBackgroundColour(int argb) {
		backgroundColour = argb;
	}

	/** A key release that no scene took; true when the game took it. */
	public boolean KeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	public void Pause() {
		t3.sceneMgr.pause();
	}

	public void Resume() {
		t3.sceneMgr.resume();
	}
}
