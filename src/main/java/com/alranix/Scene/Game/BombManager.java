/*
 * Layer that keeps up to ten live bombs in fixed slots. createBomb fills the first empty slot.
 * upDate advances each bomb while no pause, lose, win or teacher overlay is shown, and frees a
 * slot once its bomb is destroyed. paint draws the bombs still held.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Scene.SHGame.SHGameScene;

public class BombManager extends Layer{

	Bomb[] bombs;
	Image[] bombImg=new Image[3];
	
	public BombManager(float x, float y, float w, float h, float width,
			float height) {
		super(x, y, w, h, width, height);
		
		bombImg[0]=t3.imgMgr.getImage("shop_lei_1");
		bombImg[1]=t3.imgMgr.getImage("shop_lei_2");
		bombImg[2]=t3.imgMgr.getImage("shop_lei_3");
		
		bombs=new Bomb[10];
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		
		for(int i=0;i<bombs.length;i++){
			if(bombs[i]!=null)
				bombs[i].paint(g);
		}
	}
	
	@Override
	public void upDate() {
		super.upDate();
		
		if(!PauseLayer.isShow&&!LoseLayer.isShow&&!WinLayer.isShow&&!TeacherLayer.isShow){
		for(int i=0;i<bombs.length;i++){
			if(bombs[i]!=null){
				bombs[i].upData();
				if(bombs[i].isDestroy)
					bombs[i]=null;
			}
		}
		}
	}
	
	/**
	 * Drops every bomb at once, without effects or damage.
	 */
	public void cleanAll(){
		for(int i=0;i<bombs.length;i++){
			if(bombs[i]!=null){
				bombs[i]=null;
			}
		}
	}
	
	
	/**
	 * index chooses one of the three images, and the landing y is the starY of the current mode's
	 * play layer. When all ten slots are full the request is dropped. A mode other than 1 or 2
	 * creates nothing but still stops at the first free slot.
	 */
	public void createBomb(int index){
		for(int i=0;i<bombs.length;i++){
			if(bombs[i]==null){
				if(UILayer.currentModel==1)
					bombs[i]=new Bomb(bombImg[index],MainScene.instance.playLayer.starY);
				if(UILayer.currentModel==2)
					bombs[i]=new Bomb(bombImg[index],SHGameScene.instance.playLayer.starY);
				break;
			}
		}
	}
}
