/*
 * Draws the shop's detail panel for one weapon, held in gb: its picture, a row of damage icons,
 * and either the bullet limit or the bomb count. The two buttons share one spot, and paint shows
 * or hides them on every frame according to gb's state. Buying takes the price from the money and
 * sets the state to 1, while the setup button calls resetData(2). Each call to show replaces gb
 * with the selected layer's main weapon.
 */
package com.alranix.Scene.Shop;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Enter.DataControl;

public class ShowGunLayer extends Layer{
	GunBox gb;

	Image number = t3.imgMgr.getImage("shopNumN");
	Image tipImg = t3.imgMgr.getImage("bulletTip");
	Image bombTip = t3.imgMgr.getImage("bombTip");
	
	Image unBuyImg = t3.imgMgr.getImage("shop_btn_7");
	Image unSetupImg = t3.imgMgr.getImage("shop_btn_8");
	
	Image unLockImg = t3.imgMgr.getImage("unLockPrice");
	
	Image damageTip = t3.imgMgr.getImage("damageTip");
	Image damageIco = t3.imgMgr.getImage("damageIco");
	
	int currentGunIndex,currentTypeIndex;
	/**
	 * Rows are picked by the JSON "type": row 0 has nine images and rows 1 and 2 have three each,
	 * so gb.getID() must fit the row's length.
	 */
	Image[][] imgs = new Image[3][];
	int showGunIndex;
	Button setupBtn;
	Button buyBtn;
	
	public ShowGunLayer(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		
		imgs[0] = new Image[9];
		for (int i = 0; i < imgs[0].length; i++) {
			imgs[0][i] = t3.imgMgr.getImage("shop_qiang_"+(i+1));
		}
		
		imgs[1] = new Image[3];
		imgs[1][0] = t3.imgMgr.getImage("shop_fwq_1");
		imgs[1][1] = t3.imgMgr.getImage("shop_fwq_2");
		imgs[1][2] = t3.imgMgr.getImage("shop_fwq_3");
		
		imgs[2] = new Image[3];
		imgs[2][0] = t3.imgMgr.getImage("shop_lei_1");
		imgs[2][1] = t3.imgMgr.getImage("shop_lei_2");
		imgs[2][2] = t3.imgMgr.getImage("shop_lei_3");
		
		showGunIndex = 0;
		// Both buttons sit at (440,170); in states 0 to 2, paint leaves at most one of them
		// visible.
		setupBtn = new Button(440,170, t3.imgMgr.getImage("unSetup")){
			@Override
			public void down(int handle) {
				gb.resetData(2);
			}
		};
		
		setupBtn.setMoveAction(-1);
		setupBtn.hide(false);
		addChild(setupBtn);
		
		buyBtn = new Button(440,170, t3.imgMgr.getImage("unBuy")){
			@Override
			public void down(int handle) {

				// For example, with money 500 and price 300 the state becomes 1 and setMoney gets
				// -300; with money 200, message "2" is shown instead.
				if(DataControl.getMoney() >= gb.getPrice()){

					gb.setState(1);
					DataControl.setMoney(-gb.getPrice());
				}else{
					t3.message("2");
				}
			}
		};
		buyBtn.setMoveAction(-1);
		buyBtn.hide(false);
		addChild(buyBtn);
	}
	
	@Override
	public void paint(Graphics g) {
		// Nothing is drawn until a gun box has been set.
		if(gb != null){
			g.drawImagef(imgs[gb.getJson().getInt("type")][gb.getID()], 
					255, 230, 0.5f, 0.5f, 1, 1, 0, -1);
			
			g.drawImagef(damageTip, 
					59, 328, 
					0, 0, 1, 1, 0, -1);
			
			// One icon per damage point, 12 px apart: a damage of 3 puts icons at x 135, 147 and
			// 159.
			for(int i = 0; i < gb.getDamage(); i ++){
				g.drawImagef(damageIco, 
						135  + i * 12, 315, 
						0, 0, 1, 1, 0, -1);
			}
		
			switch(gb.getState()){
			case 0:
				//上锁，购买->解锁
				setupBtn.hide(false);
				buyBtn.show(false);
				
				g.drawImagef(unLockImg, 
						220, 120, 
						0, 0, 1, 1, 0, -1);
				g.drawNumber(number, 
						310, 125, 
						0, 0, 1, 1, 0, gb.getPrice(), 0, -1);
				break;
			case 1:
				//解锁，装备->已装备
				setupBtn.show(false);
				buyBtn.hide(false);

				g.drawImagef(unBuyImg, 
						170, 270, 0.5f, 0.5f, 1, 1, 20, -1);
				break;
			case 2:
				//装备，未装备->未装备
				setupBtn.hide(false);
				buyBtn.hide(false);
				
				g.drawImagef(unSetupImg, 
						170, 270, 0.5f, 0.5f, 1, 1, 20, -1);
				break;
			// Any other state leaves both buttons as they were on the last frame.
			default:
				break;
			}
			
			// Types 0 and 1 show the bullet limit, and any higher type shows the bomb count.
			if(gb.getJson().getInt("type") < 2){//枪械弹药
				g.drawImagef(tipImg, 
						60, 120, 
						0, 0, 1, 1, 0, -1);
				g.drawNumber(number, 
						145, 124, 0, 0, 1, 1, 0, DataControl.getMaxBullet(), 0, -1);
			}else{//炸弹
				g.drawImagef(bombTip, 
						60, 120, 
						0, 0, 1, 1, 0, -1);
				g.drawNumber(number, 
						145, 124, 0, 0, 1, 1, 0, DataControl.getBombNum(), 0, -1);
			}
		}
	}
	
	@Override
	public void show(boolean is_play_action) {
		super.show(is_play_action);
		
		setGunBox(ShopScene.instance.selectLayer.getMainWeapons());
	}
	

	public void setGunBox(GunBox gb) {
		this.gb = gb;
	}
}
