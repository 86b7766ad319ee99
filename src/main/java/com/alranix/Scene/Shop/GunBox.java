/*
 * Represents one shop item: a backing tile, an item picture and an optional lock overlay, drawn at
 * a vertical scroll offset. It also holds a JSON record saved through Main.configUtil under the
 * item's preference key. The record holds currentIndex (0 locked, 1 owned, 2 owned and chosen),
 * price, type, damage and bulletNum. SelectLayer builds the boxes, sets their offsets each frame
 * and hit-tests them, and every state change rewrites the saved record at once.
 */
package com.alranix.Scene.Shop;

import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;
import com.alranix.Enter.Main;

import net.sf.json.JSONObject;

/**
 * 枪类箱子，显示枪支的类
 */
class GunBox {
	String PreferName;// 首选项名称
	Image bottomImg; // 底板图片
	Image img; // 枪支图片
	Image lockImg; // 锁定图片
	float x, y; // 底板图片的坐标
	float offsetY; // 图片移动距离
	int ID; // 物品ID
	int type; // 物品种类
	int currentIndex; // 0为未购买，1为购买未选择，2购买已选择
	String jsonString;// json化的字符串
	/**
	 * Once a record has been saved, the record, not the constructor arguments, supplies price,
	 * damage and state, so changing those arguments does not affect a record that already exists.
	 */
	JSONObject json;// json对象

	/**
	 * 枪类箱子的构造函数
	 * 
	 * @param x
	 *            底板的x坐标
	 * @param y
	 *            底板的y坐标
	 * @param preferName
	 *            首选项保存的字段名
	 * @param isHave
	 *            如果还没有购买过，是否默认购买、选择
	 * @param bottomImg
	 *            底板图片
	 * @param img
	 *            物品的图片
	 * @param lockImg
	 *            物品锁定时显示的图片
	 * @param ID
	 *            该物品的ID号码
	 * @param type
	 *            该物品的种类
	 * @param bulletNum
	 *            该物品的弹药数量
	 * @param price
	 *            该物品的价格
	 * @param damage
	 *            该武器的伤害
	 */
	public GunBox(float x, float y, String preferName, boolean isHave,
			Image bottomImg, Image img, Image lockImg, int ID, int type,
			int bulletNum, int price, int damage) {
		this.x = x;
		this.y = y;
		this.ID = ID;
		this.type = type;
		this.bottomImg = bottomImg;
		this.img = img;
		this.lockImg = lockImg;
		this.PreferName = preferName;
		json = new JSONObject();

		// 加载首选项的保存的值
		jsonString = Main.configUtil.loadString(preferName);

		// 如果首选项还没有这个值，进行初始化
		// 看是否默认购买和选择
		// 并且初始化枪支等一系列属性
		if (jsonString.equals("")) {
			// 如果是默认已购买
			if (isHave) {
				json.put("currentIndex", 2);
				json.put("price", price);
				json.put("type", type);
				json.put("damage", damage);
				json.put("bulletNum", bulletNum);
			} else {
				json.put("currentIndex", 0);
				json.put("price", price);
				json.put("type", type);
				json.put("damage", damage);
				json.put("bulletNum", bulletNum);
			}
			// 保存
			Main.configUtil.saveString(preferName, json.toString());
		}
		// 如果有这个值，直接json化即可
		else {
			json = JSONObject.fromString(jsonString);
		}
	}

	public void paint(Graphics g) {
		g.drawImagef(bottomImg, x, y + offsetY, 0, 0, 1, 1, 0, -1);
		// The item picture is centred on the tile by anchoring it at 0.5, 0.5 on the tile's
		// midpoint.
		g.drawImagef(img, x + bottomImg.getWidth() / 2.0f, y + offsetY
				+ bottomImg.getHeight() / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
		if (json.getInt("currentIndex") == 0) {
			g.drawImagef(lockImg, x, y + offsetY, 0, 0, 1, 1, 0, -1);
		}
	}

	// 判断是否点击中此按钮
	public boolean isClick(float tx, float ty) {
		// Bounds are exclusive and shifted by offsetY: a tile at y 194 scrolled by -87 is hit only
		// for ty strictly between 107 and 107 plus the tile height.
		return tx > x && tx < x + bottomImg.getWidth() && ty > y + offsetY
				&& ty < y + bottomImg.getHeight() + offsetY;
	}

	// 重置主武器，副武器等的数据，当前显示种类中原来购买且选择的
	// 物品设置为已购买，主要针对于主武器、副武器的选择
	public void resetData(int state) {
		// 判断传入的state是否不大于2
		if (state <= 2) {
			// This clears the chosen mark in the group SelectLayer currently shows, which is not
			// necessarily this box's own type, before this box takes the new state. A state above
			// 2 changes nothing.
			GunBox[] gb = SelectLayer.instance.gunList[SelectLayer.instance.showIndex];
			// 遍历，寻找已购买且选择的物品
			for (int i = 0; i < gb.length; i++) {
				// 将已购买且选择的物品设置为已购买
				if (gb[i].getJson().getInt("currentIndex") == 2) {
					gb[i].setState(1);
				}
			}
			// 重设此物品的state，并且保存
			json.remove("currentIndex");
			json.put("currentIndex", state);
			Main.configUtil.saveString(PreferName, json.toString());
		}
	}

	// 设置state的，并且保存
	public void setState(int state) {
		json.remove("currentIndex");
		json.put("currentIndex", state);
		Main.configUtil.saveString(PreferName, json.toString());
	}

	public void setPos(float ty) {
		offsetY = ty;
	}

	public int getID() {
		return ID;
	}

	public int getPrice() {
		return json.getInt("price");
	}

	public int getDamage() {
		return json.getInt("damage");
	}

	public int getState() {
		return json.getInt("currentIndex");
	}

	public JSONObject getJson() {
		return json;
	}
}
