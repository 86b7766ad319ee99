package com.t3.t3window;

import android.view.KeyEvent;

/**
 * Stand-in for the T3 engine's layer: a window whose anchor is its size times the given rates. Its
 * own callbacks do nothing and take no touch or key.
 */
public class Layer extends Window {

	public Layer(float x, float y, float w, float h, float anchorRateX, float anchorRateY) {
		setSize(w, h);
		setAnchor(w * anchorRateX, h * anchorRateY);
		setPosition(x, y);
	}

	@Override
	public void paint(Graphics g) {
	}

	@Override
	public void upDate() {
	}

	@Override
	public void action_end(int id) {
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

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
