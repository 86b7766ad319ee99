/*
 * A layer holding a row of five LevelButtons that share two background images; each saves its
 * progress under the layer name plus "_" and its index, starting at state 0 with no stars. Button
 * i sits at x = i * 155 + 89, giving 89, 244, 399, 554 and 709, all at y 430.
 */
package com.alranix.Scene.NormalMap;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class LevelLayer extends Layer {
	String layerName;
	LevelButton[] levelBtns;
	Image[] imgs;

	public LevelLayer(float x, float y, float w, float h, float relative_x,
			float relative_y, String name) {
		super(x, y, w, h, relative_x, relative_y);
		layerName = name;
		imgs = new Image[2];
		imgs[0] = t3.imgMgr.getImage("level_bg_5");
		imgs[1] = t3.imgMgr.getImage("level_bg_5_");
		levelBtns = new LevelButton[5];
		for (int index = 0; index < levelBtns.length; index++) {
			levelBtns[index] = new LevelButton(name + "_" + index, index * 155
					+ 89, 430, imgs[0], imgs[1], 0, 0);
			levelBtns[index].setMoveAction(-1);
			addChild(levelBtns[index]);
		}
	}
	public void paint(Graphics g) {
		super.paint(g);
	}
	public void upDate(){
		super.upDate();
	}
	public boolean OnTouchPressed(int id, float x, float y) {
		return super.OnTouchPressed(id, x, y);
	}

	public void showLevelLayer() {

	}

	public void hideLevelLayer() {

	}
}
