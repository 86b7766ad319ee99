/*
 * Holds the three shop item groups (nine main weapons, three secondary weapons, three bombs) and
 * shows one group as a clipped, scrollable list. Touches inside the list rectangle x 505 to 730, y
 * 106 to 365 track a vertical drag. A press records the start and a move updates the live drag
 * length. A release, or leaving the rectangle, commits the drag into slidLen and clamps it. Each
 * frame, upDate pushes the combined offset into every shown box; a short release on a box sends it
 * to the shop's gun display layer, and the getters return each group's chosen item.
 */
package com.alranix.Scene.Shop;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class SelectLayer extends Layer {
	// 图片
	Image bottomImg;// 按钮底板图片object
	Image lockImg;// 锁定的图片
	Image[] imgs;// 物品的图片的array

	int showIndex;// 显示的种类index，0为主武器、1为副武器、2为雷(包)
	float clickPointY;// 按下时触屏点的y坐标值
	float slidLen;// 当前滑动的距离
	float tmpLen;// 本次触屏的滑动距离
	boolean isSlid;// 如果触点在列表上为true，否则false

	// 保存当前引用
	public static SelectLayer instance;

	// 武器列表，3组
	GunBox[][] gunList;

	public SelectLayer(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);

		// 保存当前引用
		instance = this;

		// 初始化面板
		bottomImg = t3.imgMgr.getImage("shop_bg_2");
		lockImg = t3.imgMgr.getImage("shop_xq_lock");
		imgs = new Image[15];
		imgs[0] = t3.imgMgr.getImage("shop_xq_1");
		imgs[1] = t3.imgMgr.getImage("shop_xq_2");
		imgs[2] = t3.imgMgr.getImage("shop_xq_3");
		imgs[3] = t3.imgMgr.getImage("shop_xq_4");
		imgs[4] = t3.imgMgr.getImage("shop_xq_5");
		imgs[5] = t3.imgMgr.getImage("shop_xq_6");
		imgs[6] = t3.imgMgr.getImage("shop_xq_7");
		imgs[7] = t3.imgMgr.getImage("shop_xq_8");
		imgs[8] = t3.imgMgr.getImage("shop_xq_9");
		imgs[9] = t3.imgMgr.getImage("shop_fwq_1_");
		imgs[10] = t3.imgMgr.getImage("shop_fwq_2_");
		imgs[11] = t3.imgMgr.getImage("shop_fwq_3_");
		imgs[12] = t3.imgMgr.getImage("shop_lei_1_");
		imgs[13] = t3.imgMgr.getImage("shop_lei_2_");
		imgs[14] = t3.imgMgr.getImage("shop_lei_3_");

		// gunList
		gunList = new GunBox[3][];

		// 主武器的初始化
		gunList[0] = new GunBox[9];
		// The arguments after the images are ID, type, bulletNum, price and damage. Only the first
		// box of each group defaults to owned and chosen.
		gunList[0][0] = new GunBox(505, 107, "dgun1", true, bottomImg, imgs[0],
				lockImg, 0, 0, 20, 0, 1);
		gunList[0][1] = new GunBox(505, 194, "dgun2", false, bottomImg,
				imgs[1], lockImg, 1, 0, 25, 500, 2);
		gunList[0][2] = new GunBox(505, 281, "dgun3", false, bottomImg,
				imgs[2], lockImg, 2, 0, 30, 1000, 3);
		gunList[0][3] = new GunBox(505, 368, "dgun4", false, bottomImg,
				imgs[3], lockImg, 3, 0, 35, 2000, 4);
		gunList[0][4] = new GunBox(505, 455, "dgun5", false, bottomImg,
				imgs[4], lockImg, 4, 0, 40, 3000, 5);
		gunList[0][5] = new GunBox(505, 542, "dgun6", false, bottomImg,
				imgs[5], lockImg, 5, 0, 45, 4000, 6);
		gunList[0][6] = new GunBox(505, 629, "dgun7", false, bottomImg,
				imgs[6], lockImg, 6, 0, 50, 5000, 7);
		gunList[0][7] = new GunBox(505, 716, "dgun8", false, bottomImg,
				imgs[7], lockImg, 7, 0, 55, 6000, 8);
		gunList[0][8] = new GunBox(505, 803, "dgun9", false, bottomImg,
				imgs[8], lockImg, 8, 0, 60, 7000, 9);

		// 副武器的初始化
		gunList[1] = new GunBox[3];
		gunList[1][0] = new GunBox(505, 107, "sgun1", true, bottomImg,
				imgs[9], lockImg, 0, 1, 10, 0, 1);
		gunList[1][1] = new GunBox(505, 194, "sgun2", false, bottomImg,
				imgs[10], lockImg, 1, 1, 20, 500, 2);
		gunList[1][2] = new GunBox(505, 281, "sgun3", false, bottomImg,
				imgs[11], lockImg, 2, 1, 30, 750, 3);

		// 雷的初始化
		gunList[2] = new GunBox[3];
		gunList[2][0] = new GunBox(505, 107, "sl1", true, bottomImg, imgs[12],
				lockImg, 0, 2, 3, 0, 10);
		gunList[2][1] = new GunBox(505, 194, "sl2", false, bottomImg,
				imgs[13], lockImg, 1, 2, 3, 200, 15);
		gunList[2][2] = new GunBox(505, 281, "sl3", false, bottomImg,
				imgs[14], lockImg, 2, 2, 3, 300, 20);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// Clipping to the list window hides boxes scrolled above or below it, leaving about three
		// rows of 87 visible.
		g.Scissor(505, 106, 225, 257);
		for (int i = 0; i < gunList[showIndex].length; i++)
			gunList[showIndex][i].paint(g);
		g.DisableScissor();
	}

	@Override
	public void upDate() {
		super.upDate();
		for (int i = 0; i < gunList[showIndex].length; i++) {
			// Offset is the committed scroll plus the drag in progress, so boxes follow the finger
			// before release.
			gunList[showIndex][i].setPos(tmpLen + slidLen);
		}
	}

	// 设置显示种类
	public void setShowIndex(int index) {
		// 如果超出武器种类范围则忽略
		if ((index > 2) || index < 0)
			return;
		showIndex = index;
		resetPos();
	}

	// 重置图片坐标
	public void resetPos() {
		// Resets all three groups, not only the shown one, so every list starts unscrolled.
		slidLen = 0;
		for (int i = 0; i < gunList.length; i++) {
			for (int j = 0; j < gunList[i].length; j++) {
				gunList[i][j].setPos(0);
			}
		}
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		if (x > 505 && y > 106 && x < 730 && y < 365) {
			// 判断是否有点击中物品
			for (int i = 0; i < gunList[showIndex].length; i++) {
				// A drag starts only when the press lands on a box; presses on empty list space
				// fall through to the base Layer.
				if (gunList[showIndex][i].isClick(x, y)) {
					isSlid = true;
					tmpLen = 0;
					clickPointY = y;
					return true;
				}
			}
		}
		return super.OnTouchPressed(id, x, y);
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		if (x > 505 && y > 106 && x < 730 && y < 365) {
			if (isSlid) {
				tmpLen = y - clickPointY;
				return true;
			}
		} else {
			// 触点移出列表范围，结束本次滑动
			tmpLen = isSlid ? y - clickPointY : 0;
			slidLen += tmpLen;
			tmpLen = 0;
			if (slidLen > 0)
				slidLen = 0;
			// The clamp keeps the last three rows reachable: with nine main weapons the lowest
			// offset is -(9-3)*87 = -522, and with three items it is 0, so those groups cannot
			// scroll.
			if (slidLen < -((gunList[showIndex].length - 3) * 87))
				slidLen = -((gunList[showIndex].length - 3) * 87);
			isSlid = false;
			return false;
		}
		return super.OnTouchMoved(id, x, y);
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// 判断触点是否在当前列表范围
		if (x > 505 && y > 106 && x < 730 && y < 365) {
			// 如果之前点击在类表上
			if (isSlid) {
				tmpLen = y - clickPointY;
				slidLen += tmpLen;
				tmpLen = 0;
				if (slidLen > 0)
					slidLen = 0;
				if (slidLen < -((gunList[showIndex].length - 3) * 87))
					slidLen = -((gunList[showIndex].length - 3) * 87);
				isSlid = false;
				// 并且触点的移动不到50个单位，将判断触点是否在某个物品上
				if (Math.abs(y - clickPointY) < 50) {
					// 判断触点在哪个物品上
					for (int i = 0; i < gunList[showIndex].length; i++) {
						// 如果在物品上
						if (gunList[showIndex][i].isClick(x, y)) {
							// 设置gunLayer的当前枪物品为触点所在物品
							ShopScene.instance.gunLayer
									.setGunBox(gunList[showIndex][i]);
						}
					}
				}
			}
			// Releases inside the list are consumed even when no drag was being tracked.
			return true;
		}
		return super.OnTouchReleased(id, x, y);
	}

	// 返回主武器
	public GunBox getMainWeapons() {
		GunBox[] group = gunList[0];
		for (int i = 0; i < group.length; i++) {
			// The first box in state 2 is returned. As in the other two getters, null comes back
			// when none is chosen.
			if (group[i].getJson().getInt("currentIndex") == 2) {
				return group[i];
			}
		}
		return null;
	}

	// 返回副武器
	public GunBox getAuxiliaryWeapons() {
		GunBox[] group = gunList[1];
		for (int i = 0; i < group.length; i++) {
			if (group[i].getJson().getInt("currentIndex") == 2) {
				return group[i];
			}
		}
		return null;
	}

	// 返回雷(包)
	public GunBox getBomb() {
		GunBox[] group = gunList[2];
		for (int i = 0; i < group.length; i++) {
			if (group[i].getJson().getInt("currentIndex") == 2) {
				return group[i];
			}
		}
		return null;
	}

	// 返回雷(包)的index
	public int getBombIndex() {
		GunBox[] group = gunList[2];
		for (int i = 0; i < group.length; i++) {
			if (group[i].getJson().getInt("currentIndex") == 2) {
				return i;
			}
		}
		// -1 marks that no bomb is chosen; ShopScene passes this value on to both game UI layers.
		return -1;
	}
}
