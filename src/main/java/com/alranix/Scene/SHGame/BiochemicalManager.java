/*
 * A layer that owns a pool of 100 Biochemical slots and runs one wave. beginRun arms 50 spawns.
 * upDate spawns one each time the createTime timer expires, restarting it at 3000 ms. Once all
 * spawns are done and the pool is empty, it records the run time and shows the win layer. Each
 * frame, every live NPC is updated and its slot is cleared when it sets isDestroy. Shots reach the
 * pool through checkLife for one point or checkAllHp for all NPCs. The constructor sets the static
 * instance, so the newest manager is the one reachable.
 */
package com.alranix.Scene.SHGame;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Enter.Main;
import com.alranix.Scene.Game.LoseLayer;
import com.alranix.Scene.Game.PauseLayer;
import com.alranix.Scene.Game.WinLayer;

public class BiochemicalManager extends Layer {

	public static BiochemicalManager instance;

	Biochemical[] biochemicals;

	/**
	 * Frames per NPC type 0..3: three walk frames each, and four death frames for types 0, 2 and 3
	 * but three for type 1.
	 */
	Image[][] talkImg;
	Image[][] dieImg;
	int createCount;

	boolean beginCreate;

	public BiochemicalManager(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		instance = this;

		talkImg=new Image[4][3];
		talkImg[0][0]=t3.imgMgr.getImage("shnpc1_1");
		talkImg[0][1]=t3.imgMgr.getImage("shnpc1_2");
		talkImg[0][2]=t3.imgMgr.getImage("shnpc1_3");
		
		talkImg[1][0]=t3.imgMgr.getImage("shnpc2_1");
		talkImg[1][1]=t3.imgMgr.getImage("shnpc2_2");
		talkImg[1][2]=t3.imgMgr.getImage("shnpc2_3");
		
		talkImg[2][0]=t3.imgMgr.getImage("shnpc3_1");
		talkImg[2][1]=t3.imgMgr.getImage("shnpc3_2");
		talkImg[2][2]=t3.imgMgr.getImage("shnpc3_3");
		
		talkImg[3][0]=t3.imgMgr.getImage("shnpc4_1");
		talkImg[3][1]=t3.imgMgr.getImage("shnpc4_2");
		talkImg[3][2]=t3.imgMgr.getImage("shnpc4_3");

		dieImg=new Image[4][];
		
		dieImg[0]=new Image[4];
		dieImg[0][0]=t3.imgMgr.getImage("shnpc1_4");
		dieImg[0][1]=t3.imgMgr.getImage("shnpc1_5");
		dieImg[0][2]=t3.imgMgr.getImage("shnpc1_6");
		dieImg[0][3]=t3.imgMgr.getImage("shnpc1_7");
		
		dieImg[1]=new Image[3];
		dieImg[1][0]=t3.imgMgr.getImage("shnpc2_4");
		dieImg[1][1]=t3.imgMgr.getImage("shnpc2_5");
		dieImg[1][2]=t3.imgMgr.getImage("shnpc2_6");
		
		dieImg[2]=new Image[4];
		dieImg[2][0]=t3.imgMgr.getImage("shnpc3_4");
		dieImg[2][1]=t3.imgMgr.getImage("shnpc3_5");
		dieImg[2][2]=t3.imgMgr.getImage("shnpc3_6");
		dieImg[2][3]=t3.imgMgr.getImage("shnpc3_7");
		
		dieImg[3]=new Image[4];
		dieImg[3][0]=t3.imgMgr.getImage("shnpc4_4");
		dieImg[3][1]=t3.imgMgr.getImage("shnpc4_5");
		dieImg[3][2]=t3.imgMgr.getImage("shnpc4_6");
		dieImg[3][3]=t3.imgMgr.getImage("shnpc4_7");
		
		// Fixed pool; when all 100 slots are full, create adds nothing though createCount still
		// drops.
		biochemicals=new Biochemical[100];
	}
	
	@Override
	public void paint(Graphics g) {
		// Drawn in array order, which sortNPC sets by createY after each spawn, so NPCs further
		// down draw over those above them.
		super.paint(g);
		for (int i = 0; i < biochemicals.length; i++){
			if (biochemicals[i]!=null) {
				biochemicals[i].paint(g);
			}
		}
	}
	
	@Override
	public void upDate() {
		super.upDate();
		// While pause, lose or win is showing, nothing spawns and no NPC moves; only the base
		// layer update runs.
		if (PauseLayer.isShow||LoseLayer.isShow||WinLayer.isShow) {
			return;
		}
		if(beginCreate){
			if (createCount>0) {
				// The first spawn comes 1000 ms after beginRun and later ones 3000 ms apart, so 50
				// spawns take about 1 + 49*3 = 148 s.
				if (t3.timerMgr.timer_isOvertime(SHGameScene.createTime)) {
					t3.timerMgr.timer_start(SHGameScene.createTime, 3000);
					createCount--;
					create();
					sortNPC();
				}
			}else if(createCount<=0){
				// Win fires only after the last spawn and once every slot is null, meaning each
				// NPC finished dying or reached the target; clearing beginCreate stops it firing
				// twice.
				if(isEmpty()){
					/** gameover 发送游戏结束的信号*/
					/** 上交时间*/
					WinLayer.levelTime=t3.timerMgr.timer_getTick(SHGameScene.runTimeForSH);
					SHGameScene.instance.winLayer.setRunTime(WinLayer.levelTime);
					SHGameScene.instance.winLayer.show(true);
					beginCreate=false;
				}
			}
		}
		
		// Runs after the spawn check, so a new NPC takes its first step in the same frame;
		// clearing slots here is what lets isEmpty report true.
		for (int i = 0; i < biochemicals.length; i++) {
			if (biochemicals[i]!=null) {
				biochemicals[i].upData();
				if(biochemicals[i].isDestroy){
					biochemicals[i]=null;
				}
			}
		}
	}
	
	public boolean isEmpty(){
		for (int i = 0; i < biochemicals.length; i++) {
			if (biochemicals[i]!=null) {
				return false;
			}
		}
		return true;
	}
	
	public void sortNPC(){
		// Exchange sort by createY ascending that skips null slots, so only live entries are
		// reordered among the slots they already hold.
		for (int i = 0; i < biochemicals.length-1; i++) {
			if (biochemicals[i]!=null) {
				for (int j = i+1; j < biochemicals.length; j++) {
						if (biochemicals[j]!=null) {
							if (biochemicals[i].createY>biochemicals[j].createY) {
								Biochemical tmpN=biochemicals[j];
								biochemicals[j]=biochemicals[i];
								biochemicals[i]=tmpN;
							}
						}
					}
				}
			}
	}
	/**
	 * Drops every NPC and stops spawning; createCount is left as is until beginRun resets it.
	 */
	public void cleanAll(){
		for (int i = 0; i < biochemicals.length; i++) {
			if (biochemicals[i]!=null) {
				biochemicals[i]=null;
			}
		}
		beginCreate=false;
	}
	public void create(){
		for (int i = 0; i < biochemicals.length; i++) {
			if (biochemicals[i]==null) {
				// Type 0..3 picks the frames and HP (type+1)*10, i.e. 10 to 40; target x is
				// 67..544 and target y puts the sprite's bottom edge at 480; every NPC starts at
				// 435,220 with 1000 steps.
				int type=Math.abs(Main.rdm.nextInt()%4);
				float targetX=Math.abs(Main.rdm.nextInt()%478)+67;
				biochemicals[i]=new Biochemical(talkImg[type], dieImg[type], 435, 220,targetX , 480-talkImg[type][0].getHeight()/2f, 1000, (type+1)*10, type);
				break;
			}
		}
	}
	
	public void beginRun(){
		beginCreate=true;
		createCount=50;
		t3.timerMgr.timer_start(SHGameScene.createTime, 1000);
	}
	
	/**
	 * Damages only the first NPC in array order whose box contains the point.
	 */
	public void checkLife(float sx,float sy,int damage){
		for (int i = 0; i < biochemicals.length; i++) {
			if (biochemicals[i]!=null) {
				/** 参数：X坐标，Y坐标，damage伤害；只命中第一个*/
				if (biochemicals[i].isHit(sx, sy, damage)) {
					/** success ok 伤害成功 */
					break;
				}
			}
		}
	}
	
	/** 子弹集群攻击*/
	public void checkAllHp(int data) {
		// Damages every NPC in the pool; one already dying does not die again. There is no hit box
		// and no kill count.
		for (int i = 0; i < biochemicals.length; i++) {
			if (biochemicals[i]!=null) {
				biochemicals[i].checkHP(data);
			}
		}
	}
}
