/*
 * Shows a loss popup that scales in and offers two buttons, replay and back to the cover. Each
 * button branches on UILayer.currentModel (1 or 2) to reset that mode's scene: replay clears the
 * enemies and restores HP to 172, and back leaves for the cover scene and switches to the menu
 * music. The static isShow follows show and hide, and the touch handlers return it.
 */
package com.alranix.Scene.Game;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Scene.SHGame.SHGameScene;
import com.alranix.Scene.Shop.ShopScene;

public class LoseLayer extends Layer {

	ComboAction showAction;
	Image bgImg;
	float x, y;
	public static boolean isShow;

	public LoseLayer(float this_x, float this_y, float width, float height,
			float anchor_x, float anchor_y, float x, float y) {
		super(this_x, this_y, width, height, anchor_x, anchor_y);
		this.x = x;
		this.y = y;
		showAction = t3.cactMgr.create(true);
		// Shrinks from double size to normal size over 500 time units whenever the layer is shown
		// with its action.
		showAction.addAction(Scale.To(new Vector2(2f, 2f), new Vector2(1f, 1f),
				500, 0));
		this.set_show_action(showAction.getID());
		bgImg = t3.imgMgr.getImage("lose_bg");
		Button reBtn = new Button(this.width() / 2 - 140,
				this.height() / 2 + 75, t3.imgMgr.getImage("replayBtn")) {

			@Override
			public void down(int d_handle) {
				// Replay resets HP and shows the time layer again instead of spawning directly.
				if (UILayer.currentModel == 1) {
					MainScene.instance.loseLayer.hide(true);
					MainScene.instance.enemyManager.cleanAll();
					MainScene.instance.uiLayer.setHP(172);
					MainScene.instance.timeLayer.show(true);
				} else if (UILayer.currentModel == 2) {
					SHGameScene.instance.biochemicalLayer.cleanAll();
					SHGameScene.instance.loseLayer.hide(true);
					SHGameScene.instance.uiLayer.setHP(172);
					SHGameScene.instance.timeLayer.show(true);
				}
			}
		};
		// -1 turns off the button's move action.
		reBtn.setMoveAction(-1);
		addChild(reBtn);
		Button backBtn = new Button(this.width() / 2 + 140,
				this.height() / 2 + 75, t3.imgMgr.getImage("backBtn1")) {

			@Override
			public void down(int d_handle) {
				// Back stops the mode's looping track and starts the menu track with looping
				// turned on.
				if (UILayer.currentModel == 1) {
					MainScene.instance.gotoScene("cover", true);
					ShopScene.instance.setWhat(0);
					MainScene.instance.resetData();
					MainScene.instance.uiLayer.setHP(172);
					t3.gameAudio.pauseSound("zsloopmusic");
					t3.gameAudio.get("menuloopmusic").setLooping(true);
					t3.gameAudio.playSound("menuloopmusic");
				} else if (UILayer.currentModel == 2) {
					SHGameScene.instance.gotoScene("cover", true);
					ShopScene.instance.setWhat(0);
					SHGameScene.instance.resetData();
					SHGameScene.instance.uiLayer.setHP(172);
					t3.gameAudio.pauseSound("shloopmusic");
					t3.gameAudio.get("menuloopmusic").setLooping(true);
					t3.gameAudio.playSound("menuloopmusic");
				}
			}
		};
		backBtn.setMoveAction(-1);
		this.addChild(backBtn);
		// Starts hidden, which also sets isShow to false through the override below.
		this.hide(true);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.drawImagef(bgImg, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
	}

	public void show(boolean isPlayAction) {
		super.show(isPlayAction);
		isShow = true;
	}

	@Override
	public void hide(boolean isPlayAction) {
		super.hide(isPlayAction);
		isShow = false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// While shown, the layer reports every touch as handled; once hidden, it lets touches
		// pass.
		return isShow;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return isShow;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return isShow;
	}

}
