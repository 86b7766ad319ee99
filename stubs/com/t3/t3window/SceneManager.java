package com.t3.t3window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the T3 engine's scene manager. Scenes are updated, drawn and offered touches in
 * the order added, the last added on top. A window that takes a press gets that pointer's moves
 * and release; other moves and releases are offered like a press.
 */
public class SceneManager {
	private final List<Scene> scenes = new ArrayList<>();
	private final Map<Integer, Window> held = new HashMap<>();

	/** Registers the scene, calls its init() and leaves it hidden. */
	public void addScene(Scene scene, boolean flag) {
		scenes.add(scene);
		scene.visible = false;
		scene.init();
	}

	public Scene getScene(String name) {
		for (Scene scene : scenes) {
			if (scene.name.equals(name)) {
				return scene;
			}
		}
		throw new IllegalArgumentException("no scene named " + name);
	}

	public void update() {
		for (int i = 0; i < scenes.size(); i++) {
			if (scenes.get(i).visible) {
				scenes.get(i).updateTree();
			}
		}
	}

	public void paint(Graphics g) {
		for (Scene scene : scenes) {
			if (scene.visible) {
				scene.paintTree(g);
			}
		}
	}

	/** A press, move or release (MotionEvent.ACTION_DOWN, MOVE or UP) at logical x, y. */
	public void touch(int action, int id, float x, float y) {
		Window holder = held.get(id);
		if (holder != null) {
			if (action == MotionEvent.ACTION_UP) {
				held.remove(id);
				holder.touches--;
			}
			holder.take(action, id, x - holder.screenX(), y - holder.screenY());
			return;
		}
		for (int i = scenes.size() - 1; i >= 0; i--) {
			Scene scene = scenes.get(i);
			Window taker = scene.visible ? scene.offer(action, id, x, y) : null;
			if (taker != null) {
				if (action == MotionEvent.ACTION_DOWN) {
					held.put(id, taker);
					taker.touches++;
				}
				return;
			}
		}
	}

	public boolean keyPressed(int keyCode, KeyEvent event) {
		for (int i = scenes.size() - 1; i >= 0; i--) {
			if (scenes.get(i).visible && scenes.get(i).KeyPressed(keyCode, event)) {
				return true;
			}
		}
		return false;
	}

	public boolean keyReleased(int keyCode, KeyEvent event) {
		for (int i = scenes.size() - 1; i >= 0; i--) {
			if (scenes.get(i).visible && scenes.get(i).KeyReleased(keyCode, event)) {
				return true;
			}
		}
		return false;
	}

	public void pause() {
		for (Scene scene : scenes) {
			if (scene.visible) {
				scene.pause();
			}
		}
	}

	public void resume() {
		for (Scene scene : scenes) {
			if (scene.visible) {
				scene.resume();
			}
		}
	}
}
