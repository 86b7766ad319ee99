/*
 * Draws four map buttons, each tied to one of four fixed position slots, and rotates them so that
 * a touched map moves to the front slot 0. A touch on any button not in slot 0 shifts every
 * button's ID by the same amount, hides the level layer, and sets isMove. upDate then steps the
 * buttons each frame until none of them reports movement, and shows the level layer for the map
 * now in slot 0.
 */
package com.alranix.Scene.NormalMap;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class MapLayer extends Layer {

	MapButton[] btns;
	public static float[][] position;
	int currentMap;
	boolean isMove;

	public MapLayer(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);

		// Each row holds x, y and a third value; slot 0 is the front slot, and it is the only one
		// whose third value is 1.
		position = new float[][]{
				{400, 290, 1f},
				{137, 190, 0.5f},
				{400, 90, 0.5f},
				{665, 190, 0.5f}
				
		};

		btns = new MapButton[4];

		btns[0] = new MapButton("gamemap1", 0, position[0], 0,
				t3.imgMgr.getImage("level_bg_1"),t3.imgMgr.getImage("level_bg_1_"));
		
		btns[1] = new MapButton("gamemap2", 1, position[1], 1,
				t3.imgMgr.getImage("level_bg_2"),t3.imgMgr.getImage("level_bg_2_"));
		
		btns[2] = new MapButton("gamemap3", 1, position[2], 2,
				t3.imgMgr.getImage("level_bg_3"),t3.imgMgr.getImage("level_bg_3_"));
		
		btns[3] = new MapButton("gamemap4", 1, position[3], 3,
				t3.imgMgr.getImage("level_bg_4"),t3.imgMgr.getImage("level_bg_4_"));

	}

	@Override
	public void paint(Graphics g) {
		for (int i = 0; i < btns.length; i++) {
			btns[i].paint(g);
		}

	}

	@Override
	public void upDate() {
		if (isMove) {
			for(int i=0;i<btns.length;++i)
			{
				btns[i].upData();
			}
			if (changeMoveState()) {
				isMove = false;
				NormalMapScene.instance.levelLayer[getCurrentMapIndex()].show(true);
			}
		}
	}

	public boolean changeMoveState() {
		for (int i = 0; i < btns.length; i++) {
			if (btns[i].getMoveState())
				return false;
		}
		return true;
	}

	public boolean OnTouchPressed(int Handle, float x, float y) {
		for(int i=0;i<btns.length;++i)
		{
			if(btns[i].isClick(x, y))
			{
				if(btns[i].getID() != 0)
				{
					isMove=true;
					// This amount moves the touched slot k to slot 0. For example, k=1 gives 3, so
					// slots 0,1,2,3 become 3,0,1,2.
					moveBtn(position.length-btns[i].getID());
					NormalMapScene.instance.levelLayer[getCurrentMapIndex()].hide(true);
					return true;
				}
				// the front map was touched: nothing to rotate
				break;
			}
		}
		return false;
	}

	public void moveBtn(int length) {
		int tmpID;
		for (int i = 0; i < btns.length; i++) {
			tmpID = btns[i].getID() + length;
			// Wraps past the last slot, so for a length of up to position.length the new ID is (ID
			// + length) mod position.length.
			if (tmpID > position.length - 1) {
				tmpID = btns[i].getID() + length - position.length;
			}
			btns[i].moveTo(tmpID);
		}
	}


	public int getCurrentMapIndex() {
		for(int i=0;i<btns.length;++i)
		{
			if(btns[i].getID() == 0)
			{
				// As a side effect, the scene shows only the level layer of the front map and
				// hides the others.
				NormalMapScene.instance.hideLevelLayer(btns[i].getActualID());
				return btns[i].getActualID();
			}
		}
		return -1;
	}
	
	public void openMap(int index){
		// passLevel passes 4 after the last map, and this guard ignores it.
		if(index <= 3){
			btns[index].open();
		}
	}
	
	public boolean passAll(){
		for(int i=0;i<btns.length;++i){
			if(btns[i].getJson().getInt("state") != 0){
				return false;
			}
		}
		return true;
	}
	

}
