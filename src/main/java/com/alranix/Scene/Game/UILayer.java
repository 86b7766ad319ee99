/*
 * Builds the in-game HUD: buttons for bomb, reload, first aid, pause, shop, fire, gun change and
 * star, plus counters read from DataControl and a clipped health bar. Every button handler that
 * uses a scene sends the action to MainScene.instance when the static currentModel is 1 and to
 * SHGameScene.instance when it is 2, so currentModel must be set before any press. The static
 * PlayHP holds health as a pixel width of the health image. setHP clamps it and, at zero, shows
 * the active scene's lose layer. The constructor stores itself in the static instance.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Enter.DataControl;
import com.alranix.Scene.SHGame.SHGameScene;
import com.alranix.Scene.Shop.ShopScene;

public class UILayer extends Layer{
	Image numImg;
	Image liftBarImg;
	Image liftImg;
	Image barImg;
	Image moneyImg;
	Image boomIco;
	Image bulletIco;
	Image liftIco;
	/**
	 * Health in pixels. It starts at liftImg's width and serves as the scissor width when the bar
	 * is drawn, so full health shows the whole image.
	 */
	public static float PlayHP;
	FireButton fireBtn;
	/**
	 * Passed to createBomb by the bomb button and changed through setBombIndex.
	 */
	public int bombIndex;
	public static int gunBullet;
	public static int maxBullet;
	public static int currentModel;
	public static UILayer instance;
	float oldX,oldY;
	
	public UILayer(float xx, float yy, float ww, float hh, float ax, float ay) {
		super(xx, yy, ww, hh, ax, ay);
		instance=this;
		numImg=t3.imgMgr.getImage("numberN");
		liftBarImg=t3.imgMgr.getImage("main_lift");
		liftImg=t3.imgMgr.getImage("main_ui_2");
		moneyImg=t3.imgMgr.getImage("shopNumN");
		barImg=t3.imgMgr.getImage("bar");
		
		Button boomBtn=new Button(370, 35, t3.imgMgr.getImage("boom")){
			public void down(int handIndex) {
				if(currentModel==1)
				{
					// A bomb is created only while the count is above zero, and setBombNum(-1) is
					// called only after createBomb.
					if(DataControl.getBombNum()>0)
					{
						MainScene.instance.bombLayer.createBomb(bombIndex);
						DataControl.setBombNum(- 1);
					}
				}
				else if(currentModel==2)
				{
					if(DataControl.getBombNum()>0)
					{
						SHGameScene.instance.bombLayer.createBomb(bombIndex);
						DataControl.setBombNum(-1);
					}
				}
			}
		};
		boomBtn.setMoveAction(-1);
		this.addChild(boomBtn);
		
		Button reBtn=new Button(450, 35, t3.imgMgr.getImage("bullet")){
			public void down(int handIndex) {
				// Reload is offered only while the held bullet count is below 30; at 30 or more
				// the press does nothing.
				if(DataControl.getHaveBullet()<30)
				{
					if(currentModel==1)
					{
						MainScene.instance.reLoadLayer.show(true);
					}
					else if(currentModel==2)
					{
						SHGameScene.instance.reLoadLayer.show(true);
					}					
				}
			}
		};
		reBtn.setMoveAction(-1);
		this.addChild(reBtn);
		
		Button liftBtn=new Button(650, 35, t3.imgMgr.getImage("lift")){
			public void down(int handIndex) {
				if(DataControl.getAidNum()>0)
				{
					// Each aid adds 45 pixels of health, capped by setHP at the image width. An
					// aid is used up even when health is already full.
					setHP(45);
					DataControl.setAidNum(-1);
				}
			}
		};
		liftBtn.setMoveAction(-1);
		this.addChild(liftBtn);
		
		Button pauseBtn=new Button(35, 30, t3.imgMgr.getImage("pauseBtn")){
			public void down(int handIndex) {
				if(currentModel==1)
				{
					MainScene.instance.pauseLayer.show(true);
				}
				else if(currentModel==2)
				{
					SHGameScene.instance.pauseLayer.show(true);
				}
			}
		};
		pauseBtn.setMoveAction(-1);
		this.addChild(pauseBtn);
		
		Button shopBtn=new Button(762, 35, t3.imgMgr.getImage("shopBtn")){
			public void down(int handIndex) {
				// setWhat(1) runs before the mode check. Each mode then pauses its own loop music
				// and starts the menu loop with looping on.
				ShopScene.instance.setWhat(1);
				
				if(currentModel==1)
				{
					MainScene.instance.gotoScene("shop", true);
					t3.gameAudio.pauseSound("zsloopmusic");
					t3.gameAudio.get("menuloopmusic").setLooping(true);
					t3.gameAudio.playSound("menuloopmusic");					
				}
				else if(currentModel==2)
				{
					SHGameScene.instance.gotoScene("shop", true);
					t3.gameAudio.pauseSound("shloopmusic");
					t3.gameAudio.get("menuloopmusic").setLooping(true);
					t3.gameAudio.playSound("menuloopmusic");
				}
			}
		};
		shopBtn.setMoveAction(-1);
		this.addChild(shopBtn);
		
		// The fire button starts the play layer's firing sequence for the active mode.
		fireBtn=new FireButton(750, 430, t3.imgMgr.getImage("shortBtn")){
			public void down(int handIndex) {
				if(currentModel==1)
				{
					MainScene.instance.playLayer.playSequence();	
				}
				else if(currentModel==2)
				{
					SHGameScene.instance.playLayer.playSequence();
				}
			}
		};
		fireBtn.setMoveAction(-1);
		this.addChild(fireBtn);
		
		Button gunBtn=new Button(750, 350, t3.imgMgr.getImage("gunBtn")){
			public void down(int handIndex) {
				if(currentModel==1)
				{
					MainScene.instance.playLayer.setType();	
				}
				else if(currentModel==2)
				{
					SHGameScene.instance.playLayer.setType();
				}
			}
		};
		gunBtn.setMoveAction(-1);
		this.addChild(gunBtn);
		
		Button starBtn=new Button(670, 430, t3.imgMgr.getImage("starBtn")){
			public void down(int handIndex) {
				if(currentModel==1)
				{
					MainScene.instance.playLayer.setModel();
				}
				else if(currentModel==2)
				{
					SHGameScene.instance.playLayer.setModel();
				}
			}
		};
		starBtn.setMoveAction(-1);
		this.addChild(starBtn);
		
		// Health starts full, equal to the width of the health image.
		PlayHP=liftImg.getWidth();
	}
	
@Override
public void paint(Graphics g) {
	super.paint(g);
	
	//boom
	g.drawNumber(numImg, 387, 32, 0, 0, 1.0f, 1.0f, 0, DataControl.getBombNum(), 0, -1);
	
	//bullet
	g.drawNumber(numImg, 475, 32, 0, 0, 1.0f, 1.0f, 0, DataControl.getHaveBullet(), 0, -1);
	g.drawImagef(barImg, 532, 28, 0,0, 1.0f, 1.0f, 20, -1);
	
	g.drawNumber(numImg, 540, 32, 0, 0, 1.0f, 1.0f, 0, DataControl.getMaxBullet(), 0, -1);
	
	//aid
	g.drawNumber(numImg, 680, 32, 0, 0, 1.0f, 1.0f, 0, DataControl.getAidNum(), 0, -1);
	
    //hp
	g.drawImagef(liftBarImg, 12, 7, 0,0, 1.0f, 1.0f, 0, -1);
	// Clips the health image to its first PlayHP pixels. For example, with a 200-pixel image and
	// PlayHP 100, only the left half is drawn. DisableScissor follows so later drawing is not
	// clipped.
	g.Scissor(53,20, (int)PlayHP,11);
	g.drawImagef(liftImg, 53, 20, 0,0, 1.0f, 1.0f, 0, -1);
	g.DisableScissor();
	
	//money
	g.drawNumber(moneyImg, 150, 40,  0,0, 1.0f, 1.0f, 0, DataControl.getMoney(), 0, -1);
	
}

/**
 * value is a change in health; negative values are damage. Example: PlayHP 30 and setHP(-40) gives
 * -10, which is clamped to 0 and shows the lose layer. Each call that leaves health at or below
 * zero shows the lose layer again.
 */
public void setHP(int value)
{
	PlayHP+=value;
	if(PlayHP>liftImg.getWidth())
	{
		PlayHP=liftImg.getWidth();
	}
	
	if(PlayHP<=0)
	{
		PlayHP=0;
		if(currentModel==1)
		{
	    	MainScene.instance.loseLayer.show(true);
	    }
		else if(currentModel==2)
		{
			SHGameScene.instance.loseLayer.show(true);
		}
	}
}
public void setBombIndex(int index)
{
	this.bombIndex=index;
}
	/**
	 * The touch handlers only hand off to Layer, so the buttons added as children do their own hit
	 * handling there.
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return super.OnTouchPressed(id, x, y);
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return super.OnTouchMoved(id, x, y);
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return super.OnTouchReleased(id, x, y);
	}

}
