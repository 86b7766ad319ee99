package com.t3.t3window;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

/**
 * Stand-in for the T3 engine's scene: a named window over the whole logical screen. Showing it
 * calls enter(), hiding it calls exit().
 */
public abstract class Scene extends Window {
	final String name;

	public Scene(String name) {
		this.name = name;
		setSize(MainGame.screenWidth(), MainGame.screenHeight());
	}

	public abstract void init();

	public abstract void enter();

	public abstract void exit();

	public abstract void pause();

	public abstract void resume();

	@Override
	public void show(boolean is_play_action) {
		super.show(is_play_action);
		enter();
	}

	@Override
	public void hide(boolean is_play_action) {
		super.hide(is_play_action);
		exit();
	}

	/** Hides this scene and shows the named one. */
	public void gotoScene(String name, boolean is_play_action) {
		hide(is_play_action);
		t3.sceneMgr.getScene(name).show(is_play_action);
	}

	@Override
	public void this_event(int event) {
	}

	@Override
	public void child_event(int event, int handle) {
	}

	@Override
	public void father_event(int event) {
	}
}
