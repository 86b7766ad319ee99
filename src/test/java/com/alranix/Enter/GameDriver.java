package com.alranix.Enter;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.t3.t3opengl.t3;

import net.sf.json.JSONObject;

/** Drives MainActivity as a player does: taps, drags, keys and the clock. */
public class GameDriver {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;

	/** Launches the game and runs its loading until the cover shows. */
	public GameDriver() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(1000);
	}

	public void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The colour at x, y in the last frame drawn. */
	public int px(int x, int y) {
		return activity.getFrame().getPixel(x, y);
	}

	/** An int field of the JSON record saved under key. */
	public static int saved(String key, String field) {
		return JSONObject.fromString(Main.configUtil.loadString(key)).getInt(field);
	}

	public View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap, then time for the tapped control to act. */
	public void tap(float x, float y) {
		press(x, y);
		idle(50);
		release(x, y);
		idle(300);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(300);
	}

	public boolean shown(String scene) {
		return t3.sceneMgr.getScene(scene).isVisible();
	}

	/** From the cover through the first soldier's Go button into the shop. */
	public void openShop() {
		tap(400, 440);
		tap(200, 300);
		tap(500, 370);
	}

	/** From the cover through the shop's Play into the mode scene. */
	public void openModes() {
		openShop();
		tap(670, 405);
	}

	/** From the cover through the Decapitation mode and the map's first level; the countdown runs. */
	public void startFirstLevel() {
		openShop();
		playFirstLevel();
	}

	/** From the shop through its Play, the Decapitation mode and the map's first level. */
	public void playFirstLevel() {
		tap(670, 405);
		tap(200, 270);
		tap(200, 270);
		tap(89, 430);
	}
}
