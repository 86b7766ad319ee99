/*
 * Character-selection scene with two characters over a background and one shared PersonInfoLayer.
 * Touching a character switches it to its second image, resets the other, and shows the info box
 * with that character's text. The back key returns to the cover scene and undoes this. Assets are
 * built in init rather than the constructor, so init must run before any painting or touch
 * handling.
 */
package com.alranix.Scene.Person;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.alranix.Scene.Cover.CoverScene;

public class PersonScene extends Scene {
	public static PersonScene instance;
	Image bg;
	int currentPerson;
	Person[] persons;
	PersonInfoLayer layer;

	public PersonScene(String name) {
		super(name);
		// PersonInfoLayer's go button uses this static handle to reach the scene.
		instance = this;
	}

	public void init() {
		bg = t3.imgMgr.getImage("person_bg");
		persons = new Person[2];
		persons[0] = new Person(200, 416,1, t3.imgMgr.getImage("person2_1"),
				t3.imgMgr.getImage("person2_2"));
		persons[1] = new Person(610, 416,2, t3.imgMgr.getImage("person1_1"),
				t3.imgMgr.getImage("person1_2"));
		layer = new PersonInfoLayer(400, 240, 800, 480, 0.5f, 0.5f, 420, 280);
		addChild(layer);
		// The info box stays hidden until a character is touched.
		layer.hide(true);
	}

	@Override
	public void enter() {
		
	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {
		if (!CoverScene.instance.MUSIC) {
			t3.gameAudio.setMute(true);
		}
	}

	@Override
	public void resume() {
		if (!CoverScene.instance.MUSIC) {
			t3.gameAudio.setMute(false);
		}
	}
	
	public void hideLayer(){
		layer.hide(true);
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(bg, 0, 0, 0, 0, 1, 1, 0, -1);
		for (int i = 0; i < persons.length; ++i) {
			persons[i].paint(g);
		}

	}

	@Override
	public void upDate() {

	}

	@Override
	public void action_end(int id) {

	}

	@Override
	public boolean OnTouchPressed(int Handle, float x, float y) {
		// Only the first character hit receives the touch.
		for (int i = 0; i < persons.length; ++i) {
			if (persons[i].isClickMe(x, y)) {
				changePerson(persons[i].getID());
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int Handle, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int Handle, float x, float y) {
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		if ( keyCode == KeyEvent.KEYCODE_BACK) {
			gotoScene("cover", true);
			layer.hide(true);
			resetPerson();
			return true;
		}
		return false;
	}

	public void resetPerson() {
		persons[0].setIndex(0);
		persons[1].setIndex(0);
	}

	public void changePerson(int ID) {
		// ID 1 highlights persons[0] and shows info image 0; ID 2 highlights persons[1] and shows
		// info image 1. Any other ID changes nothing.
		switch (ID) {
		case 1:

			persons[0].setIndex(1);
			persons[1].setIndex(0);
			layer.setInfoIndex(0);
			layer.show(true);
			break;
		case 2:
			persons[0].setIndex(0);
			persons[1].setIndex(1);
			layer.setInfoIndex(1);
			layer.show(true);
			break;
		default:
			break;
		}
	}
}
