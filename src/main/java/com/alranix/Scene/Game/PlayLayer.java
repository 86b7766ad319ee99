/*
 * Draws and moves the gun sight and fires the current gun for both game modes. The sight position
 * starX/starY is moved by two drag schemes, the touch callbacks and the
 * setFirstPoint/movePoint/endPoint trio, each kept inside 0..800 by 0..480. playSequence fires
 * only while the gun's animation is idle: with bullets left it damages what is under the sight
 * through MainScene's EnemyManager or SHGameScene's biochemical layer, chosen by
 * UILayer.currentModel, and spends a bullet; with none it shows that scene's reload layer. gunType
 * and currentModel pick what is drawn and updated, and until setBgunIndex/setSgunIndex run the
 * damage is 0.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Enter.DataControl;
import com.alranix.Scene.SHGame.SHGameScene;

public class PlayLayer extends Layer {
	Image starImg;
	/**
	 * Static index into starImgs and starOffset, set by setGunIndex; it must stay in 0..8 whenever
	 * the scope image is painted.
	 */
	public static int currentStarIndex;
	public int swayTicks = 0;
	Image[] starImgs;
	/**
	 * Anchor pairs passed to drawImagef for starImgs, one row per image in the same order.
	 */
	float[][] starOffset;
	/**
	 * bGuns has nine rows and sGuns three, each row holding the three frames of one gun;
	 * setBgunIndex and setSgunIndex pick a row.
	 */
	Image[][] bGuns, sGuns;
	FrameAnimation bGunAnimation;
	FrameAnimation sGunAnimation;
	FrameSequence bGunSequence;
	FrameSequence sGunSequence;
	int gunType;
	/**
	 * 0 draws the plain sight with the gun animation, 1 draws a scope image and sways it; only
	 * read when gunType is 0.
	 */
	int currentModel = 0;
	int sGunDamage, bGunDamage;
	boolean swayDown, isFire;
	float starX, starY;
	float lx, ly;
	boolean reLoad;
	float firstX, firstY;
	float offsetX, offsetY;

	public PlayLayer(float x, float y, float w, float h, float offsetRateW,
			float offsetRateH) {
		super(x, y, w, h, offsetRateW, offsetRateH);
		starImg = t3.imgMgr.getImage("gunStar");
		resetPos();
		starImgs = new Image[9];
		for (int i = 0; i < starImgs.length; i++) {
			String starName = "star_" + (i + 1);
			starImgs[i] = t3.imgMgr.getImage(starName);
		}
		
		starOffset = new float[][] {
				{ 0.5f, 0.11f },
				{ 0.47f, 0.269f },
				{ 0.5f, 0.129f },
				{ 0.5f, 0.37f },
				{ 0.5f, 0.431f },{0.472f,0.15f},
				{ 0.5f, 0.374f },{0.54f,0.391f},{0.482f,0.314f}};
		bGuns = new Image[9][3];
		bGuns[0][0] = t3.imgMgr.getImage("playjiqiang0_0");
		bGuns[0][1] = t3.imgMgr.getImage("playjiqiang0_1");
		bGuns[0][2] = t3.imgMgr.getImage("playjiqiang0_2");
		
		bGuns[1][0] = t3.imgMgr.getImage("playjiqiang1_0");
		bGuns[1][1] = t3.imgMgr.getImage("playjiqiang1_1");
		bGuns[1][2] = t3.imgMgr.getImage("playjiqiang1_2");
		
		bGuns[2][0] = t3.imgMgr.getImage("playjiqiang2_0");
		bGuns[2][1] = t3.imgMgr.getImage("playjiqiang2_1");
		bGuns[2][2] = t3.imgMgr.getImage("playjiqiang2_2");
		
		bGuns[3][0] = t3.imgMgr.getImage("playjiqiang3_0");
		bGuns[3][1] = t3.imgMgr.getImage("playjiqiang3_1");
		bGuns[3][2] = t3.imgMgr.getImage("playjiqiang3_2");
		
		bGuns[4][0] = t3.imgMgr.getImage("playjiqiang4_0");
		bGuns[4][1] = t3.imgMgr.getImage("playjiqiang4_1");
		bGuns[4][2] = t3.imgMgr.getImage("playjiqiang4_2");

		bGuns[5][0] = t3.imgMgr.getImage("playjiqiang5_0");
		bGuns[5][1] = t3.imgMgr.getImage("playjiqiang5_1");
		bGuns[5][2] = t3.imgMgr.getImage("playjiqiang5_2");
		
		bGuns[6][0] = t3.imgMgr.getImage("playjiqiang6_0");
		bGuns[6][1] = t3.imgMgr.getImage("playjiqiang6_1");
		bGuns[6][2] = t3.imgMgr.getImage("playjiqiang6_2");
		
		bGuns[7][0] = t3.imgMgr.getImage("playjiqiang7_0");
		bGuns[7][1] = t3.imgMgr.getImage("playjiqiang7_1");
		bGuns[7][2] = t3.imgMgr.getImage("playjiqiang7_2");
		
		bGuns[8][0] = t3.imgMgr.getImage("playjiqiang8_0");
		bGuns[8][1] = t3.imgMgr.getImage("playjiqiang8_1");
		bGuns[8][2] = t3.imgMgr.getImage("playjiqiang8_2");
		
		sGuns = new Image[3][3];
		sGuns[0][0] = t3.imgMgr.getImage("playshouqiang0_0");
		sGuns[0][1] = t3.imgMgr.getImage("playshouqiang0_1");
		sGuns[0][2] = t3.imgMgr.getImage("playshouqiang0_2");
		
		sGuns[1][0] = t3.imgMgr.getImage("playshouqiang1_0");
		sGuns[1][1] = t3.imgMgr.getImage("playshouqiang1_1");
		sGuns[1][2] = t3.imgMgr.getImage("playshouqiang1_2");
		
		sGuns[2][0] = t3.imgMgr.getImage("playshouqiang2_0");
		sGuns[2][1] = t3.imgMgr.getImage("playshouqiang2_1");
		sGuns[2][2] = t3.imgMgr.getImage("playshouqiang2_2");

		bGunAnimation = new FrameAnimation();
		sGunAnimation = new FrameAnimation();
		bGunSequence = t3.frameMgr.createFrameSequence();
		sGunSequence = t3.frameMgr.createFrameSequence();
		
		bGunAnimation.setMode(1);
		sGunAnimation.setMode(1);
	}

	/**
	 * Stores the gap between finger and sight so movePoint keeps it instead of snapping; for a
	 * sight at 400 and a touch at 420, lx is 20, and a move to 500 puts the sight at 480.
	 */
	public void setFirstPoint(float x, float y) {
		lx = x - starX;
		ly = y - starY;
		isFire = true;
	}

	public void movePoint(float x, float y) {
		isFire = true;
		starX = x - lx;
		starY = y - ly;
		if (starX > 800) {
			starX = 800;
		}
		if (starX < 0) {
			starX = 0;
		}
		if (starY > 480) {
			starY = 480;
		}
		if (starY < 0) {
			starY = 0;
		}
	}

	/**
	 * Clears the grab offset, so a later movePoint without setFirstPoint puts the sight right
	 * under the finger.
	 */
	public void endPoint() {
		isFire = false;
		ly = 0;
		lx = 0;
	}

	public void playSequence() {
		switch (gunType) {
		case 0:
			// A shot is taken only once the previous fire animation has stopped, so repeated calls
			// cannot shoot faster than the animation plays.
			if (!bGunAnimation.isPlaying()) {
				if (DataControl.getHaveBullet() > 0) {
					if (UILayer.currentModel == 1) {
						bGunAnimation.playFrameSequence(bGunSequence);
						MainScene.instance.enemyManager.checkEnemy(starX,
								starY, bGunDamage);
						t3.gameAudio.playSfx("gun");
						WinLayer.fireNum += 1.0f;
						DataControl.setHaveBullet(-1);
					} else if (UILayer.currentModel == 2) {
						bGunAnimation.playFrameSequence(bGunSequence);
						SHGameScene.instance.biochemicalLayer.checkLife(starX,
								starY, bGunDamage);
						t3.gameAudio.playSfx("gun");
						WinLayer.fireNum += 1.0f;
						DataControl.setHaveBullet(-1);
					}

				} else if (DataControl.getHaveBullet() == 0) {
					if (UILayer.currentModel == 1) {
						MainScene.instance.reLoadLayer.show(false);
					} else if (UILayer.currentModel == 2) {
						SHGameScene.instance.reLoadLayer.show(false);
					}
				}
			}

			break;
		case 1:
			if (!sGunAnimation.isPlaying()) {
				if (DataControl.getHaveBullet() > 0) {
					if (UILayer.currentModel == 1) {
						sGunAnimation.playFrameSequence(sGunSequence);
						MainScene.instance.enemyManager.checkEnemy(starX,
								starY, sGunDamage);
						t3.gameAudio.playSfx("gun");
						WinLayer.fireNum += 1.0f;
						DataControl.setHaveBullet(-1);
					} else if (UILayer.currentModel == 2) {
						sGunAnimation.playFrameSequence(sGunSequence);
						SHGameScene.instance.biochemicalLayer.checkLife(starX,
								starY, sGunDamage);
						t3.gameAudio.playSfx("gun");
						WinLayer.fireNum += 1.0f;
						DataControl.setHaveBullet(-1);
					}

				} else if (DataControl.getHaveBullet() == 0) {
					if (UILayer.currentModel == 1) {
						MainScene.instance.reLoadLayer.show(true);
					} else if (UILayer.currentModel == 2) {
						SHGameScene.instance.reLoadLayer.show(true);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (!reLoad) {
			switch (gunType) {
			case 0:
				switch (currentModel) {
				case 0:
					g.drawImagef(starImg, starX, starY, 0.5f, 0.5f, 1, 1,
							0, -1);
					// The gun animation is drawn at the sight with a 0, 0 anchor, unlike the sight
					// image, which is centred.
					bGunAnimation.paint(g, starX, starY, 0, 0, 1, 1, 0, -1);
					break;
				case 1:
					// The scope image replaces both the sight and the gun animation, anchored by
					// the starOffset row of the same index.
					g.drawImagef(starImgs[currentStarIndex], starX, starY,
							starOffset[currentStarIndex][0],
							starOffset[currentStarIndex][1], 1, 1, 0, -1);
					break;
				}

				break;
			case 1:
				g.drawImagef(starImg, starX, starY, 0.5f, 0.5f, 1, 1, 0,
						-1);
				sGunAnimation.paint(g, starX, starY, 0, 0, 1, 1, 0, -1);
				break;
			}

		}
	}

	@Override
	public void upDate() {
		super.upDate();
		// Only the current gun's animation advances; the other stays as it is until setType
		// switches back.
		switch (gunType) {
		case 0:
			switch (currentModel) {
			case 0:
				bGunAnimation.upDate();
				break;
			case 1:
				// sway the sight up and down while firing
				if (bGunAnimation.isPlaying()) {
					// Starting from swayDown false, ticks 1 and 2 move the sight by -3 each. At
					// swayTicks = 3 swayDown flips, and the sight then moves +3 for three ticks and
					// -3 for the next three, swinging inside a 9 px band.
					swayTicks++;
					if (swayTicks % 3 == 0) {
						swayDown=!swayDown;
					}
					if (swayDown) {
						starY+=3;
					}else{
						starY-=3;
					}
				}
				// In model 1 the animation still advances although paint does not draw it, so
				// isPlaying in playSequence keeps the same timing.
				bGunAnimation.upDate();
				break;
			}

			break;
		case 1:
			sGunAnimation.upDate();
			break;
		}

	}

	public void resetPos() {
		// Recentres both the sight and the resting offset, to 400 by 240 for the 800 by 480 layer
		// that MainScene builds.
		starX = offsetX = width() / 2;
		starY = offsetY = height() / 2;
	}

	public void setGunIndex(int gunIndex) {
		currentStarIndex = gunIndex;
	}

	public void setType() {
		gunType = (gunType + 1) % 2;
	}

	/**
	 * Resetting swayTicks and swayDown makes the sway restart from the same phase on every switch.
	 */
	public void setModel() {
		currentModel = (currentModel + 1) % 2;
		swayTicks = 0;
		swayDown=false;
	}

	public void setBgunIndex(int index) {
		// Damage grows with the row, so row 0 deals 1 and row 8 deals 9; an index outside 0..8
		// makes bGuns[index] throw ArrayIndexOutOfBoundsException.
		bGunDamage = index+1;
		// A new sequence replaces the one made by frameMgr, built from that row's three images
		// with 200 as the frame value, and starts playing at once.
		bGunSequence = new FrameSequence();
		bGunSequence.addFrame(200, bGuns[index]);
		bGunAnimation.playFrameSequence(bGunSequence);
	}

	public void setSgunIndex(int index) {
		// Same as setBgunIndex for the three sGun rows, so index must be 0..2 and damage is 1 to
		// 3.
		sGunDamage = index+1;
		sGunSequence = new FrameSequence();
		sGunSequence.addFrame(200, sGuns[index]);
		sGunAnimation.playFrameSequence(sGunSequence);
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// Only the press point is stored; the sight moves in OnTouchMoved.
		firstX = x;
		firstY = y;
		return super.OnTouchPressed(id, x, y);
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		// The sight follows the finger relative to the resting offset, which stays fixed until
		// release; with an offset of 400, a press at 100 and a move to 180, the sight shows at
		// 480.
		starX = offsetX + (x - firstX);
		starY = offsetY + (y - firstY);
		if (starX > 800) {
			starX = 800;
		}
		if (starX < 0) {
			starX = 0;
		}
		if (starY > 480) {
			starY = 480;
		}
		if (starY < 0) {
			starY = 0;
		}
		return super.OnTouchMoved(id, x, y);
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// The drag is added to the resting position, which stays on the screen. For example, an
		// offset of 400 with a press at 100 and a release at 150 gives 450.
		offsetX += x - firstX;
		offsetY += y - firstY;
		starX = offsetX;
		starY = offsetY;
		if (starX > 800) {
			starX = 800;
		}
		if (starX < 0) {
			starX = 0;
		}
		if (starY > 480) {
			starY = 480;
		}
		if (starY < 0) {
			starY = 0;
		}
		// Copying the clamped values back means a drag past the edge builds up no hidden offset,
		// and the next drag starts from the edge.
		offsetX = starX;
		offsetY = starY;
		return super.OnTouchReleased(id, x, y);
	}

}
