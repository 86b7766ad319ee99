/*
 * Builds the shooting scene for the mode that UILayer.currentModel calls 1, and publishes it
 * through the static instance, which PauseLayer and PlayLayer use to reach its layers. The
 * constructor creates thirteen 800 by 480 layers and attaches them in a fixed order. The scene's
 * own paint and update are empty and its input callbacks return false, so the work is done by
 * those children. resetZSData puts the round back to its starting state and is reached through
 * resetData, as PauseLayer's back button does after gotoScene. pause and resume pair up on the
 * audio mute when the cover scene's MUSIC flag is false.
 */
package com.alranix.Scene.Game;

import android.view.KeyEvent;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.alranix.Scene.Cover.CoverScene;
import com.alranix.Scene.SHGame.EffectManager;

public class MainScene extends Scene {
	/**
	 * Set on each construction, so the latest MainScene is the one every static reference reaches.
	 */
	public static MainScene instance;
	public UILayer uiLayer;
	public BackBuildLayer backLayer;
	public ForwardBuildLayer forwardLayer;
	public EnemyManager enemyManager;
	public PlayLayer playLayer;
	public ReLoadLayer reLoadLayer;
	public TimeLayer timeLayer;
	public PauseLayer pauseLayer;
	public LoseLayer loseLayer;
	public WinLayer winLayer;
	public EffectManager effectLayer;
	public BombManager bombLayer;
	public TeacherLayer teacherLayer;
	/**
	 * Timer handle requested from t3.timerMgr, held statically and replaced whenever a new
	 * MainScene is built.
	 */
	public static int runTime;
	/**
	 * Map and level indexes stored by setMapInfo and read back through getMapIndex and
	 * getLevelIndex.
	 */
	int mIndex,lIndex;
	

	public MainScene(String name) {
		super(name);
		setMaxTouchCount(2);
		runTime = t3.timerMgr.request_timer();
		// instance is assigned before any layer exists, so layer code that reads
		// MainScene.instance already finds this scene.
		instance = this;
		uiLayer = new UILayer(0, 0, 800, 480, 0, 0);
		backLayer = new BackBuildLayer(0, 0, 800, 480, 0, 0);
		forwardLayer = new ForwardBuildLayer(0, 0, 800, 480, 0, 0);
		enemyManager = new EnemyManager(0, 0, 800, 480, 0, 0);
		playLayer = new PlayLayer(0, 0, 800, 480, 0, 0);
		reLoadLayer = new ReLoadLayer(0, 0, 800, 480, 0, 0);
		timeLayer = new TimeLayer(0, 0, 800, 480, 0, 0);
		pauseLayer = new PauseLayer(0, 0, 800, 480, 0, 0);
		// Unlike the others, the lose layer is placed at the screen centre with a 0.5, 0.5 anchor
		// and takes two extra arguments, 400 and 240.
		loseLayer = new LoseLayer(400, 240, 800, 480, 0.5f, 0.5f,400 , 240);
		winLayer = new WinLayer(0, 0, 800, 480, 0, 0);
		effectLayer = new EffectManager(0, 0, 800, 480, 0, 0);
		bombLayer = new BombManager( 0, 0, 800, 480, 0, 0);
		teacherLayer = new TeacherLayer(0, 0, 800, 480, 0, 0);
		// Every created layer is attached exactly once here, backLayer first and teacherLayer
		// last.
		addChild(backLayer);
		addChild(enemyManager);
		addChild(forwardLayer);
		addChild(bombLayer);
		addChild(playLayer);
		addChild(uiLayer);
		addChild(reLoadLayer);
		addChild(pauseLayer);
		addChild(timeLayer);
		addChild(loseLayer);
		addChild(winLayer);
		addChild(effectLayer);
		addChild(teacherLayer);
	}
	
	@Override
	public void show(boolean is_play_action) {
		super.show(is_play_action);
	}

	public void resetData(){
		resetZSData();
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#init()
	 */
	@Override
	public void init() {
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#enter()
	 */
	@Override
	public void enter() {

	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#exit()
	 */
	@Override
	public void exit() {

	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#pause()
	 */
	@Override
	public void pause() {
		// The pause overlay is shown only while neither the win nor the lose layer is up, so
		// pausing after a round has ended leaves that result screen alone.
		if (!WinLayer.isShow && !LoseLayer.isShow &&  !WinLayer.isShow)
			instance.pauseLayer.show(true);
		// The mute is changed only when CoverScene's MUSIC flag is false, and resume reverses the
		// same change under the same test.
		if (!CoverScene.instance.MUSIC) {
			t3.gameAudio.setMute(true);
		}
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#resume()
	 */
	@Override
	public void resume() {
		if (!CoverScene.instance.MUSIC) {
			t3.gameAudio.setMute(false);
		}
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#paint(com.t3.t3window.Graphics)
	 */
	@Override
	public void paint(Graphics g) {

	}

	@Override
	public void upDate() {

	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#action_end(int)
	 */
	@Override
	public void action_end(int id) {

	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#OnTouchPressed(int, float, float)
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// The scene handles no input itself; PauseLayer, PlayLayer and ReLoadLayer override these
		// callbacks for their own touches.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#OnTouchMoved(int, float, float)
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#OnTouchReleased(int, float, float)
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#KeyPressed(int, android.view.KeyEvent)
	 */
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Scene#KeyReleased(int, android.view.KeyEvent)
	 */
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	
	/**
	 * Hides the time, lose and pause overlays, stops enemy creation through the static
	 * EnemyManager.Begin_Create flag, clears enemies and bombs, and recentres the sight through
	 * PlayLayer.resetPos. The win and reload layers are left as they are.
	 */
	public void resetZSData() {
		timeLayer.hide(true);
		loseLayer.hide(true);
		EnemyManager.Begin_Create = false;
		pauseLayer.hide(true);
		enemyManager.cleanAll();
		bombLayer.cleanAll();
		playLayer.resetPos();
	}
	public void resetSHData(){
		
	}
	public void setMapInfo(int mapIndex,int levelIndex){
		mIndex = mapIndex;
		lIndex = levelIndex;
	}
	public int getMapIndex(){
		return mIndex;
	}
	public int getLevelIndex(){
		return lIndex;
	}
}
