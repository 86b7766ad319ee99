/*
 * Pop-up box that describes one character; it scales in from zero when shown and back to zero when
 * hidden. Its go button hides the box, resets both characters and switches to the shop scene. Any
 * touch release that reaches this layer closes the box and resets the characters.
 */
package com.alranix.Scene.Person;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class PersonInfoLayer extends Layer {

	/**
	 * Centre point of the box and the info image, kept separate from the layer position passed to
	 * super.
	 */
	float x, y;
	Image bg;
	Image[] infoImgs;
	int infoIndex;

	ComboAction showAction;
	ComboAction hideAction;
	Button nextBtn;

	public PersonInfoLayer(float x, float y, float w, float h, float ax,
			float ay, float dx, float dy) {
		super(x, y, w, h, ax, ay);
		this.x = dx;
		this.y = dy;
		bg = t3.imgMgr.getImage("infobox");
		infoImgs = new Image[2];
		infoImgs[0] = t3.imgMgr.getImage("personInfo1");
		infoImgs[1] = t3.imgMgr.getImage("personInfo2");

		showAction = t3.cactMgr.create(true);
		hideAction = t3.cactMgr.create(true);

		// Show grows from scale 0 to 1 and hide shrinks from 1 back to 0, each with a duration
		// argument of 200.
		showAction.addAction(Scale.To(new Vector2(0, 0), new Vector2(1, 1),
				200, 0));
		set_show_action(showAction.getID());

		hideAction.addAction(Scale.To(new Vector2(1, 1), new Vector2(0, 0),
				200, 0));
		set_hide_action(hideAction.getID());

		nextBtn = new Button(500, 370, t3.imgMgr.getImage("go_btn")) {
			@Override
			public void down(int handle) {
				PersonScene.instance.hideLayer();
				PersonScene.instance.resetPerson();
				PersonScene.instance.gotoScene("shop", true);
			}
		};
		nextBtn.setMoveAction(-1);
		addChild(nextBtn);

	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.drawImagef(bg, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(infoImgs[infoIndex], x, y, 0.5f, 0.5f, 1, 1, 0,
				-1);
	}

	/**
	 * Takes 0 or 1, one for each of the two info images; PersonScene.changePerson chooses the
	 * value.
	 */
	public void setInfoIndex(int index) {
		this.infoIndex = index;
	}

	@Override
	public boolean OnTouchPressed(int Handle, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchMoved(int Handle, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int Handle, float x, float y) {
		hide(true);
		((PersonScene) t3.sceneMgr.getScene("person")).resetPerson();
		return true;
	}
}
