/*
 * Plays a medal badge pop-in. The layer is sized from the first image, scales from triple size to
 * normal over 400 time units, and starts hidden. It then draws whichever image setIndex selects.
 */
package com.alranix.Scene.Game;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

class MEDALSLayer extends Layer {
	float x, y;

	Image[] imgs;

	int showIndex;
	ComboAction showAction;

	public MEDALSLayer(float x, float y, Image[] img, float anchor_x,
			float anchor_y) {
		// img must hold at least one image, since its first image sets the layer's size.
		super(x, y, img[0].getWidth(), img[0].getHeight(), anchor_x, anchor_y);
		this.imgs = img;

		showAction = t3.cactMgr.create(true);
		showAction.addAction(Scale.To(new Vector2(3f, 3f), new Vector2(1f, 1f), 400,
				0));
		this.set_show_action(showAction.getID());

		this.hide(true);
	}

	public void paint(Graphics g) {
		super.paint(g);
		// Centres the chosen image on its own size. setIndex does no range check, so the index
		// must stay within imgs.
		g.drawImagef(imgs[showIndex], imgs[showIndex].getWidth() / 2f,
				imgs[showIndex].getHeight() / 2f, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	public void setIndex(int index) {
		showIndex = index;
	}
}
