/*
 * Draws one of four preloaded foreground images at the layer's origin, selected through
 * setBgIndex.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class ForwardBuildLayer extends Layer {

	Image[] bg;
	int index;

	public ForwardBuildLayer(float x, float y, float width, float height,
			float anchor_x, float anchor_y) {
		super(x, y, width, height, anchor_x, anchor_y);
		bg = new Image[4];
		bg[0] = t3.imgMgr.getImage("forward1");
		bg[1] = t3.imgMgr.getImage("forward2");
		bg[2] = t3.imgMgr.getImage("forward3");
		bg[3] = t3.imgMgr.getImage("forward4");

	}

	public void paint(Graphics g) {
		super.paint(g);
		// index starts at 0 and must stay between 0 and 3, or bg[index] goes out of range.
		g.drawImagef(bg[index], 0, 0, 0, 0, 1.0f, 1.0f, 0.0f, -1);
	}

	public void setBgIndex(int i) {
		this.index = i;
	}
}
