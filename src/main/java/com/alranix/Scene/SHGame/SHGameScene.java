/*
 * Scene for this game mode. The constructor stores itself as the static instance, requests two
 * timers, one for total run time and one for spawn spacing, and builds ten full-screen layers.
 * BiochemicalManager reads both timers and reaches effectLayer, uiLayer and winLayer through
 * instance. resetData hides overlays and clears enemies and bombs before a round.
 */
package com.alranix.Scene.SHGame;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.alranix.Scene.Cover.CoverScene;
import com.alranix.Scene.Game.BombManager;
import com.alranix.Scene.Game.LoseLayer;
import com.alranix.Scene.Game.PauseLayer;
import com.alranix.Scene.Game.PlayLayer;
import com.alranix.Scene.Game.ReLoadLayer;
import com.alranix.Scene.Game.TimeLayer;
import com.alranix.Scene.Game.UILayer;
import com.alranix.Scene.Game.WinLayer;

public class SHGameScene extends Scene{

	public static SHGameScene instance;
	/**
	 * Timer ids from request_timer, kept static so other classes can reach them; each new scene
	 * replaces them.
	 */
	public static int createTime;
	public static int runTimeForSH;
	Image bg;
	
	public UILayer uiLayer;
	public TimeLayer timeLayer;
	public PlayLayer playLayer;
	public ReLoadLayer reLoadLayer;
	public PauseLayer pauseLayer;
	public BiochemicalManager biochemicalLayer;
	public EffectManager effectLayer;
	public WinLayer winLayer;
	public LoseLayer loseLayer;
	public BombManager bombLayer;
	
	public SHGameScene(String name) {
		super(name);
		instance = this;
		runTimeForSH=t3.timerMgr.request_timer();
		createTime=t3.timerMgr.request_timer();

		uiLayer=new UILayer(0, 0, 800, 480, 0, 0);
		timeLayer=new TimeLayer(0, 0, 800, 480, 0, 0);
		playLayer=new PlayLayer(0, 0, 800, 480, 0, 0);
		reLoadLayer=new ReLoadLayer(0, 0, 800, 480, 0, 0);
		pauseLayer=new PauseLayer(0, 0, 800, 480, 0, 0);
		biochemicalLayer=new BiochemicalManager(0, 0, 800, 480, 0, 0);
		effectLayer=new EffectManager(0, 0, 800, 480, 0, 0);
		winLayer=new WinLayer(0, 0, 800, 480, 0, 0);
		// loseLayer is placed centred at 400,240 with anchor .5. It is not hidden here; resetData
		// hides it.
		loseLayer=new LoseLayer(400, 240, 800, 480, .5f, .5f,400,240);
		bombLayer=new BombManager(0, 0, 800, 480, 0, 0);
		
		// Added in this order: enemies first, then effects and bombs, with the pause, win and lose
		// overlays last.
		addChild(biochemicalLayer);
		addChild(effectLayer);
		addChild(bombLayer);
		addChild(playLayer);
		addChild(uiLayer);
		addChild(reLoadLayer);
		addChild(timeLayer);
		addChild(pauseLayer);
		addChild(winLayer);
		addChild(loseLayer);
		
		// Only these three start hidden; loseLayer and reLoadLayer stay visible until resetData
		// runs.
		timeLayer.hide(true);
		pauseLayer.hide(true);
		winLayer.hide(true);
	}
	
	@Override
	public void init() {
		bg=t3.imgMgr.getImage("shmain_bg");
	}
	public void resetData(){
		loseLayer.hide(true);
		pauseLayer.hide(true);
		timeLayer.hide(true);
		reLoadLayer.hide(true);
		
		playLayer.resetPos();
		// Besides clearing NPCs, this clears beginCreate, so nothing spawns until beginRun is
		// called again.
		biochemicalLayer.cleanAll();
		bombLayer.cleanAll();
	}
	@Override
	public void enter() {

	}

	@Override
	public void exit() {

	}

	/**
	 * The pause overlay shows only when no win or lose overlay is up; audio is muted only when
	 * CoverScene's MUSIC flag is false, and resume unmutes under the same flag.
	 */
	@Override
	public void pause() {
		/** 判断胜利没有 */
		if (!WinLayer.isShow&&!LoseLayer.isShow && !WinLayer.isShow) {
			instance.pauseLayer.show(true);
		}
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
		// The background is loaded in init, so painting relies on init having run first.
		g.drawImagef(bg, 0, 0, 0, 0, 1, 1, 0, -1);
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
		return false;
	}

}
