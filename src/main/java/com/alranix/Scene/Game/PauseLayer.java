/*
 * Pause overlay shared by both game modes, where UILayer.currentModel picks whether its buttons
 * act on MainScene (1) or SHGameScene (2), each of which owns a pause layer. The continue button
 * hides the current mode's pause layer. The back button leaves for the cover scene, resets that
 * scene, swaps the loop music back to the menu track and calls setWhat(0) on the shop. The static
 * isShow follows whichever instance last showed or hid, and while it is true every touch is
 * reported as handled.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Scene.SHGame.SHGameScene;
import com.alranix.Scene.Shop.ShopScene;

public class PauseLayer extends Layer {
	/**
	 * Static, so one flag is shared by every PauseLayer instance.
	 */
	public static boolean isShow;
	Image bg;
	public PauseLayer(float x, float y, float w, float h, float offsetRateW,
			float offsetRateH) {
		super(x, y, w, h, offsetRateW, offsetRateH);
		bg = t3.imgMgr.getImage("pause_bg");
		Button conBtn = new Button(width() / 2,  height() / 2 - 30, t3.imgMgr.getImage("pause_btn1")) {
			@Override
			public void down(int handle) {
				if (UILayer.currentModel==1) {
					MainScene.instance.pauseLayer.hide(true);
				}else if (UILayer.currentModel==2) {
					SHGameScene.instance.pauseLayer.hide(true);
				}
			}
		};
		conBtn.setMoveAction(-1);
		addChild(conBtn);

		Button backBtn = new Button( width() / 2, height() / 2 + 30, t3.imgMgr.getImage("pause_btn2")) {

			@Override
			public void down(int handle) {
				if (UILayer.currentModel==1) {
					MainScene.instance.gotoScene("cover", true);
					MainScene.instance.resetData();
				}else if (UILayer.currentModel==2) {
					SHGameScene.instance.gotoScene("cover", true);
					SHGameScene.instance.resetData();
				}
				// Both mode loops are paused whichever mode was active, before the menu loop is
				// set to loop and started.
				t3.gameAudio.pauseSound("shloopmusic");
				t3.gameAudio.pauseSound("zsloopmusic");
				t3.gameAudio.get("menuloopmusic").setLooping(true);
				t3.gameAudio.playSound("menuloopmusic");
				ShopScene.instance.setWhat(0);
			};
		};
		backBtn.setMoveAction(-1);
		addChild(backBtn);
		 // The layer starts hidden, which also clears isShow.
		 hide(true);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.drawImagef(bg, width() / 2, height() / 2, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	@Override
	public void show(boolean is_play_action) {
		super.show(is_play_action);
		isShow = true;
	}
	@Override
	public void hide(boolean is_play_action) {
		super.hide(is_play_action);
		isShow = false;
	}
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// Returns the flag without calling the base Layer, so the result depends only on isShow.
		return isShow ;
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Layer#OnTouchMoved(int, float, float)
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return isShow ;
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Layer#OnTouchReleased(int, float, float)
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return isShow ;
	}
	
}
