/*
 * Shows a five-page tutorial over a background image and moves one page ahead for each press
 * followed by a release. When the release comes on the last page, it saves the "teacher" flag
 * through Main.configUtil and hides itself. The static isShow flag gates all three touch handlers,
 * so while the tutorial is up it takes every touch.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Enter.Main;

public class TeacherLayer extends Layer {
public static boolean isShow;
	Image bg=t3.imgMgr.getImage("jiaoxue_bg");
	Image []teaImgs=new Image[5];
	int currentIndex;
	/**
	 * Set on press and cleared on release, so a release moves the page only when a press came
	 * first.
	 */
	boolean isClick;
	
	public TeacherLayer(float xx, float yy, float ww, float hh, float ax, float ay) {
		super(xx, yy, ww, hh, ax, ay);
		
		teaImgs[0]=t3.imgMgr.getImage("jiaoxue_1");
		teaImgs[1]=t3.imgMgr.getImage("jiaoxue_2");
		teaImgs[2]=t3.imgMgr.getImage("jiaoxue_3");
		teaImgs[3]=t3.imgMgr.getImage("jiaoxue_4");
		teaImgs[4]=t3.imgMgr.getImage("jiaoxue_5");
		
		hide(true);
	}
	
@Override
public void show(boolean is_play_action) {
	super.show(is_play_action);
	isShow=true;
	// Only show resets the page to the first one; hide leaves currentIndex as it was.
	currentIndex=0;
}
@Override
public void hide(boolean is_play_action) {
	super.hide(is_play_action);
	isShow=false;
	isClick=false;
}
@Override
public void paint(Graphics g) {
	super.paint(g);
	g.drawImagef(bg, 400,300, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
	g.drawImagef(teaImgs[currentIndex], 400,300, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
}
@Override
public void upDate() {
	super.upDate();
}
@Override
public boolean OnTouchPressed(int id, float x, float y) {
	if(isShow)
	{
		if(!isClick)
		{
			isClick=true;
		}
		return true;
	}
	return false;
}
@Override
public boolean OnTouchMoved(int id, float x, float y) {
	if(isShow)
	{
		return true;
	}
	return false;
}
@Override
public boolean OnTouchReleased(int id, float x, float y) {
	if(isShow)
	{
		if(isClick)
		{
			currentIndex++;
			isClick=false;
			// Example: a release on page index 4 makes the index 5. It is clamped back to 4 so
			// paint stays inside the five-element array, and then the flag is saved and the layer
			// hides.
			if(currentIndex>4)
			{
			    currentIndex=4;
			    Main.configUtil.saveBoolean("teacher", true);
				hide(true);
			}
		}
		return true;
	}
	return false;
}
}
