/*
 * An enemy that slides from its start point to its end point over 20 updates, then plays a
 * six-frame countdown of random length before firing. While firing, each time its timer runs out
 * it takes 1 HP from the player through MainScene's UI layer and restarts the timer for 2000.
 * isHit and checkHP lower its HP. At zero it switches to its second image, plays a random sound,
 * awards money and blinks out before setting isDestroy for its owner to remove it.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.alranix.Enter.DataControl;
import com.alranix.Enter.Main;

class Enemy {

	Image[] img;
	Image[] fireImg;
	int showIndex;
	float startX,startY,endX,endY,scale;
	boolean isDestroy;
	boolean isReady;
	float fireX,fireY,vx,vy;
	int moveCount;
	boolean isMove;
	FrameAnimation animation;
	FrameSequence sequence;
	
	int dieTicks;
	boolean isDie;
	int dieCount;
	
	int HP,Damage;
	public Enemy(Image[] img,Image[] fireImgs,Image[]timeImg, float startX,float startY,float endX,float endY,float scale,int index,float fx,float fy,int hp){
		// Damage starts equal to the HP passed in.
		Damage=hp;
		HP=hp;
		this.img=img;
		beginFire=false;
		fireImg=fireImgs;
		moveCount=20;
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
		this.scale=scale;
		isDestroy=false;
		fireX=fx;
		fireY=fy;
		
		// Per-update step: a start x of 100 and an end x of 300 give a vx of 10 over the 20 moves.
		vx=(endX-startX)/moveCount;
		vy=(endY-startY)/moveCount;
		
		isMove=true;
		
		animation=new FrameAnimation();
		animation.setMode(0);
		
		sequence=new FrameSequence();
		sequence.addFramef(fireImgs[0], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, 200);
		sequence.addFramef(fireImgs[1], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, 200);
		
		// fireTime comes from a field initializer, which runs before this constructor body, so the
		// timer already exists here.
		t3.timerMgr.timer_start(fireTime, 4000);
		
		timeAni=new FrameAnimation() {
			@Override
			public void playEnd(String name) {
				// The end of the countdown sets beginFire, which hides timeAni and switches upDate
				// to the firing branch.
				if(name.equals("time"))
					beginFire=true;
			}
		};
		// Each countdown frame lasts 400 to 899, since the abs of nextInt()%500 lies in 0..499.
		int time=Math.abs(Main.rdm.nextInt()%500)+400;
		
		timeAni.setMode(0);
		timeSeq=new FrameSequence("time");
		timeSeq.addFramef(timeImg[0], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, time);
		timeSeq.addFramef(timeImg[1], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, time);
		timeSeq.addFramef(timeImg[2], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, time);
		timeSeq.addFramef(timeImg[3], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, time);
		timeSeq.addFramef(timeImg[4], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, time);
		timeSeq.addFramef(timeImg[5], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, time);
	}
	
	public void paint(Graphics g){
		if(!isDestroy){
			if(!isDie){
				g.drawImagef(img[showIndex], startX, startY, 0.5f, 0.5f, scale, scale, 0, -1);
				animation.paint(g, startX+fireX, startY+fireY, 0, 0, 1, 1, 0, -1);
			}else{
				// dieTicks counts paint calls. Only every tenth call draws the dead image and
				// lowers dieCount, so the calls between draw nothing. With dieCount at 6, the
				// sixth draw, at paint call 60, sets isDestroy.
				dieTicks++;
				
				if(dieTicks%10!=0)
					return;
				dieCount--;
				g.drawImagef(img[showIndex], startX, startY, 0.5f, 0.5f, scale, scale, 0, -1);
				if(dieCount==0){
					isDestroy=true;
					return;
				}
			}
			// The countdown is drawn only until beginFire is set; during the blink, skipped calls
			// return early and skip it too.
			if(!beginFire){
				timeAni.paint(g, startX+fireX, startY+fireY, 0, 0, 1, 1, 0, -1);
			}
		}
	}
	
	boolean beginFire;
	int fireTime=t3.timerMgr.request_timer();
	FrameAnimation timeAni;
	FrameSequence timeSeq;
	public void upDate(){
		// Frozen while a pause, lose or win overlay shows, or while the teacher and time layers
		// show together.
		if(!PauseLayer.isShow&&!LoseLayer.isShow&&!WinLayer.isShow&&!(TeacherLayer.isShow&&TimeLayer.isShow)){
			if(isMove){
				if(moveCount>0){
					startX+=vx;
					startY+=vy;
					moveCount--;
				}else{
					// Arrival sets isReady, which isHit requires, and starts the countdown.
					isReady=true;
					isMove=false;
					beginFire=false;
					timeAni.playFrameSequence(timeSeq);
				}
			}else{
				if(!beginFire){
					timeAni.upDate();
				}else{
					// The first shot waits for the 4000 set in the constructor, counted from
					// construction rather than from arrival.
					if(!isDie&&t3.timerMgr.timer_isOvertime(fireTime)){
						t3.timerMgr.timer_start(fireTime, 2000);
						MainScene.instance.uiLayer.setHP(-1);
						animation.playFrameSequence(sequence);
					}
					animation.upDate();
				}
			}
		}
	}
	
	public boolean isHit(float x,float y,int hp){
		// The hit box is the current image's size centred on (startX,startY), with exclusive
		// bounds. killNum rises on every hit, even when HP stays above zero.
		if(isReady&&!isDie&&x>startX-(img[showIndex].getWidth()/2.0f)&&y>startY-(img[showIndex].getHeight()/2.0f)&&x<startX+(img[showIndex].getWidth()/2.0f)&&y<startY+(img[showIndex].getHeight()/2.0f)){
			
			WinLayer.killNum+=1;
			checkHP(hp);
			
			return true;
		}
		return false;
		
	}
	
	public void checkHP(int hp){
		
		 HP-=hp;
		 // The isDie guard means damage after death changes only HP and awards nothing more.
		 if(HP<=0&&!isDie){
			 isDie=true;
			 showIndex=1;
			 dieTicks=0;
			 dieCount=6;
			 // nextInt()%soundStr.length lies in -3..3, so abs picks one of the four sounds.
			 // Each death awards 5 money.
			 t3.gameAudio.playSfx(Main.soundStr[Math.abs(Main.rdm.nextInt()%Main.soundStr.length)]);
			 DataControl.setMoney(5);
		 }
	}
	
	
}
