/*
 * Layer that paints itself and then draws one of four full-screen backgrounds, chosen by
 * setBgIndex.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class BackBuildLayer extends Layer{

	Image[] bg=new Image[4];
	int index;
	
	public BackBuildLayer(float x, float y, float w, float h, float width,
			float height) {
		super(x, y, w, h, width, height);
		bg[0]=t3.imgMgr.getImage("back1");
		bg[1]=t3.imgMgr.getImage("back2");
		bg[2]=t3.imgMgr.getImage("back3");
		bg[3]=t3.imgMgr.getImage("back4");
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.drawImagef(bg[index], 0, 0, 0, 0, 1, 1, 0, -1);
	}
	
	/**
	 * index must be 0 to 3, since it indexes the four-slot bg array on the next paint.
	 */
	public void setBgIndex(int index){
		this.index=index;
	}
	
}
