/*
 * Loading scene that draws loading.png and, on each update frame, runs the next Main.onLoading
 * step from 0 through 11, then hides itself; exit frees the loading imageset.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.alranix.Enter.Main;

public class Loading extends Scene
{

	public Loading()
	{
		super("loading");
		// The show action has two color steps ending at opaque white, the first starting from (0,
		// 1, 1, 1).
		ComboAction show = t3.cactMgr.create(true);
		show.addAction(Color.To(new Colour(0f, 1f, 1f, 1f), new Colour(1f, 1f,
				1f, 1f), 200, 0));
		show.addAction(Color.To(new Colour(1f, 1f, 1f, 1f), new Colour(1f, 1f,
				1f, 1f), 200, 200));
		set_show_action(show.getID());
	}

	public void init()
	{

	}

	public void enter()
	{
	}

	public void exit()
	{
		t3.imgMgr.deleteImageset("loading");
	}

	public void pause()
	{
	}

	public void resume()
	{
	}

	public void paint(Graphics g)
	{
		if (back != null)
			g.drawImage(back, 0, 0);
	}

	public void upDate()
	{
		// 分步加载资源
		Main.onLoading(count++);
		// 加载结束
		if (count > 11)
		{
			// Reached once count is 12, right after step 11 has run.
			hide(false);
		}
	}

	public void action_end(int id)
	{
	}

	public boolean OnTouchPressed(int id, float x, float y)
	{
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}

	public boolean OnTouchReleased(int id, float x, float y)
	{
		return false;
	}

	/**
	 * Field initializers run before the constructor body, so the image is loaded at construction.
	 */
	Image back = t3.imgMgr.loadImage("loading.png");
	int count = 0;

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

}
