package com.t3.t3window;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.t3opengl.t3;

/**
 * Stand-in for the T3 engine's window: a rectangle placed by its anchor in its parent, with
 * children, show and hide actions, and touch handling. A hidden window is neither updated, drawn
 * nor offered touches. paint and touches get local coordinates, top-left at 0,0.
 */
public abstract class Window {
	private static int handles;
	public final int d_handle = ++handles;

	float posX, posY, w, h, anchorX, anchorY;
	float scaleX = 1, scaleY = 1;
	int colour = -1;
	boolean visible = true;
	/** A hide action is playing; the window hides when it ends. */
	private boolean hiding;
	int maxTouch = 10, touches;
	private int showAction = -1, hideAction = -1;
	private ComboAction action;
	private int actionId;
	private long actionStart;
	private float actionSpeed;
	Window parent;
	final List<Window> children = new ArrayList<>();

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setPosition(float x, float y) {
		posX = x;
		posY = y;
	}

	public void setSize(float width, float height) {
		w = width;
		h = height;
	}

	public void setMaxTouchCount(int count) {
		maxTouch = count;
	}

	public float width() {
		return w;
	}

	public float height() {
		return h;
	}

	/** The left edge in the parent's coordinates. */
	public float x() {
		return posX - anchorX;
	}

	/** The top edge in the parent's coordinates. */
	public float y() {
		return posY - anchorY;
	}

	public boolean isVisible() {
		return visible;
	}

	public void addChild(Window child) {
		child.parent = this;
		children.add(child);
	}

	public void show(boolean is_play_action) {
		visible = true;
		hiding = false;
		if (is_play_action && showAction != -1) {
			play_action(showAction, 1);
		}
	}

	public void hide(boolean is_play_action) {
		if (is_play_action && hideAction != -1 && visible) {
			play_action(hideAction, 1);
			hiding = true;
		} else {
			hiding = false;
			visible = false;
		}
	}

	public void set_show_action(int id) {
		showAction = id;
	}

	public void set_hide_action(int id) {
		hideAction = id;
	}

	/** Plays a combo action; an action still playing ends first. action_end follows each end. */
	public void play_action(int id, float speed) {
		if (action != null) {
			endAction();
		}
		action = t3.cactMgr.get(id);
		actionId = id;
		actionStart = SystemClock.uptimeMillis();
		actionSpeed = speed;
		action.apply(this, 0);
	}

	public boolean isPlayActoin() {
		return action != null;
	}

	public void setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	public void setColour(int argb) {
		colour = argb;
	}

	private void endAction() {
		ComboAction ended = action;
		action = null;
		ended.apply(this, Float.MAX_VALUE);
		if (hiding) {
			hiding = false;
			visible = false;
			scaleX = scaleY = 1;
			colour = -1;
		}
		action_end(actionId);
	}

	void updateTree() {
		if (action != null
				&& action.apply(this, (SystemClock.uptimeMillis() - actionStart) * actionSpeed)) {
			endAction();
		}
		if (!visible) {
			return;
		}
		upDate();
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).visible) {
				children.get(i).updateTree();
			}
		}
	}

	void paintTree(Graphics g) {
		Canvas canvas = g.canvas;
		int saved = canvas.save();
		canvas.translate(posX, posY);
		canvas.scale(scaleX, scaleY);
		canvas.translate(-anchorX, -anchorY);
		int tint = g.tint;
		if (colour != -1) {
			g.tint = colour;
		}
		paint(g);
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).visible) {
				children.get(i).paintTree(g);
			}
		}
		g.tint = tint;
		canvas.restoreToCount(saved);
	}

	/**
	 * Offers a touch at local x, y to the visible children that hold it, topmost first, then to
	 * this window; returns the window that took it, or null.
	 */
	Window offer(int action, int id, float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Window child = children.get(i);
			float cx = x - child.x(), cy = y - child.y();
			if (child.visible && cx >= 0 && cy >= 0 && cx < child.w && cy < child.h) {
				Window taker = child.offer(action, id, cx, cy);
				if (taker != null) {
					return taker;
				}
			}
		}
		return take(action, id, x, y) ? this : null;
	}

	boolean take(int action, int id, float x, float y) {
		switch (action) {
		case android.view.MotionEvent.ACTION_DOWN:
			return touches < maxTouch && OnTouchPressed(id, x, y);
		case android.view.MotionEvent.ACTION_MOVE:
			return OnTouchMoved(id, x, y);
		default:
			return OnTouchReleased(id, x, y);
		}
	}

	/** The left edge in screen coordinates. */
	float screenX() {
		return parent == null ? x() : parent.screenX() + x();
	}

	float screenY() {
		return parent == null ? y() : parent.screenY() + y();
	}

	public abstract void paint(Graphics g);

	public abstract void upDate();

	public abstract void action_end(int id);

	public abstract void this_event(int event);

	public abstract void child_event(int event, int handle);

	public abstract void father_event(int event);

	public abstract boolean OnTouchPressed(int id, float x, float y);

	public abstract boolean OnTouchMoved(int id, float x, float y);

	public abstract boolean OnTouchReleased(int id, float x, float y);

	public abstract boolean KeyPressed(int keyCode, KeyEvent event);

	public abstract boolean KeyReleased(int keyCode, KeyEvent event);
}
