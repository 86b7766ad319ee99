/*
 * A bomb sprite that rises from (400,550) to y 50 and then falls to a target y. It spins one
 * degree per update and shrinks by 0.05 whenever its timer expires, down to a scale of 0.2. On
 * landing it marks itself destroyed, spawns an effect and damages every enemy in the game mode
 * UILayer.currentModel names.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.alranix.Scene.SHGame.SHGameScene;

class Bomb {
	
	Image img;
	float srcX,srcY;
	boolean isDestroy;
	float upY,downY;
	int state;
	float angle;
	int time;
	float offset;
	public Bomb(Image img , float y) {
		this.img=img;
		isDestroy=false;
		srcX=400;
		srcY=550;
		upY=50;
		downY=y;
		state=0;
		angle=0;
		offset=1;
		// Each bomb requests its own timer, which paces the shrinking and is restarted for 200
		// after every step.
		time=t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(time, 200);
	}
	
	public void paint(Graphics g){
		if(!isDestroy)
			g.drawImagef(img, srcX, srcY, 0.5f, 0.5f, offset, offset, angle, -1);
	}
	
	public void upData(){
		if(!isDestroy){
				angle+=1;
				if(angle>360){
					angle=0;
				}
				
				if(t3.timerMgr.timer_isOvertime(time)){
					offset-=0.05f;
					if(offset<0.2f){
						offset=0.2f;
					}
					t3.timerMgr.timer_start(time, 200);
				}
			
			// State 0 rises 10 per update and state 1 falls 10 per update; starting at 550, the
			// rise to 50 takes 50 updates.
			switch (state) {
			case 0:
				srcY-=10;
				if(srcY<upY){
					srcY=upY;
					state=1;
				}
				break;

			case 1:
				srcY+=10;
				if(srcY>downY){
					srcY=downY;
					isDestroy=true;
					if(UILayer.currentModel==1){
						MainScene.instance.effectLayer.createEffect(srcX, srcY);
						
						int damage=0;
						// Damage follows bombIndex: 0 gives 10, 1 gives 15, 2 gives 20, and any
						// other index deals 0.
						switch (UILayer.instance.bombIndex) {
						case 0:
							damage=10;
							break;
						case 1:
							damage=15;
							break;
						case 2:
							damage=20;
							break;

						default:
							break;
						}
						
						
						MainScene.instance.enemyManager.checkAllHp(damage);
					}else if(UILayer.currentModel==2){
						SHGameScene.instance.effectLayer.createEffect(srcX, srcY);
						
						int damage=0;
						switch (UILayer.instance.bombIndex) {
						case 0:
							damage=10;
							break;
						case 1:
							damage=15;
							break;
						case 2:
							damage=20;
							break;

						default:
							break;
						}
						
						
						SHGameScene.instance.biochemicalLayer.checkAllHp(damage);
					}
				}
				break;

			default:
				break;
			}
		}
	}

}
