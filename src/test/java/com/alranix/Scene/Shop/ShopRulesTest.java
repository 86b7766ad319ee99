/*
 * Tests the shop's SelectLayer and GunBox. It checks which values a box takes from storage, how
 * resetData moves the equipped mark within one group and what the getters then return, and how a
 * vertical drag over the list is clamped.
 */
package com.alranix.Scene.Shop;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alranix.Enter.GameDriver;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopRulesTest {
	SelectLayer s;

	@Before
	public void start() {
		new GameDriver();
		s = SelectLayer.instance;
	}

	/**
	 * Every box built here is named gunX. The first one built stores its state, price and damage,
	 * and later boxes read those back instead of their own arguments.
	 */
	private GunBox box(boolean have, int price, int damage) {
		Image i = t3.imgMgr.getImage("shop_bg_2");
		return new GunBox(505, 107, "gunX", have, i, i, i, 0, 0, 20, price, damage);
	}

	@Test
	public void storedValuesWinOverConstructorValues() {
		assertEquals(2, box(true, 300, 4).getState());
		GunBox b = box(false, 900, 8);
		assertEquals(2, b.getState());
		assertEquals(300, b.getPrice());
		assertEquals(4, b.getDamage());
	}

	@Test
	public void resetDataWorksInTheShownGroupUpTo2AndGettersFindNoneEquipped() {
		GunBox[] rifles = s.gunList[0];
		// resetData(3) sets this rifle to 0 and leaves rifle 0 as the main weapon. resetData(2)
		// moves the mark from rifle 0, which drops to 1.
		rifles[1].resetData(3);
		assertEquals(0, rifles[1].getState());
		assertSame(rifles[0], s.getMainWeapons());
		rifles[1].resetData(2);
		assertEquals(1, rifles[0].getState());
		assertSame(rifles[1], s.getMainWeapons());
		assertSame(s.gunList[1][0], s.getAuxiliaryWeapons());
		assertSame(s.gunList[2][0], s.getBomb());
		// With rifle 1 at 1 and bomb 0 at 1, neither group holds a 2. The getters then give null
		// and getBombIndex gives -1, until bomb 2 is set to 2.
		rifles[1].resetData(1);
		s.gunList[2][0].setState(1);
		assertNull(s.getMainWeapons());
		assertNull(s.getBomb());
		assertEquals(-1, s.getBombIndex());
		s.gunList[2][2].setState(2);
		assertEquals(2, s.getBombIndex());
	}

	/**
	 * Runs one update, then a press, move and release at x 600, dragging the list from y1 to y2.
	 */
	private void drag(float y1, float y2) {
		s.upDate();
		s.OnTouchPressed(0, 600, y1);
		s.OnTouchMoved(0, 600, y2);
		s.OnTouchReleased(0, 600, y2);
	}

	@Test
	public void dragOutOfTheListStopsAtTheTopAndTheLastBox() {
		// Each upward drag of 340 lowers slidLen by that much until it stops at -522, and two
		// downward drags bring it back to 0. After setShowIndex(1), the same drag leaves it at 0.
		drag(340, 0);
		assertEquals(-340, s.slidLen, 0);
		drag(340, 0);
		assertEquals(-522, s.slidLen, 0);
		drag(120, 479);
		drag(120, 479);
		assertEquals(0, s.slidLen, 0);
		s.setShowIndex(1);
		drag(340, 0);
		assertEquals(0, s.slidLen, 0);
	}
}
