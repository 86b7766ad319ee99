/*
 * A single-touch button for a two-step choice: the first press switches to the second image and
 * marks the button selected, and a press made while selected sets a perform flag instead. An owner
 * polls these flags through getDoubleClick and getPerform and clears them with reset. A release
 * inside the bounds sets found, and the next upDate then calls the overridable down hook once.
 */
package com.alranix.Scene.Model;

import android.view.KeyEvent;

import com.t3.ButtonSfx;
import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class ModelButton extends Window {

	public boolean down, move;
	public Image[] btnImgs;
	/**
	 * Index into btnImgs: 0 shows the first image passed to the constructor, 1 the second after a
	 * first press.
	 */
	int currentIndex;
	float x, y;
	int action_down, action_move, action_up;
	boolean found;
	String downSfx, upSfx;
	boolean intercept;
	/**
	 * doubleClick marks the first press (selected); beginPerform marks a later press made while
	 * selected. Both stay set until reset.
	 */
	boolean doubleClick, beginPerform;

	public ModelButton(float _x, float _y, Image _up, Image _down) {
		// Anchor at the image centre, and paint draws at half width and height, so the button is
		// placed by its centre.
		setAnchor(_up.width() / 2, _up.height() / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(_up.width(), _up.height());
		btnImgs = new Image[2];
		btnImgs[0] = _up;
		btnImgs[1] = _down;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		intercept = false;
		init();
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(btnImgs[currentIndex], width() / 2, height() / 2, 0.5f, 0.5f,
				1, 1, 0, -1);
	}

	@Override
	public void upDate() {
		// Moves the down hook out of the touch callback into the update pass, firing it once per
		// release inside the bounds.
		if (found) {
			down(d_handle);
			found = false;
		}
	}

	@Override
	public void action_end(int id) {
	}

	@Override
	public void this_event(int event) {
	}

	@Override
	public void father_event(int event) {

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		this.x = x;
		this.y = y;
		down = true;
		// Selection only advances when a down action is set; with action_down at -1 a press
		// neither selects nor performs.
		if (action_down != -1) {
			play_action(action_down, 1);
			// first tap selects, second tap performs
			if (!getDoubleClick()) {
				// Followed by setDoubleClick(true), so currentIndex goes from 0 to 1 and stays
				// there until reset or setDoubleClick(false).
				currentIndex++;
				setDoubleClick(true);
			} else {
				beginPerform = true;
			}
		}
		if (downSfx != "") {
			t3.gameAudio.playSfx(downSfx);
		}
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		boolean is_found = true;

		if (!isPlayActoin() && action_move != -1) {
			play_action(action_move, 1);
		}
		// With intercept set, a move counts as on the button even outside its bounds; the bounds
		// checked run from 0 to width and height.
		if (down
				&& (x > 0 && x < width() && y > 0 && y < height() || intercept)) {

			move = true;
		} else {
			is_found = false;
		}
		return is_found;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		boolean is_found = false;
		if (down) {
			is_found = true;
			if (down) {
				// Only a release strictly inside the bounds sets found; a release outside still
				// plays the up action but does not fire down.
				if (x > 0 && x < width() && y > 0 && y < height()) {
					found = true;
					if (upSfx != "") {
						t3.gameAudio.playSfx(upSfx);
					}
				}
				if (action_up != -1) {
					play_action(action_up, 1);
				}
			}
			down = false;
			move = false;
		}
		return is_found;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	public void init() {

	}

	public void down(int handle) {

	}

	public void setDownAction(int id) {
		this.action_down = id;
	}

	public void setUpAction(int id) {
		this.action_up = id;
	}

	public void setMoveAction(int id) {
		this.action_move = id;
	}

	/**
	 * Sets only the down and up actions; the move action keeps its value.
	 */
	public void setAllAction(int id) {
		this.action_down = id;
		this.action_up = id;
	}

	@Override
	public void child_event(int event, int handle) {

	}

	public void setDownSfx(String sfx) {
		downSfx = sfx;
	}

	public void setUpSfx(String sfx) {
		upSfx = sfx;
	}

	public void intercept(boolean flag) {
		intercept = flag;
	}

	public boolean getDoubleClick() {
		return doubleClick;
	}

	public void setDoubleClick(boolean is) {
		doubleClick = is;
	}

	public boolean getPerform() {
		return beginPerform;
	}

	public void setPerform(boolean is) {
		beginPerform = is;
	}

	public void reset() {// 重置
		doubleClick = false;
		beginPerform = false;
		currentIndex = 0;
	}
}
