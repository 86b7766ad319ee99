/*
 * Manages up to twenty enemies for one map as a sequence of spawn waves, and decides the star
 * rating once the last wave is cleared. setMapIndex picks one of four spawn tables in pointInfo,
 * and beginCreate then starts twenty waves. Each upDate spawns the next wave once every slot is
 * empty, then updates all enemies and frees the slots of destroyed ones. After the final wave it
 * shows the win layer and reports the stars. checkEnemy and checkAllHp pass shot hits and HP
 * changes through to the live enemies.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Enter.Main;
import com.alranix.Scene.NormalMap.NormalMapScene;

public class EnemyManager extends Layer {

	/**
	 * Kept within 1..4 by setMapIndex. pointInfo stays null until setMapIndex or setPosArr runs,
	 * so one of them must be called before beginCreate.
	 */
	public int MapIndex = 1;

	Image[] fireImgs;
	Image[][] enemyImgs;
	Image[] timeImgs;
	/**
	 * One x,y offset per enemy type, picked by column 6 of a pointInfo row. Its eight rows line up
	 * with the eight image pairs in enemyImgs.
	 */
	float[][] firePoint;
	int time = 0;
	Enemy[] enemies;
	Image img;

	/**
	 * Holds the most recently constructed manager, since the constructor overwrites it.
	 */
	public static EnemyManager instance;

	public EnemyManager(float x, float y, float width, float height,
			float anchor_x, float anchor_y) {
		super(x, y, width, height, anchor_x, anchor_y);
		instance = this;
		// Fixed pool of 20 slots, where null marks a free slot.
		enemies = new Enemy[20];// 容器

		fireImgs = new Image[2];
		fireImgs[0] = t3.imgMgr.getImage("npc_huohua_1");
		fireImgs[1] = t3.imgMgr.getImage("npc_huohua_2");
		enemyImgs = new Image[8][2];
		enemyImgs[0][0] = t3.imgMgr.getImage("npc1_1");
		enemyImgs[0][1] = t3.imgMgr.getImage("npc1_2");
		enemyImgs[1][0] = t3.imgMgr.getImage("npc2_1");
		enemyImgs[1][1] = t3.imgMgr.getImage("npc2_2");
		enemyImgs[2][0] = t3.imgMgr.getImage("npc3_1");
		enemyImgs[2][1] = t3.imgMgr.getImage("npc3_2");
		enemyImgs[3][0] = t3.imgMgr.getImage("npc4_1");
		enemyImgs[3][1] = t3.imgMgr.getImage("npc4_2");
		enemyImgs[4][0] = t3.imgMgr.getImage("npc5_1");
		enemyImgs[4][1] = t3.imgMgr.getImage("npc5_2");
		enemyImgs[5][0] = t3.imgMgr.getImage("npc6_1");
		enemyImgs[5][1] = t3.imgMgr.getImage("npc6_2");
		enemyImgs[6][0] = t3.imgMgr.getImage("npc7_1");
		enemyImgs[6][1] = t3.imgMgr.getImage("npc7_2");
		enemyImgs[7][0] = t3.imgMgr.getImage("npc8_1");
		enemyImgs[7][1] = t3.imgMgr.getImage("npc8_2");
		timeImgs = new Image[6];
		timeImgs[0] = t3.imgMgr.getImage("retime1");
		timeImgs[1] = t3.imgMgr.getImage("retime2");
		timeImgs[2] = t3.imgMgr.getImage("retime3");
		timeImgs[3] = t3.imgMgr.getImage("retime4");
		timeImgs[4] = t3.imgMgr.getImage("retime5");
		timeImgs[5] = t3.imgMgr.getImage("retime6");
		firePoint = new float[][] { { 5, -30 }, { -16, -33 }, { -10, -17 },
				{ -17, -34 }, { -10, -41 }, { 20, -25 }, { -13, -32 },
				{ 4, -24 }, };

	}

	/**
	 * Clamps before rebuilding the table: for example, 0 becomes 1 and 7 becomes 4.
	 */
	public void setMapIndex(int index) {
		if (index < 1)
			index = 1;
		MapIndex = ((index > 4) ? 4 : index);

		setPosArr();

	}

	public void setPosArr() {

		// Each row holds its own position id, two x,y pairs passed to Enemy, a constant 1, and an
		// enemy type from 0 to 7. Maps 2 and 3 have six rows, and maps 1 and 4 have eight.
		switch (MapIndex) {

		case 1:
			pointInfo = new float[][] {
					new float[] { 0, 616, 280, 663, 280, 1, 0 },
					new float[] { 1, 825, 118, 783, 118, 1, 3 },
					new float[] { 2, 300, 302, 362, 302, 1, 7 },
					new float[] { 3, 819, 295, 777, 295, 1, 4 },
					new float[] { 4, 615, 183, 568, 183, 1, 0 },
					new float[] { 5, 127, 288, 169, 288, 1, 4 },
					new float[] { 6, 581, 302, 522, 302, 1, 7 },
					new float[] { 7, 80, 172, 80, 124, 1, 1 }, };
			break;
		case 2:
			pointInfo = new float[][] {

			new float[] { 0, 111, 320, 111, 259, 1, 0 },
					new float[] { 1, 627, 329, 627, 274, 1, 0 },
					new float[] { 2, 46, 63, 96, 63, 1, 7 },
					new float[] { 3, 318, 233, 401, 233, 1, 7 },
					new float[] { 4, 825, 257, 777, 257, 1, 4 },
					new float[] { 5, 315, 255, 315, 202, 1, 3 } };
			break;
		case 3:
			pointInfo = new float[][] {
					new float[] { 0, 648, 266, 606, 266, 1, 4 },
					new float[] { 1, 92, 236, 151, 236, 1, 0 },
					new float[] { 2, 422, 247, 378, 247, 1, 2 },
					new float[] { 3, 456, 150, 456, 96, 1, 3 },
					new float[] { 4, 118, 125, 118, 62, 1, 0 },
					new float[] { 5, 100, 138, 162, 138, 1, 7 }, };
			break;
		case 4:
			pointInfo = new float[][] {
					new float[] { 0, 392, 281, 361, 281, 1, 1 },
					new float[] { 1, 457, 283, 495, 283, 1, 0 },
					new float[] { 2, 157, 247, 157, 186, 1, 7 },
					new float[] { 3, 681, 117, 681, 69, 1, 2 },
					new float[] { 4, 637, 285, 603, 285, 1, 3 },
					new float[] { 5, 434, 217, 434, 173, 1, 1 },
					new float[] { 6, -37, 82, 21, 82, 1, 5 },
					new float[] { 7, 241, 291, 289, 291, 1, 1 }, };
			break;

		}

	}

	public void paint(Graphics g) {
		if (Begin_Create) {
			for (int i = 0; i < enemies.length; i++) {
				if (enemies[i] != null && enemies[i].isDestroy == false) {
					enemies[i].paint(g);
				}
			}
		}
	}

	/**
	 * Static, so it is shared by every manager and read by other code. paint and upDate do nothing
	 * while it is false.
	 */
	public static boolean Begin_Create = false;
	/**
	 * False until the first disorderlyList call, so the win check cannot run before any wave has
	 * spawned.
	 */
	boolean startCheck;
	int createNum, createCount;

	public void upDate() {
		super.upDate();
		if (Begin_Create == true) {

			if (startCheck) {
				// While the teacher flag is unset and the teacher layer is hidden, any ready enemy
				// makes upDate return before the update loop. This freezes every enemy for that
				// frame.
				if (!Main.configUtil.loadBoolean("teacher")
						&& TeacherLayer.isShow == false) {
					for (int i = 0; i < enemies.length; i++) {
						if (enemies[i] != null) {
							if (enemies[i].isReady == true) {
								return;
							}
						}
					}
				}

				// A new wave spawns only once all slots are empty, so waves never overlap.
				if (isEmpty() && createCount > 0) {

					disorderlyList();

				} else if (isEmpty() && createCount <= 0
						&& WinLayer.isShow == false) {
					MainScene.instance.winLayer.show(true);
					// For example, a rate of 0.8 gives 80 percent and 2 stars. Exactly 50 percent,
					// or anything above 100, falls through to 0 stars.
					float rate = WinLayer.killNum / WinLayer.fireNum;
					float percent = rate * 100;
					int starLevel = 0;
					if (percent == 100.0f) {
						starLevel = 3;
					} else if (percent > 70.0f && percent < 100.0f) {
						starLevel = 2;
					} else if (percent > 50.0f && percent <= 70.0f) {
						starLevel = 1;
					} else {
						starLevel = 0;
					}
					NormalMapScene.instance.passLevel(
							MainScene.instance.getMapIndex(),
							MainScene.instance.getLevelIndex(), starLevel);
					
					WinLayer.levelTime = t3.timerMgr
							.timer_getTick(MainScene.runTime);
					MainScene.instance.winLayer.setRunTime(WinLayer.levelTime);
					// The update loop below still runs on this frame, because the outer check has
					// already passed.
					Begin_Create = false;

				}
			}

			// Destroyed enemies get one last upDate and are then nulled, which frees the slot and
			// lets isEmpty report true.
			for (int i = 0; i < enemies.length; i++) {
				if (enemies[i] != null) {
					enemies[i].upDate();
					if (enemies[i].isDestroy) {
						enemies[i] = null;
					}
				}
			}
		}
	}

	public boolean isEmpty() {
		for (int i = 0; i < enemies.length; i++) {
			if (enemies[i] != null) {
				return false;
			}
		}
		return true;
	}

	public void disorderlyList() {

		if (createCount > 0) {
			startCheck = false;
			// shuffles pointInfo in place
			for (int i = 0; i < pointInfo.length - 1; i++) {
				// The absolute remainder gives a value from 0 to length-i-1, and adding i selects
				// a row from the tail that has not been shuffled yet.
				int n = Math.abs(Main.rdm.nextInt() % (pointInfo.length - i))
						+ i;
				float[] t = pointInfo[i];
				pointInfo[i] = pointInfo[n];
				pointInfo[n] = t;
			}

			// Spawns 1 to 5 enemies, which is always within the 6 or 8 rows that a table holds.
			int create_number = Math.abs(Main.rdm.nextInt() % 5) + 1;
			for (int b = 0; b < create_number; b++) {
				// Column 0 holds distinct ids from 0 to length-1, so each enemy in a wave reads a
				// different row.
				createEnemy((int) pointInfo[b][0]);
			}
			startCheck = true;
			createCount--;
		}
	}

	public void beginCreate() {
		Begin_Create = true;
		// Twenty waves, and each disorderlyList call uses up one.
		createCount = 20;
		disorderlyList();
	}

	public void cleanAll() {
		for (int i = 0; i < enemies.length; i++) {
			enemies[i] = null;
		}
		// createCount is left unchanged here; beginCreate resets it.
		Begin_Create = false;
	}

	float[][] pointInfo;

	public void createEnemy(int PosIndex) {
		// Uses the first free slot. When all 20 slots are full, the enemy is silently not created.
		for (int i = 0; i < enemies.length; i++) {
			if (enemies[i] == null) {
				enemies[i] = new Enemy(enemyImgs[(int) pointInfo[PosIndex][6]],
						fireImgs, timeImgs, pointInfo[PosIndex][1],
						pointInfo[PosIndex][2], pointInfo[PosIndex][3],
						pointInfo[PosIndex][4], pointInfo[PosIndex][5],
						(int) pointInfo[PosIndex][6],
						firePoint[(int) pointInfo[PosIndex][6]][0],
						firePoint[(int) pointInfo[PosIndex][6]][1],
						(int) pointInfo[PosIndex][6] + 1);

				return;
			}
		}
	}

	/**
	 * 判断枪子弹打到了那个目标
	 */
	public void checkEnemy(float sx, float sy, int damage) {
		for (int i = 0; i < enemies.length; i++) {

			// Stops at the first enemy, in slot order, whose isHit returns true, so one shot
			// affects at most one enemy.
			if (enemies[i] != null && enemies[i].isHit(sx, sy, damage)) {

				return;
			}
		}
	}

	public void checkAllHp(int data) {
		for (int i = 0; i < enemies.length; i++) {
			if (enemies[i] != null) {

				// Sends the same value to every live enemy, including ones already marked
				// destroyed but not yet freed.
				enemies[i].checkHP(data);
			}
		}
	}
}
