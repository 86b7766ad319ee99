/*
 * A character drawn from one of its images, anchored at its bottom centre (x, y), with a hit test
 * sized to the image currently shown.
 */
package com.alranix.Scene.Person;

import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;

class Person {
	float x, y;
	Image[] imgs;
	int showIndex;
	int ID;

	public Person(float x, float y,int ID, Image... imgs) {
		this.x = x;
		this.y = y;
		this.ID = ID;
		showIndex = 0;
		this.imgs = imgs;
	}

	public void paint(Graphics g) {
		g.drawImagef(imgs[showIndex], x, y, 0.5f, 1, 1, 1, 0, -1);
	}

	public boolean isClickMe(float tx, float ty) {
		// The hit box spans half the image width on each side of x and the full image height above
		// y.
		return tx > x - imgs[showIndex].getWidth() / 2.0f
				&& tx < x + imgs[showIndex].getWidth() / 2.0f
				&& ty > y-imgs[showIndex].getHeight() && ty < y;
	}

	public void setIndex(int index) {
		this.showIndex = index;
	}

	public int getID() {
		return ID;
	}

}
