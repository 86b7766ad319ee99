/*
 * A touch button drawn centered in its window, with an optional pressed image. A press sets down
 * and plays the down action and sound. A release strictly inside the bounds, in local coordinates
 * from 0 to width and height, sets found and plays the up sound. The next upDate then calls the
 * down(handle) hook, which subclasses override, and clears found, so the click runs on the update
 * tick rather than in the touch callback.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.ButtonSfx;
import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

// 普通按钮
public class Button extends Window
{
	public Button(float _x, float _y, float width, float height, Image _im)
	{
		// Anchoring at the center makes (_x, _y) the button's center point.
		setAnchor(width / 2, height / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(width, height);
		im = _im;
		downIm = null;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		intercept = false;

		// Called after all fields are set, so an overriding init sees the defaults.
		init();
	}

	public Button(float _x, float _y, Image _im)
	{
		setAnchor(_im.width() / 2, _im.height() / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(_im.width(), _im.height());
		im = _im;
		downIm = null;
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

	public Button(float _x, float _y, Image _up, Image _down)
	{
		setAnchor(_up.width() / 2, _up.height() / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(_up.width(), _up.height());
		im = _up;
		downIm = _down;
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

	public void paint(Graphics g)
	{
		// The pressed image is shown only while a touch is held, and only if one was given.
		if (downIm != null && down)
		{
			g.drawImagef(downIm, width() / 2, height() / 2, 0.5f, 0.5f, 1,
					1, 0, -1);
		}
		else
		{
			g.drawImagef(im, width() / 2, height() / 2, 0.5f, 0.5f, 1, 1, 0, -1);
		}
	}

	public void upDate()
	{
		if (found)
		{
			down(d_handle);
			found = false;
		}
	}

	public void init()
	{
	}

	public void down(int handle)
	{
	}

	public void action_end(int id)
	{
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

	public void this_event(int event)
	{
	}

	public void child_event(int event, int handle)
	{
	}

	public void father_event(int event)
	{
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

		// The move action starts only when no action is already playing, so repeated move events
		// do not restart it.
		if (!isPlayActoin() && action_move != -1)
		{
			play_action(action_move, 1);
		}
		// Leaving the bounds while held returns false unless intercept is set; intercept keeps
		// move true outside, but a release outside still does not set found.
		if (down
				&& ((x > 0 && x < width() && y > 0 && y < height()) || intercept))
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
				// The test uses strict inequalities, so a release exactly on an edge (x equal to 0
				// or to width) is not a click.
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

	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		return false;
	}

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

	public void intercept(boolean bool)
	{
		intercept = bool;
	}

	float x, y;
	public Image im;
	public Image downIm;
	public boolean move;
	int action_down;
	int action_up;
	int action_move;
	public boolean down;
	boolean found;

	// 按钮Sfx
	String downSfx;
	String upSfx;

	// 按下后移出按钮区域时是否仍保持移动状态
	boolean intercept;
}
