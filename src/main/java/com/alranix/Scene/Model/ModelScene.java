/*
 * Mode selection screen with two ModelButtons; each frame, upDate turns their flags into one
 * exclusive choice and, once the chosen button reports a perform, switches scene. currentSelect is
 * -1 until a button is first pressed, then 0 or 1, and choosing one resets the other so only one
 * shows its selected image. The second mode is entered only when mapLayer.passAll() on the normal
 * map returns true. Showing or hiding the scene resets all selection state, and the back key goes
 * to the "shop" scene.
 */
package com.alranix.Scene.Model;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.alranix.Scene.Cover.CoverScene;
import com.alranix.Scene.Game.MainScene;
import com.alranix.Scene.Game.UILayer;
import com.alranix.Scene.NormalMap.NormalMapScene;
import com.alranix.Scene.SHGame.SHGameScene;

public class ModelScene extends Scene {
	Image bgImg;
	ModelButton[] modelBtns;
	Image modelName1, modelName2;
	/**
	 * -1 means nothing selected; 0 or 1 is the index of the selected button.
	 */
	int currentSelect = -1;

	public ModelScene(String name) {	
		super(name);
		modelBtns = new ModelButton[2];

	}

	public void init() {
		bgImg = t3.imgMgr.getImage("model_bg");
		modelName1 = t3.imgMgr.getImage("modelName1");
		modelName2 = t3.imgMgr.getImage("modelName2");
		// Buttons are built in init, not the constructor, so init must run before upDate, reset,
		// show or hide touch modelBtns.
		modelBtns[0] = new ModelButton(200, 270, t3.imgMgr
				.getImage("level_zhanshou2"), t3.imgMgr
				.getImage("level_zhanshou1"));
		modelBtns[0].setMoveAction(-1);
		addChild(modelBtns[0]);
		modelBtns[1] = new ModelButton(600, 270, t3.imgMgr
				.getImage("level_shenghua2"), t3.imgMgr
				.getImage("level_shenghua1"));
		modelBtns[1].setMoveAction(-1);
		addChild(modelBtns[1]);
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
		g.drawImagef(bgImg, 0, 0, 0, 0, 1, 1, 0, -1);
		g.drawImagef(modelName1, 50, 108, 0, 0, 1, 1, 0, -1);
		g.drawImagef(modelName2, 450, 108, 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
		// Example: button 1 is selected (currentSelect 1) and the user presses button 0 once; its
		// doubleClick is now true, so button 1 is reset and currentSelect becomes 0. The second
		// block then sees button 1's doubleClick false and leaves things as they are.
		if (currentSelect == 1 || currentSelect == -1) {
			if (modelBtns[0].getDoubleClick()) {
				modelBtns[1].reset();
				currentSelect = 0;
			}
		}
		if (currentSelect == 0 || currentSelect == -1) {
			if (modelBtns[1].getDoubleClick()) {
				modelBtns[0].reset();
				currentSelect = 1;
			}
		}
		for (int index = 0; index < modelBtns.length; index++) {
			// A perform counts only for the currently selected button; a perform flag on the other
			// one is ignored.
			if (modelBtns[index].getPerform()&&currentSelect==index) {
				switch (index) {
				case 0:
					gotoScene("map", true);
					MainScene.instance.enemyManager.cleanAll();
					UILayer.currentModel=1;
					break;
				case 1:
					// When passAll() is false, t3.message("1") is called and no scene change
					// happens; break leaves only the switch, so the log and reset below still run
					// and the user must select again.
					if (!NormalMapScene.instance.mapLayer.passAll()) {
						t3.message("1");
						break;
					}
					gotoScene("shgame",true);
					SHGameScene.instance.timeLayer.show(true);
					SHGameScene.instance.biochemicalLayer.cleanAll();
					UILayer.currentModel=2;
					t3.gameAudio.pauseSound("menuloopmusic");
					t3.gameAudio.get("shloopmusic").setLooping(true);
					t3.gameAudio.playSound("shloopmusic");
					break;
				}
				log.e("进入模式：" + index);
				// Clears both buttons and currentSelect so the same perform is not handled again
				// on the next frame.
				reset();
			}
		}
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
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			gotoScene("shop", true);
			break;
		default:
			flag = false;
		}
		return flag;
	}

	@Override
	public void show(boolean is_play_action) {
		super.show(is_play_action);
		// Each time the scene is shown or hidden the selection starts over.
		reset();
	}

	@Override
	public void hide(boolean is_play_action) {
		super.hide(is_play_action);
		reset();
	}

	public void reset() {// 重置
		modelBtns[0].reset();
		modelBtns[1].reset();
		currentSelect=-1;
	}
}
