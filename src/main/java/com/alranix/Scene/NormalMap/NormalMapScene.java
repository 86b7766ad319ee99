/*
 * Map-selection scene that owns the rotating MapLayer and one LevelLayer per map. It exposes
 * itself through the static instance field, which MapLayer uses to reach the level layers. The
 * constructor builds and adds every layer hidden, then shows Map1's layer. After that,
 * hideLevelLayer makes sure only one level layer is visible at a time. passLevel records a
 * finished level and moves progress on within the same map or into the next one.
 */
package com.alranix.Scene.NormalMap;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.alranix.Scene.Cover.CoverScene;

public class NormalMapScene extends Scene {
	public static NormalMapScene instance;
	public MapLayer mapLayer;
	public LevelLayer[] levelLayer;

	LevelButton tmpLevelBtn;
	Image bgImg,titleImg;
	public NormalMapScene(String name) {
		super(name);
		instance = this;
		bgImg = t3.imgMgr.getImage("map_bg");
		titleImg = t3.imgMgr.getImage("map_title");
		mapLayer = new MapLayer(0, 0, 800, 480, 0, 0);
		levelLayer = new LevelLayer[4];
		levelLayer[0] = new LevelLayer(0, 0, 800, 480, 0, 0,"Map1");
        // Map1's first level gets the same checkState(1) call that passLevel gives each following
        // level.
        levelLayer[0].levelBtns[0].checkState(1);
		levelLayer[1] = new LevelLayer(0, 0, 800, 480, 0, 0,"Map2");
		levelLayer[2] = new LevelLayer(0, 0, 800, 480, 0, 0,"Map3");
		levelLayer[3] = new LevelLayer(0, 0, 800, 480, 0, 0,"Map4");
		addChild(mapLayer);
		
		levelLayer[0].hide(true);
		addChild(levelLayer[0]);
		
		levelLayer[1].hide(true);
		addChild(levelLayer[1]);
		
		levelLayer[2].hide(true);
		addChild(levelLayer[2]);
		
		levelLayer[3].hide(true);
		addChild(levelLayer[3]);
		
		levelLayer[0].show(true);
	}

	@Override
	public void init() {
		
	}

	@Override
	public void enter() {

	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {
		// Audio mute is switched around pause and resume only when CoverScene's MUSIC flag is
		// false.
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
		g.drawImagef(titleImg, 10, 10, 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
	}

	@Override
	public void action_end(int id) {

	}

	@Override
	public boolean OnTouchPressed(int Handle, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int Handle, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int Handle, float x, float y) {
		
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		if ( keyCode == KeyEvent.KEYCODE_BACK) {
			gotoScene("model", true);
			return true;
		}
		return false;
	}
	
	public void hideLevelLayer(int index)
	{
		// Any index outside 0..3, such as the -1 that getCurrentMapIndex can return, hides every
		// layer.
		for(int i=0;i<levelLayer.length;++i)
		{
			if(i == index)
			{
				levelLayer[i].show(true);
			}
			else {
				levelLayer[i].hide(true);
			}
		}
	}
	
	public void setTmpBtn(LevelButton tmpBtn)
	{
		this.tmpLevelBtn = tmpBtn;
	}
	
	public void passLevel(int mIndex,int lIndex,int starNum)
	{
		//mIndex->多少张图了
		//lIndex->当前关卡
		int nextMapIndex = mIndex + 1;
		// Level 4 is treated as the last level of a map. Before it, the next level in the same map
		// gets checkState(1); at level 4, the next map is opened instead. For example, mIndex 3
		// with lIndex 4 gives nextMapIndex 4, which openMap ignores and the bound check below
		// skips.
		if(lIndex != 4){
			getLevelLayer(mIndex).levelBtns[lIndex+1].checkState(1);
			getLevelLayer(mIndex).levelBtns[lIndex].checkStar(starNum);
			
		}else{
			getLevelLayer(mIndex).levelBtns[lIndex].checkStar(starNum);
			instance.mapLayer.openMap(nextMapIndex);
			if(nextMapIndex < levelLayer.length){
				getLevelLayer(nextMapIndex).levelBtns[0].checkState(1);
			}
		}
	}
	
	public LevelLayer getLevelLayer(int index){
		return levelLayer[index];
	}

}
