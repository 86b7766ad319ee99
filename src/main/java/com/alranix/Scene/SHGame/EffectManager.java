/*
 * A layer holding up to 100 one-shot Effect animations that share the same eight frames.
 * createEffect puts a new effect in the first free slot and does nothing when the pool is full.
 * upDate advances each live effect and nulls its slot in the same pass in which it reports
 * isDestroy.
 */
package com.alranix.Scene.SHGame;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class EffectManager extends Layer {

	Effect[] effects;
	Image[] effectImg;
	public EffectManager(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		effects=new Effect[100];
		effectImg=new Image[8];
		effectImg[0]=t3.imgMgr.getImage("main_effec_1");
		effectImg[1]=t3.imgMgr.getImage("main_effec_2");
		effectImg[2]=t3.imgMgr.getImage("main_effec_3");
		effectImg[3]=t3.imgMgr.getImage("main_effec_4");
		effectImg[4]=t3.imgMgr.getImage("main_effec_5");
		effectImg[5]=t3.imgMgr.getImage("main_effec_6");
		effectImg[6]=t3.imgMgr.getImage("main_effec_7");
		effectImg[7]=t3.imgMgr.getImage("main_effec_8");
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		for (int i = 0; i < effects.length; i++) {
			if (effects[i]!=null&&!effects[i].isDestroy) {
				effects[i].paint(g);
			}
		}
	}
	
	@Override
	public void upDate() {
		super.upDate();
		for (int i = 0; i < effects.length; i++) {
			if (effects[i]!=null&&!effects[i].isDestroy) {
				effects[i].upData();
				if (effects[i].isDestroy) {
					effects[i]=null;
				}
			}
		}
	}
	
	/**
	 * Finished effects are already nulled by upDate, so clearing live ones empties the pool.
	 */
	public void cleanAll(){
		for (int i = 0; i < effects.length; i++) {
			if (effects[i]!=null && !effects[i].isDestroy) {
				effects[i]=null;
			}
		}
	}
	public void createEffect(float cx , float cy){
		for (int i = 0; i < effects.length; i++) {
			if (effects[i]==null) {
				effects[i]=new Effect(effectImg, cx, cy);
				break;
			}
		}
	}
}
