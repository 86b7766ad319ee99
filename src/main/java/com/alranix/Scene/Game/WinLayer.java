/*
 * Shows the results after a level: the run time as minutes and seconds, and an accuracy percentage
 * that counts up by one per update toward killNum/fireNum*100. When the count reaches its target,
 * a tip image and the medal layer appear. A press and release after that goes to the map in mode
 * 1, or to the shop in mode 2. Leaving resets the player's position and clears the static kill and
 * fire counters, which hide also zeroes. While shown, every touch is taken.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Scene.SHGame.SHGameScene;
import com.alranix.Scene.Shop.ShopScene;

public class WinLayer extends Layer {
	Image bg = t3.imgMgr.getImage("win_bg");
	Image numImg = t3.imgMgr.getImage("winnumN");
	Image tipImgs[] = new Image[4];
	Image MEDALSImg[];
	public int minutes;
	public int seconds;
	int srcData;
	int targetData;
	boolean showTip;
	/**
	 * Stays false until the count-up finishes, so presses during the animation cannot start a tap.
	 */
	boolean beginClick;
	boolean beginTime;
	public static boolean isShow;
	boolean isClick;
	int tipIndex;
	MEDALSLayer medalsLayer;
	int MEDALSIndex;
	public static float killNum;
	public static float fireNum;
	public static int levelTime;

	public WinLayer(float xx, float yy, float ww, float hh, float ax, float ay) {
		super(xx, yy, ww, hh, ax, ay);
		tipImgs[0] = t3.imgMgr.getImage("win_tip1");
		tipImgs[1] = t3.imgMgr.getImage("win_tip2");
		tipImgs[2] = t3.imgMgr.getImage("win_tip3");
		tipImgs[3] = t3.imgMgr.getImage("win_tip4");

		MEDALSImg = new Image[3];
		MEDALSImg[0] = t3.imgMgr.getImage("win_tong");
		MEDALSImg[1] = t3.imgMgr.getImage("win_yin");
		MEDALSImg[2] = t3.imgMgr.getImage("win_jin");

		// hide runs before medalsLayer exists, which is possible because hide does not touch it.
		// It also zeroes the static counters at creation.
		hide(true);

		medalsLayer = new MEDALSLayer(520, 240, MEDALSImg, 0.5f, 0.5f);
		this.addChild(medalsLayer);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.drawImagef(bg, this.width() / 2, this.height() / 2, 0.5f, 0.5f,
				1.0f, 1.0f, 0, -1);
		g.drawNumber(numImg, 350, 225, 0, 0, 1, 1, 0, srcData, 0, -1);
		g.drawNumber(numImg, 280, 185, 0, 0, 1, 1, 0, minutes, 0, -1);
		g.drawNumber(numImg, 345, 185, 0, 0, 1, 1, 0, seconds, 0, -1);
		if (showTip) {
			g.drawImagef(tipImgs[tipIndex], this.width() / 2 - 20,
					this.height() / 2 + 60, 0.5f, 0.5f, 1.0f, 1.0f, 15, -1);
		}
	}

	@Override
	public void upDate() {
		super.upDate();
		if (beginTime) {
			// One step per update; for example, a target of 85 takes 85 updates. With a target of
			// 0 the first update makes 1, which is clamped back to 0.
			srcData++;
			if (srcData >= targetData) {
				srcData = targetData;
				beginTime = false;
				showTip = true;
				beginClick = true;
				medalsLayer.show(true);
			}
		}
	}

	public void setRunTime(int time) {
		// Integer division throughout; for example, 125000 gives 125 seconds, shown as 2 minutes
		// and 5 seconds.
		int timeS = time / 1000;
		minutes = timeS / 60;
		seconds = timeS % 60;
	}

	/**
	 * This overload only sets the indices; it does not reset srcData, compute targetData or start
	 * the count-up.
	 */
	public void show(boolean is_play_action, int tipIndex, int MEDALSIndex) {
		super.show(is_play_action);
		isShow = true;
		this.tipIndex = tipIndex;
		this.MEDALSIndex = MEDALSIndex;
	}

	public void show(boolean is_play_action) {
		super.show(is_play_action);
		isShow = true;
		srcData = 0;
		// Example: 17 kills from 20 shots gives 85, which selects tip 2 and medal index 1. Values
		// of 50 or below, or above 100, select tip 0 and leave the medal index as it was.
		targetData = (int) (killNum / fireNum * 100);
		if (targetData == 100) {
			this.tipIndex = 3;
			medalsLayer.setIndex(2);
		} else if (targetData > 70 && targetData <= 99) {
			this.tipIndex = 2;
			medalsLayer.setIndex(1);
		} else if (targetData > 50 && targetData <= 70) {
			this.tipIndex = 1;
			medalsLayer.setIndex(0);
		} else {
			this.tipIndex = 0;
		}
		beginTime = true;
	}

	public void hide(boolean is_play_action) {
		super.hide(is_play_action);
		fireNum = 0;
		killNum = 0;
		isShow = false;
		isClick = false;
		beginClick = false;
		showTip = false;
		beginTime = false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		if (isShow) {
			if (beginClick) {
				isClick = true;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		if (isShow) {
			return true;
		}
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		if (isShow) {
			if (isClick) {
				// Both branches hide the medal layer and the scene's win layer, switch scenes,
				// reset the player's position and zero the counters. Mode 2 also clears the
				// biochemical layer and shows the time layer, which starts a new countdown.
				if (UILayer.currentModel == 1) {
					medalsLayer.hide(true);
					MainScene.instance.winLayer.hide(true);
					MainScene.instance.gotoScene("map", true);
					ShopScene.instance.setWhat(0);
					MainScene.instance.playLayer.resetPos();
					killNum = 0;
					fireNum = 0;
				} else if (UILayer.currentModel == 2) {
					medalsLayer.hide(true);
					SHGameScene.instance.winLayer.hide(true);
					ShopScene.instance.setWhat(1);
					SHGameScene.instance.gotoScene("shop", true);
					SHGameScene.instance.playLayer.resetPos();
					SHGameScene.instance.biochemicalLayer.cleanAll();
					SHGameScene.instance.timeLayer.show(true);
					killNum = 0;
					fireNum = 0;
				}
			}
			return true;
		}
		return false;
	}

}
