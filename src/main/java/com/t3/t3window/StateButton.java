/*
 * A tap-to-cycle button holding one image per state. A press followed by a release strictly inside
 * the bounds sets found. The next upDate advances state, wrapping to 0 after the last image, then
 * calls the state_change(handle) hook and the optional IStateButton listener. Pressed images, if
 * set, are indexed by the same state, so that array needs at least as many entries as im.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.ButtonSfx;
import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

public class StateButton extends Window
{

	public StateButton(float _x, float _y, Image... _im)
	{
		// The first image fixes size and anchor, so at least one image must be passed; the
		// centered anchor makes (_x, _y) the center.
		setSize(_im[0].width(), _im[0].height());
		setMaxTouchCount(1);
		setAnchor(_im[0].width() / 2, _im[0].height() / 2);
		setPosition(_x, _y);
		im = _im;
		downIm = null;
		state = 0;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		isb = null;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
	}

	/**
	 * Size comes from the arguments, not from the first image.
	 */
	public StateButton(float _x, float _y, float width, float height,
			Image... _im)
	{
		im = _im;
		downIm = null;
		state = 0;
		setAnchor(width / 2, height / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(width, height);	
		im = _im;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		isb = null;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
	}

	public void paint(Graphics g)
	{
		if (im != null)
		{
			if (down && downIm != null)
			{
				g.drawImagef(downIm[state], width() / 2, height() / 2, 0.5f,
						0.5f, 1, 1, 0, -1);
			}
			else
			{
				g.drawImagef(im[state], width() / 2, height() / 2, 0.5f, 0.5f, 1,
						1, 0, -1);
			}
		}
	}

	public void upDate()
	{
		if (found)
		{
			// With three images, state 2 becomes 3, which equals the length and wraps to 0.
			state++;
			if (state >= im.length)
				state = 0;
			// The subclass hook runs before the listener, and both run after the new state is
			// stored.
			state_change(d_handle);
			if (isb != null)
				isb.state_change(this);
			found = false;

		}
	}

	public void action_end(int id)
	{
	}

	public void state_change(int handle)
	{
	}

	public void this_event(int event)
	{
	}

	public void father_event(int event)
	{
	}

	public int state()
	{
		return state;
	}

	/**
	 * Only values at or past the image count are wrapped, to 0; with three images, setState(3)
	 * gives state 0.
	 */
	public void setState(int _state)
	{
		state = _state;
		if (state >= im.length)
			state = 0;
	}

	public void setDownAction(int id)
	{
		action_down = id;
	}

	public void setUpAction(int id)
	{
		action_up = id;
	}

	public void setMoveAction(int id)
	{
		action_move = id;
	}

	public void child_event(int event, int handle)
	{
	}

	public void setListeners(IStateButton _isb)
	{
		isb = _isb;
	}

	public boolean OnTouchPressed(int id, float x, float y)
	{
		this.x = x;
		this.y = y;
		down = true;
		if (action_down != -1)
			play_action(action_down, 1);
		if (downSfx != "")
		{
			t3.gameAudio.playSfx(downSfx);
		}
		return true;
	}

	public boolean OnTouchMoved(int id, float x, float y)
	{

		if (!isPlayActoin() && action_move != -1)
		{
			play_action(action_move, 1);
		}
		// Unlike Button, there is no intercept flag: leaving the bounds while held always returns
		// false.
		if (down && (x > 0 && x < width() && y > 0 && y < height()))
			move = true;
		else
			return false;
		return true;
	}

	public boolean OnTouchReleased(int id, float x, float y)
	{
		if (down)
		{
			if (down)
			{
				if (x > 0 && x < width() && y > 0 && y < height())
				{
					found = true;
					if (upSfx != "")
					{
						t3.gameAudio.playSfx(upSfx);
					}
				}

				// The up action plays on every release of a held touch, inside or outside.
				if (action_up != -1)
					play_action(action_up, 1);
			}
			down = false;
			move = false;
		}
		else
		{
			return false;
		}
		return true;
	}
	public void setDownImage(Image ... _downIm)
	{
		downIm = _downIm;
	}
	float x, y;
	Image[] im;
	Image[] downIm;
	int state;

	int action_down;
	int action_up;
	int action_move;
	boolean down;
	boolean found;
	boolean move;
	IStateButton isb;

	// 按钮Sfx
	String downSfx;
	String upSfx;

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}
	public void setDownSfx(String name)
	{
		downSfx = name;
	}

	public void setUpSfx(String name)
	{
		upSfx = name;
	}
}
