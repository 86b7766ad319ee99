/*
 * Runs the shop screen. The constructor stacks the item list, category buttons and gun display
 * layers, init adds the navigation and purchase buttons, and paint draws the background and money
 * balance. Other classes reach the scene and its layers through the static instance. The what
 * field records how the player arrived and decides where the play button goes; both back paths
 * reset it to 0. Item purchases check DataControl's balance before changing it, while coin packs
 * go through an Android dialog that calls Main.instance.buyApp.
 */
package com.alranix.Scene.Shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.alranix.Enter.DataControl;
import com.alranix.Enter.Main;
import com.alranix.Scene.Cover.CoverScene;
import com.alranix.Scene.Game.MainScene;
import com.alranix.Scene.Game.UILayer;
import com.alranix.Scene.SHGame.SHGameScene;

public class ShopScene extends Scene {
	// 保存自己的引用
	public static ShopScene instance;

	Image bgImg;// 背景图片
	Image moneyNum;// 金额数字图片
	Image moneyIco;// 金钱图标图片
	SelectLayer selectLayer;// 选择面板层
	ChangeLayer changeLayer;// 更变层
	ShowGunLayer gunLayer;// 显示枪支层
	/**
	 * 0 sends the play button to the model scene; 1 sends it straight to the game scene chosen by
	 * UILayer.currentModel. Set through setWhat.
	 */
	int what; // 从哪里来到商城的

	private String[] coinOptions = new String[] { "购买100金币", "购买200金币",
			"购买400金币", "购买550金币", "购买750金币", "购买1000金币" };

	public ShopScene(String name) {
		super(name);

		// 保存自己的引用
		instance = this;

		// 背景图
		bgImg = t3.imgMgr.getImage("shop_bg");
		// 金额数字、图标
		moneyNum = t3.imgMgr.getImage("moneyNumN");
		moneyIco = t3.imgMgr.getImage("moneyICO");

		// 选择面板、更变层，显示枪支层
		selectLayer = new SelectLayer(0, 0, 800, 480, 0, 0);
		addChild(selectLayer);
		changeLayer = new ChangeLayer(0, 0, 800, 480, 0, 0);
		addChild(changeLayer);
		gunLayer = new ShowGunLayer(0, 0, 800, 480, 0, 0);
		addChild(gunLayer);

		what = 0;
	}

	@Override
	public void init() {
		Button btn;// 按钮

		// 返回键
		btn = new Button(110, 405, t3.imgMgr.getImage("shopBtn1")) {
			@Override
			public void down(int handle) {
				ShopScene.this.what = 0;
				// Both back routes, this button and the Back key release, reset what and
				// MainScene's data before going to the person scene.
				MainScene.instance.resetData();
				ShopScene.this.gotoScene("person", true);
			}
		};
		btn.setMoveAction(-1);
		addChild(btn);

		// 游戏按钮
		btn = new Button(670, 405, t3.imgMgr.getImage("shopBtn2")) {
			// 当此按钮被点击后
			@Override
			public void down(int handle) {
				// 设置两个游戏场景使用的武器和雷包
				MainScene.instance.playLayer.setBgunIndex(ShopScene.instance.selectLayer
						.getMainWeapons().ID);
				MainScene.instance.playLayer.setGunIndex(ShopScene.instance.selectLayer
						.getMainWeapons().ID);
				MainScene.instance.playLayer.setSgunIndex(ShopScene.instance.selectLayer
						.getAuxiliaryWeapons().ID);
				SHGameScene.instance.playLayer.setBgunIndex(ShopScene.instance.selectLayer
						.getMainWeapons().ID);
				SHGameScene.instance.playLayer.setGunIndex(ShopScene.instance.selectLayer
						.getMainWeapons().ID);
				SHGameScene.instance.playLayer.setSgunIndex(ShopScene.instance.selectLayer
						.getAuxiliaryWeapons().ID);
				MainScene.instance.uiLayer.setBombIndex(ShopScene.instance.selectLayer.getBombIndex());
				SHGameScene.instance.uiLayer.setBombIndex(ShopScene.instance.selectLayer.getBombIndex());
				// When what is 1, the target depends on UILayer.currentModel: 1 starts the zs loop
				// in game and 2 the sh loop in shgame. Any other value leaves the shop open.
				if (ShopScene.this.what == 0) {
					ShopScene.this.gotoScene("model", true);
				} else if (ShopScene.this.what == 1) {
					if (UILayer.currentModel == 1) {
						ShopScene.this.gotoScene("game", true);
						t3.gameAudio.pauseSound("menuloopmusic");
						t3.gameAudio.get("zsloopmusic").setLooping(true);
						t3.gameAudio.playSound("zsloopmusic");
					} else if (UILayer.currentModel == 2) {
						ShopScene.this.gotoScene("shgame", true);
						t3.gameAudio.pauseSound("menuloopmusic");
						t3.gameAudio.get("shloopmusic").setLooping(true);
						t3.gameAudio.playSound("shloopmusic");
					}

				}
			}
		};
		btn.setMoveAction(-1);
		addChild(btn);

		// 购买弹药按钮
		btn = new Button(400, 405, t3.imgMgr.getImage("shopBtn3")) {
			@Override
			public void down(int handle) {
				// The balance must cover the 500 cost first; otherwise only the message is shown
				// and nothing changes.
				if (DataControl.getMoney() >= 500) {
					DataControl.setMaxBullet(100);
					DataControl.setMoney(-500);
				} else {
					t3.message("3");//金额不足
				}
			}
		};
		btn.setMoveAction(-1);
		addChild(btn);

		// 购买炸弹
		btn = new Button(230, 74, t3.imgMgr.getImage("buyBombBtn")) {
			@Override
			public void down(int handle) {
				// Bombs and medical kits each cost 100 and add one; setMoney receives the negative
				// cost, as with ammo.
				if (DataControl.getMoney() >= 100) {
					DataControl.setBombNum(1);
					DataControl.setMoney(-100);
				} else {
					t3.message("3");//金额不足
				}
			}
		};
		btn.setMoveAction(-1);
		addChild(btn);

		// 购买医疗包
		btn = new Button(350, 74, t3.imgMgr.getImage("buyAidBtn")) {
			@Override
			public void down(int handle) {
				if (DataControl.getMoney() >= 100) {
					DataControl.setAidNum(1);
					DataControl.setMoney(-100);
				} else {
					t3.message("3");//金额不足
				}
			}
		};
		btn.setMoveAction(-1);
		addChild(btn);

		// 购买游戏币
		btn = new Button(470, 74, t3.imgMgr.getImage("buyMoneyBtn")) {
			@Override
			public void down(int handle) {

				// AlertDialog must be built on Android's UI thread, so the dialog is posted to the
				// main looper rather than created directly in the button callback.
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						new AlertDialog.Builder(MainGame.d_activity)
								.setTitle("金币兑换")
								.setItems(ShopScene.this.coinOptions,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// which is the tapped row of coinOptions, so
												// reordering that array changes what buyApp
												// receives.
												Main.instance.buyApp(which);
											}
										}).setNegativeButton("取消", null).show();
					}
				});
			}
		};
		btn.setMoveAction(-1);
		addChild(btn);

	}

	@Override
	public void enter() {
	}

	@Override
	public void exit() {
	}

	@Override
	public void pause() {
		// Muting is changed here only when CoverScene's MUSIC flag is false.
		if (!CoverScene.instance.MUSIC) {
			t3.gameAudio.setMute(true);
		}
	}

	@Override
	public void resume() {
		if (!CoverScene.instance.MUSIC) {
			t3.gameAudio.setMute(false);
		}
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(bgImg, 0, 0, 0, 0, 1, 1, 0, -1);
		g.drawImagef(moneyIco, 550, 74, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawNumber(moneyNum, 575, 72, 0, 0.5f, 1, 1, 0,
				DataControl.getMoney(), 0, -1);

	}

	@Override
	public void upDate() {
	}

	@Override
	public void show(boolean is_play_action) {
		// gunLayer is also shown explicitly, so its show action runs along with the scene's.
		super.show(is_play_action);
		gunLayer.show(is_play_action);
	}

	@Override
	public void action_end(int id) {
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// Scene-level touches and key presses are not consumed here; only the Back key release is
		// handled below.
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			what = 0;
			MainScene.instance.resetData();
			gotoScene("person", true);
			return true;
		}
		return false;
	}
	
	public void setWhat(int what){
		this.what = what;
	}
}
