/*
 * Plays a four-frame countdown sequence named "time" at the middle of the screen, then hands off
 * to the game for the active mode. In mode 1 it starts enemy creation and shows the tutorial layer
 * if the "teacher" flag has not been saved. In mode 2 it starts BiochemicalManager. Every hide
 * starts the run timer of the active mode, including the hide(false) in the constructor. While
 * shown, the layer takes every touch.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Enter.Main;
import com.alranix.Scene.SHGame.BiochemicalManager;
import com.alranix.Scene.SHGame.SHGameScene;

public class TimeLayer extends Layer{
	Image []imgs=new Image[4];
	FrameAnimation animation;
	FrameSequence sequence;
	public static boolean isShow;
	
	public TimeLayer(float xx, float yy, float ww, float hh, float ax, float ay) {
		super(xx, yy, ww, hh, ax, ay);
		imgs[0]=t3.imgMgr.getImage("time1");
		imgs[1]=t3.imgMgr.getImage("time2");
		imgs[2]=t3.imgMgr.getImage("time3");
		imgs[3]=t3.imgMgr.getImage("time4");
		// playEnd is overridden so that only the end of the "time" sequence built below leads to
		// timingOver.
		animation=new FrameAnimation(){
			public void playEnd(String id) {
				if(id.equals("time"))
				{
					timingOver();
				}
			}
		};
		
		animation.setMode(0);
		sequence=new FrameSequence("time");
		// Each frame gets a duration value of 1000 and the same centered anchor of 0.5, 0.5.
		sequence.addFramef(imgs[0], new Vector2(0,0), new Vector2(0.5f,0.5f), new Vector2(1,1), -1, 0, 1000);
		sequence.addFramef(imgs[1], new Vector2(0,0), new Vector2(0.5f,0.5f), new Vector2(1,1), -1, 0, 1000);
		sequence.addFramef(imgs[2], new Vector2(0,0), new Vector2(0.5f,0.5f), new Vector2(1,1), -1, 0, 1000);
		sequence.addFramef(imgs[3], new Vector2(0,0), new Vector2(0.5f,0.5f), new Vector2(1,1), -1, 0, 1000);
		// This hide also runs the timer-start branch for whatever currentModel holds when the
		// layer is built.
		this.hide(false);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if(isShow)
		{
			animation.paint(g, 400,240,0, 0, 1,1, 0, -1);
		}
	}
	
	public void upDate()
	{
		super.upDate();
		// The animation is only advanced while shown, so playEnd cannot fire while the layer is
		// hidden.
		if(isShow)
		{
			animation.upDate();
		}
	}

	/**
	 * When currentModel is neither 1 nor 2, nothing happens here and the layer stays shown.
	 */
	public void timingOver() {
		if(UILayer.currentModel==1)
		{
		   this.hide(true);
		   EnemyManager.instance.beginCreate();
		   if(Main.configUtil.loadBoolean("teacher")==false)
		   {
			   MainScene.instance.teacherLayer.show(true);
		   }
		}
		else if(UILayer.currentModel==2)
		{
			this.hide(true);
			BiochemicalManager.instance.beginRun();			
		}
	}
	
	@Override
	public void show(boolean is_play_action) {
		super.show(is_play_action);
		isShow=true;
		// Each show starts the "time" sequence again, so every appearance runs a fresh countdown.
		animation.playFrameSequence(sequence);
	}
	@Override
	public void hide(boolean is_play_action) {
		super.hide(is_play_action);
		// The run timer for the active mode is started here, so it begins as soon as the countdown
		// layer goes away.
		if(UILayer.currentModel==1)
		{
		    t3.timerMgr.timer_start(MainScene.runTime);
		}
		else if(UILayer.currentModel==2)
		{
			t3.timerMgr.timer_start(SHGameScene.runTimeForSH);
		}
		isShow=false;
	}
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		if(isShow)
		{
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
			return true;
		}
		return false;
	}	
}
