/*
 * A map icon that is not a widget, so its owner must call paint, upData and isClick. Its state,
 * the image index, persists as JSON in config under its name, and open sets it to 0 and saves.
 * moveTo animates position and scale toward a slot in MapLayer.position over ten upData calls,
 * during which isClick returns false.
 */
package com.alranix.Scene.NormalMap;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.log;
import com.t3.t3window.Graphics;
import com.alranix.Enter.Main;

import net.sf.json.JSONObject;

public class MapButton {
	Image[] imgs;
	int currentMoveCount, moveTotalCount;
	float x, y, scaleData;
	/**
	 * ID is the slot the button is in or moving to; actualID keeps the id given at construction.
	 */
	int ID, actualID;
	boolean isMove;
	float vx, vy;
	float scaleProportion;
	String preferName;
	JSONObject jsonObj;
	String jsonStr;
	int imgIndex;

	public MapButton(String name, int defaultState, float[] info, int id,
			Image... img) {
		imgs = img;
		preferName = name;
		actualID = id;
		ID = id;
		// info holds x, y and scale, in that order.
		x = info[0];
		y = info[1];
		scaleData = info[2];
		moveTotalCount = 10;
		jsonObj = new JSONObject();
		jsonStr = Main.configUtil.loadString(name);
		if (jsonStr.equals("")) {
			jsonObj.put("state", defaultState);
			Main.configUtil.saveString(name, jsonObj.toString());
		} else {
			log.e(jsonStr);
			jsonObj = JSONObject.fromString(jsonStr);
		}
	}

	public void paint(Graphics g) {
		g.drawImagef(imgs[jsonObj.getInt("state")], x, y, 0.5f, 0.5f, scaleData, scaleData, 0, -1);
	}

	public void upData() {
		if (isMove) {
			// Example: moving from x 100 to a slot at x 200 gives vx 10; after ten steps x is 200,
			// and the eleventh call ends the move and resets the counter.
			if (currentMoveCount < moveTotalCount) {
				x += vx;
				y += vy;
				scaleData += scaleProportion;
				currentMoveCount++;
			} else {
				setMove(false);
				currentMoveCount = 0;
			}
		}
	}

	public void moveTo(int index) {
		vx = (MapLayer.position[index][0] - x) / moveTotalCount;
		vy = (MapLayer.position[index][1] - y) / moveTotalCount;
		scaleProportion = (MapLayer.position[index][2] - scaleData) / moveTotalCount;
		ID = index;
		setMove(true);
	}

	public void setScale(float s) {
		scaleData = s;
	}

	public boolean isClick(float tx, float ty) {

		// Hit test against the current image scaled by scaleData and centred on x, y.
		return !isMove
				&& tx > x - imgs[jsonObj.getInt("state")].getWidth() / 2.0f * scaleData
				&& tx < x + imgs[jsonObj.getInt("state")].getWidth() / 2.0f * scaleData
				&& ty > y - imgs[jsonObj.getInt("state")].getHeight() / 2.0f * scaleData
				&& ty < y + imgs[jsonObj.getInt("state")].getHeight() / 2.0f * scaleData;
	}

	public void setMove(boolean flag) {
		isMove = flag;
	}

	public int getID() {
		return ID;
	}

	public boolean getMoveState() {
		return isMove;
	}

	public int getActualID() {
		return actualID;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getScale() {
		return scaleData;
	}

	public void open() {
		jsonObj.remove("state");
		jsonObj.put("state", 0);
		Main.configUtil.saveString(preferName, jsonObj.toString());
	}

	public JSONObject getJson() {
		return jsonObj;
	}
}
