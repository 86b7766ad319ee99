/*
 * A level button whose state and star count persist as a JSON string in config under its name. The
 * constructor loads that string or writes the given defaults; paint draws the image chosen by
 * state and, when state is 1, one star per count. checkState and checkStar change the object and
 * save it at once. When its down action ends while state is 1, it reads the map and level from its
 * name, sets up the game scene's layers and enemy manager, and switches to the "game" scene.
 */
package com.alranix.Scene.NormalMap;

import android.view.KeyEvent;

import com.t3.ButtonSfx;
import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;
import com.alranix.Enter.Main;
import com.alranix.Scene.Game.MainScene;

import net.sf.json.JSONObject;

public class LevelButton extends Window {

	public boolean down, move;
	public Image[] btnImg;
	float x, y;
	int action_down, action_move, action_up;
	boolean found;
	String downSfx, upSfx;
	boolean intercept;
	/**
	 * Key under which the JSON is saved; action_end also reads the map and level digits from it.
	 */
	String PreferName;
	int currentState;
	JSONObject jsonObj;
	String jsonStr;
	public Image starImg;
	/**
	 * Top-left position of the first star inside the button; each further star sits 22 units to
	 * the right.
	 */
	float starX, starY;
	int currentStar;
	int showIndex;
	public LevelButton(String name, float _x, float _y, Image _up, Image _down,
			int defaultState, int defaultStar) {
		PreferName = name;
		starImg = t3.imgMgr.getImage("levelStar");
		starX = 50;
		starY = 15;
		btnImg = new Image[2];
		setAnchor(_up.width() / 2, _up.height() / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(_up.width(), _up.height());
		btnImg[0] = _up;
		btnImg[1] = _down;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		intercept = false;
		jsonObj = new JSONObject();
		jsonStr = Main.configUtil.loadString(PreferName);
		// The else branch parses the saved JSON; this branch writes the given defaults and saves
		// them so the next load reads them back.
		if (jsonStr == "") {
			jsonObj.put("state", defaultState);
			jsonObj.put("star", defaultStar);
			Main.configUtil.saveString(PreferName, jsonObj.toString());
		} else {
			jsonObj = JSONObject.fromString(jsonStr);
		}
		init();
	}

	@Override
	public void paint(Graphics g) {
		// state picks the image: 0 the first image, 1 the second; no other value fits btnImg.
		g.drawImagef(btnImg[jsonObj.getInt("state")], width() / 2, height() / 2,
				0.5f, 0.5f, 1, 1, 0, -1);
		if(jsonObj.getInt("state")==1){
		// Example: with star 2, stars are drawn at x 50 and 72, both at y 15.
		for (int index = 0; index < jsonObj.getInt("star"); index++) {
			g.drawImagef(starImg, index * 22 + starX, starY, 0, 0, 1, 1, 0, -1);
		}
		}else{
			return;
		}
	}

	@Override
	public void upDate() {
		if (found) {
			down(d_handle);
			found = false;
		}
	}

	public void checkState(int star) {
		// Only values of at most 1 are stored; larger ones are ignored.
		if (star <= 1) {
			jsonObj.remove("state");
			jsonObj.put("state", star);
			Main.configUtil.saveString(PreferName, jsonObj.toString());
		}
	}

	public void checkStar(int star) {
		// Counts above 3 are ignored; remove then put replaces the old value, and the whole object
		// is saved each time.
		if (star <= 3) {
			jsonObj.remove("star");
			jsonObj.put("star", star);
			Main.configUtil.saveString(PreferName, jsonObj.toString());
		}
	}

	@Override
	public void action_end(int id) {
		// A level starts only when the press's down action finishes and the stored state is 1.
		if (id == action_down
				&& jsonObj.getInt("state") == 1) {
			// the name carries the map and level digits at positions 3 and 5
			int mapIndex=Integer.valueOf(String.valueOf(PreferName.charAt(3)))-1;
			// Example: a name with '2' at index 3 and '4' at index 5 gives mapIndex 1 and
			// levelIndex 4; a non-digit there throws NumberFormatException.
			int levelIndex=Integer.valueOf(String.valueOf(PreferName.charAt(5)));
			MainScene.instance.backLayer.setBgIndex(mapIndex);
			MainScene.instance.forwardLayer.setBgIndex(mapIndex);
			// The enemy manager takes the one-based map number, while the layers and setMapInfo
			// take the zero-based index.
			MainScene.instance.enemyManager.setMapIndex(mapIndex+1);
			MainScene.instance.setMapInfo(mapIndex, levelIndex);
			// The scene switch goes through NormalMapScene.instance because this button is a
			// window, not a scene.
			NormalMapScene.instance.gotoScene("game",true);
			t3.gameAudio.pauseSound("menuloopmusic");
			t3.gameAudio.get("zsloopmusic").setLooping(true);
			t3.gameAudio.playSound("zsloopmusic");
			MainScene.instance.timeLayer.show(true);
		}
	}

	@Override
	public void this_event(int event) {
	}

	@Override
	public void father_event(int event) {

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		this.x = x;
		this.y = y;
		down = true;
		if (action_down != -1) {
			play_action(action_down, 1);
		}
		if (downSfx != "") {
			t3.gameAudio.playSfx(downSfx);
		}
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		boolean is_found = true;

		if (!isPlayActoin() && action_move != -1) {
			play_action(action_move, 1);
		}
		if (down
				&& (x > 0 && x < width() && y > 0 && y < height() || intercept)) {

			move = true;
		} else {
			is_found = false;
		}
		return is_found;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		boolean is_found = false;
		if (down) {
			is_found = true;
			if (down) {
				// As in ModelButton, found is set only for a release inside the bounds and is
				// consumed by upDate, which calls down once.
				if (x > 0 && x < width() && y > 0 && y < height()) {
					found = true;
					if (upSfx != "") {
						t3.gameAudio.playSfx(upSfx);
					}
				}
				if (action_up != -1) {
					play_action(action_up, 1);
				}
			}
			down = false;
			move = false;
		}
		return is_found;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	public void init() {

	}

	public void down(int handle) {

	}

	public void setDownAction(int id) {
		this.action_down = id;
	}

	public void setUpAction(int id) {
		this.action_up = id;
	}

	public void setMoveAction(int id) {
		this.action_move = id;
	}

	public void setAllAction(int id) {
		this.action_down = id;
		this.action_up = id;
	}

	@Override
	public void child_event(int event, int handle) {

	}

	public void setDownSfx(String sfx) {
		downSfx = sfx;
	}

	public void setUpSfx(String sfx) {
		upSfx = sfx;
	}

	public void intercept(boolean flag) {
		intercept = flag;
	}
}
