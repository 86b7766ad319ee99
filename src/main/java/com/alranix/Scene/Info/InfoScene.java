/*
 * Shows one of two full-screen info panels over a background image, chosen by two buttons or by
 * setShowIndex. The buttons write showIndex directly, init fills infoImgs, and paint indexes
 * infoImgs with showIndex, so init must run before the first paint and showIndex must stay 0 or 1.
 * Releasing the back key returns to the "cover" scene, and pause and resume only act while the
 * cover scene's MUSIC flag is false.
 */
package com.alranix.Scene.Info;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.alranix.Scene.Cover.CoverScene;

public class InfoScene extends Scene {
	/**
	 * Set by the constructor, so it refers to the most recently built InfoScene.
	 */
	public static InfoScene instance;
	Image bg;
	Button helpBtn;
	Button aboutBtn;
	Image[] infoImgs;
	int showIndex;

	public InfoScene(String name) {
		super(name);
		instance = this;
		// Pressing this button selects index 1, the "info_for_help" image that init puts in
		// infoImgs[1]; the other button selects index 0.
		helpBtn = new Button(130, 73, t3.imgMgr.getImage("info_btn_2")) {
			@Override
			public void down(int handle) {
				InfoScene.this.showIndex = 1;
			}
		};
		helpBtn.setMoveAction(-1);
		addChild(helpBtn);
		aboutBtn = new Button(230, 73, t3.imgMgr.getImage("info_btn_1")) {

			@Override
			public void down(int handle) {
				InfoScene.this.showIndex = 0;
			}
		};
		aboutBtn.setMoveAction(-1);
		addChild(aboutBtn);
	}

	public void init() {
		bg = t3.imgMgr.getImage("info_bg");
		infoImgs=new Image[2];
		infoImgs[0]=t3.imgMgr.getImage("info_for_about");
		infoImgs[1]=t3.imgMgr.getImage("info_for_help");
	}
	/**
	 * No range check here: paint indexes infoImgs with this value, so anything but 0 or 1 throws
	 * on the next draw.
	 */
	public void setShowIndex(int index){
		showIndex=index;
	}
	@Override
	public void enter() {

	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {
		if (!CoverScene.instance.MUSIC)
			t3.gameAudio.setMute(true);
	}

	@Override
	public void resume() {
		if (!CoverScene.instance.MUSIC)
			t3.gameAudio.setMute(false);
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(bg, 0, 0, 0, 0, 1, 1, 0, -1);
		g.drawImagef(infoImgs[showIndex], 400, 240, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {

	}

	@Override
	public void action_end(int id) {

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		// Returns true only for the back key, marking the event handled; every other key returns
		// false.
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			gotoScene("cover", true);
			break;
		default:
			flag = false;
		}
		return flag;
	}

}
