/*
 * Works as an on-screen fire and aim pad that accepts a single touch. A press, a drag and a
 * release become setFirstPoint, movePoint and endPoint calls on the play layer of whichever scene
 * UILayer.currentModel selects (1 or 2). While held, upDate calls the down hook every frame so
 * that subclasses can act continuously. It can also draw a pressed image and play actions and
 * sound effects on press, move and release.
 */
package com.alranix.Scene.Game;

import android.view.KeyEvent;

import com.t3.ButtonSfx;
import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;
import com.alranix.Scene.SHGame.SHGameScene;

public class FireButton extends Window {
	public Image im, downIm;
	/**
	 * Action ids for press, move and release, where -1 means no action is played.
	 */
	int action_down, action_move, action_up;
	public boolean down;
	/**
	 * Set to true on a release inside the bounds, and cleared again by the next upDate.
	 */
	boolean found;
	float x, y;
	boolean intercept;
	String downSfx, upSfx;
	public boolean move;

	public FireButton(float x, float y, float width, float height, Image im) {
		// Anchors at the centre, so the given x,y is the button's centre point.
		this.setAnchor(width / 2f, height / 2f);
		this.setPosition(x, y);
		this.setMaxTouchCount(1);
		this.setSize(width, height);

		this.im = im;
		this.downIm = null;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		this.downSfx = ButtonSfx.downSfx;
		this.upSfx = ButtonSfx.upSfx;
		intercept = false;
		init();
	}

	public FireButton(float x, float y, Image im) {
		this.setAnchor(im.width() / 2f, im.height() / 2f);
		this.setPosition(x, y);
		this.setMaxTouchCount(1);
		this.setSize(im.width(), im.height());

		this.im = im;
		this.downIm = null;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		this.downSfx = ButtonSfx.downSfx;
		this.upSfx = ButtonSfx.upSfx;
		intercept = false;
		init();
	}

	public FireButton(float x, float y, Image im, Image downIm) {
		this.setAnchor(im.width() / 2f, im.height() / 2f);
		this.setPosition(x, y);
		this.setMaxTouchCount(1);
		this.setSize(im.width(), im.height());

		this.im = im;
		this.downIm = downIm;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		this.downSfx = ButtonSfx.downSfx;
		this.upSfx = ButtonSfx.upSfx;
		intercept = false;
		init();
	}

	/**
	 * Empty hook run at the end of each constructor, after all fields are set.
	 */
	public void init() {
	};

	public void paint(Graphics g) {
		// Shows downIm only while pressed and only if one was given; otherwise im is drawn in both
		// states.
		if (downIm != null && down) {
			g.drawImagef(downIm, width() / 2f, height() / 2f, 0.5f, 0.5f,
					1.0f, 1.0f, 0.0f, -1);
		} else {
			g.drawImagef(im, width() / 2f, height() / 2f, 0.5f, 0.5f, 1.0f,
					1.0f, 0.0f, -1);
		}
	}

	public void upDate() {
		// Runs the down hook every frame for as long as the touch is held, not just once per
		// press.
		if (down)
			this.down(d_handle);
		found = false;
	}

	public void down(int dHandle) {
	};

	public boolean OnTouchPressed(int id, float x, float y) {
		this.x = x;
		this.y = y;
		down = true;
		if (action_down != -1) {
			play_action(action_down, 1.0f);
		}
		// An empty effect name turns the sound off.
		if (downSfx != "")
			t3.gameAudio.playSfx(downSfx);

		// Touch coordinates are local to the button, so they are offset by x() and y() before
		// being passed to the play layer.
		if (UILayer.currentModel == 1) {
			MainScene.instance.playLayer.setFirstPoint(x() + x, y() + y);
		} else if (UILayer.currentModel == 2) {
			SHGameScene.instance.playLayer.setFirstPoint(x() + x, y() + y);
		}
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		boolean ret = true;
		log.e("x = " + x);
		// The move action is started only when no action is already running, so it never restarts
		// a running action.
		if (!this.isPlayActoin()) {
			if (action_move != -1) {
				this.play_action(action_move, 1.0f);
			}
		}
		if (down) {
			// Both branches forward the point. The only difference is that a drag inside the
			// bounds, or any drag with intercept on, also sets move.
			if ((x > 0 && x < width() && y > 0 && y < height()) || intercept) {
				move = true;
				if (UILayer.currentModel == 1) {
					MainScene.instance.playLayer.movePoint(x() + x, y() + y);
				} else if (UILayer.currentModel == 2) {
					SHGameScene.instance.playLayer.movePoint(x() + x, y()
							+ y);
				}
			} else {
				if (UILayer.currentModel == 1) {
					MainScene.instance.playLayer.movePoint(x() + x, y() + y);
				} else if (UILayer.currentModel == 2) {
					SHGameScene.instance.playLayer.movePoint(x() + x, y()
							+ y);
				}
			}
		} else {
			// A move without a prior press is not consumed.
			ret = false;
		}
		return ret;
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		boolean ret = false;
		if (down) {
			if (down) {
				// Feedback (found and the up sound) happens only on a release inside the bounds,
				// but endPoint is called either way.
				if (x > 0 && x < width() && y > 0 && y < height()) {
					this.found = true;
					if (upSfx != "")
						t3.gameAudio.playSfx(upSfx);
				}
				if (action_up != -1)
					this.play_action(action_up, 1.0f);
			}
			if (UILayer.currentModel == 1) {
				MainScene.instance.playLayer.endPoint();
			} else if (UILayer.currentModel == 2) {
				SHGameScene.instance.playLayer.endPoint();
			}
			down = false;
			move = false;
			ret = true;
		}
		return ret;

	}

	/**
	 * Key events are never consumed by this button.
	 */
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	public void child_event(int eventID, int childHandle) {

	}

	public void action_end(int actionID) {

	}

	public void this_event(int eventID) {

	}

	public void father_event(int eventID) {

	}

	public void setDownAction(int downActionID) {
		this.action_down = downActionID;
	}

	public void setUpAction(int upActionID) {
		this.action_up = upActionID;
	}

	public void setMoveAction(int moveActionID) {
		this.action_move = moveActionID;
	}

	/**
	 * Sets the press and release actions only; the move action is left unchanged.
	 */
	public void setAllAction(int actionID) {
		this.action_down = actionID;
		this.action_up = actionID;
	}

	public void setDownSfx(String sfx) {
		downSfx = sfx;
	}

	public void setUpSfx(String sfx) {
		upSfx = sfx;
	}

	/**
	 * When true, drags outside the bounds also count as moves.
	 */
	public void intercept(boolean b) {
		intercept = b;
	}
}
