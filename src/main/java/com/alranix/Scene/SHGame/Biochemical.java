/*
 * Models one enemy that moves in a straight line from its spawn point to a target over a fixed
 * number of update ticks, its drawn scale growing from 0 to 1 on the way. upData moves it and
 * grows it each tick. When the steps run out, it spawns an effect, calls uiLayer.setHP(-10) and
 * flags itself for removal. isHit tests a point against a box scaled by the current size. checkHP
 * subtracts damage and, once HP reaches 0, pays money and switches to the death animation. The
 * owner must drop the object once isDestroy is set.
 */
package com.alranix.Scene.SHGame;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.alranix.Enter.DataControl;
import com.alranix.Enter.Main;
import com.alranix.Scene.Game.WinLayer;

/**
 * An NPC that walks from its spawn point to its target in stepLen steps while growing from scale 0
 * to 1. If it reaches the target, the player loses HP.
 */
class Biochemical {

	/**
	 * Half the size of the first walk frame, unscaled; isHit multiplies it by offset, so the hit
	 * box grows with the sprite.
	 */
	float halfWidth;
	float halfHeight;

	float createX;
	float createY;
	float targetX;
	float targetY;
	/**
	 * Ticks left before the target is reached; it sets the per-tick velocity and scale growth and
	 * counts down in upData.
	 */
	int stepLen;
	float vx;
	float vy;

	/**
	 * Current draw scale; starts at 0 and grows by offsetProportion each tick, reaching about 1
	 * when stepLen hits 0.
	 */
	float offset;
	float offsetProportion;

	Image[] talkImg;
	Image[] dieImg;

	int HP;
	int type;

	boolean isDestroy;
	boolean isDie;

	FrameAnimation animation;
	FrameSequence sequenceWalk;
	FrameSequence sequenceDie;

	public Biochemical(Image[] talkImg, Image[] dieImg,float cx,float cy,float tx,float ty,int stepLen,int HP,int type) {
		this.type=type;
		this.talkImg=talkImg;
		this.dieImg=dieImg;
		halfWidth=(float)talkImg[0].getWidth()/2;
		halfHeight=(float)talkImg[0].getHeight()/2;
		createX=cx;
		createY=cy;
		targetX=tx;
		targetY=ty;	
		this.HP=HP;
		this.stepLen=stepLen;
		// Velocity is chosen so stepLen steps cover the whole distance, e.g. x from 435 to 67 over
		// 1000 steps gives vx = -0.368.
		vx=(targetX-createX)/stepLen;
		vy=(targetY-createY)/stepLen;

		// playEnd flags the NPC for removal when the finished sequence is named "death", the name
		// given to sequenceDie below.
		animation=new FrameAnimation(){
			@Override
			public void playEnd(String name){
				if (name=="death") {
					isDestroy=true;
				}
			}
		};
		sequenceWalk=new FrameSequence();
		for (int i = 0; i < talkImg.length; i++) {
			sequenceWalk.addFramef(talkImg[i], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, 300);
		}
		
		sequenceDie=new FrameSequence("death");
		for (int i = 0; i < dieImg.length; i++) {
			sequenceDie.addFramef(dieImg[i], new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1), -1, 0, 200);
		}
		
		toTalk();
	}

	public void paint(Graphics g){
		// Both scale factors are offset, so a fresh NPC is drawn at scale 0 and grows as it walks.
		animation.paint(g, createX, createY, 0, 0, offset, offset, 0, -1);
	}
	
	public void upData(){
		if (!isDestroy) {
			// While dying, movement stops but the animation keeps advancing so the death sequence
			// can reach its end.
			if (!isDie) {
				if (stepLen>0) {
					createX+=vx;
					createY+=vy;
					offset+=offsetProportion;
					stepLen--;
				
				}else{
					// Arrival means the NPC was not killed in time: it costs the player HP and is
					// removed at once, with no death animation.
					SHGameScene.instance.effectLayer.createEffect(createX, createY);
					SHGameScene.instance.uiLayer.setHP(-10);
					isDestroy=true;
				}
			}
			animation.upDate();
		}
	}
	
	public void toDie(){
		if (!isDie) {
			isDie=true;
			animation.setMode(0);
			animation.playFrameSequence(sequenceDie);
			sequenceDie.getId();
		}
	}
	
	public void toTalk(){
		isDestroy=false;
		isDie=false;
		// Taken from the current stepLen, which must be above 0; in the constructor that is the
		// full count, so offset ends near 1.
		offsetProportion=1f/stepLen;
		animation.setMode(3);
		animation.playFrameSequence(sequenceWalk);
	}
	/**
	 * A point counts only if it lies inside the box centred on createX/createY and scaled by
	 * offset, and only while alive; every hit adds to WinLayer.killNum even if the damage does not
	 * kill.
	 */
	public boolean isHit(float starX,float starY,int damage){
		boolean hit=false;
		if (!isDie) {
			if (starX>=createX-halfWidth*offset&&starX<=createX+halfWidth*offset) {
				if (starY>=createY-halfHeight*offset&&starY<=createY+halfHeight*offset) {
					WinLayer.killNum+=1;
					checkHP(damage);
					hit=true;
				}
			}
		}	
		return hit;
	}
	
	/**
	 * Shared by single hits and checkAllHp; the isDie check keeps the reward and death switch to
	 * the first call that drops HP to 0 or below.
	 */
	public void checkHP(int data) {
		HP-=data;
		// HP is clamped at 0 on death. The sound index comes from
		// abs(nextInt()%soundStr.length), which is 0..3.
		if (HP<=0&&!isDie) {
			HP=0;
			/** 播放NPC死亡声效 -- duang*/
			t3.gameAudio.playSfx(Main.soundStr[Math.abs(Main.rdm.nextInt()%Main.soundStr.length)]);
			/** 添加金钱  20*/
			DataControl.setMoney(20);
			toDie();
		}
	}
}
