/*
 * Drives the normal map scene and reads stored progress back with saved(key, field). It covers a
 * level's state and stars, what passing a level unlocks, and the map carousel's touch, scroll and
 * all-maps check.
 */
package com.alranix.Scene.NormalMap;

import static com.alranix.Enter.GameDriver.saved;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alranix.Enter.GameDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MapRulesTest {
	NormalMapScene m;

	@Before
	public void start() {
		new GameDriver();
		// The scene is taken from NormalMapScene.instance only after the new GameDriver is built.
		m = NormalMapScene.instance;
	}

	@Test
	public void levelKeepsStateUpTo1AndStarsUpTo3() {
		// Layer 1, button 2 stores under Map2_2, so the map number in a key is one above the layer
		// index and the level number equals the button index.
		LevelButton b = m.levelLayer[1].levelBtns[2];
		// State 2 and star 4 leave the stored 0 in place, while state 1 and star 3 are kept.
		b.checkState(2);
		b.checkStar(4);
		assertEquals(0, saved("Map2_2", "state"));
		assertEquals(0, saved("Map2_2", "star"));
		b.checkState(1);
		b.checkStar(3);
		assertEquals(1, saved("Map2_2", "state"));
		assertEquals(3, saved("Map2_2", "star"));
	}

	@Test
	public void passLevelOpensTheNextLevelOrAtTheFifthTheNextMap() {
		m.passLevel(1, 0, 2);
		assertEquals(2, saved("Map2_0", "star"));
		assertEquals(1, saved("Map2_1", "state"));
		assertEquals(1, saved("gamemap3", "state"));
		// Passing level index 4, the fifth, opens Map3_0 rather than a sixth level; Map3_1 stays
		// closed and gamemap3 reads 0.
		m.passLevel(1, 4, 3);
		assertEquals(3, saved("Map2_4", "star"));
		assertEquals(0, saved("gamemap3", "state"));
		assertEquals(1, saved("Map3_0", "state"));
		assertEquals(0, saved("Map3_1", "state"));
		m.passLevel(3, 4, 1);
		assertEquals(1, saved("Map4_4", "star"));
	}

	@Test
	public void carouselWrapsAndPassAllNeedsEveryMap() {
		MapLayer l = m.mapLayer;
		// A press at y 290 is not taken by the layer, but one at y 90 is, and it turns the
		// carousel so the four buttons hold ids 2, 3, 0, 1.
		assertFalse(l.OnTouchPressed(0, 400, 290));
		assertTrue(l.OnTouchPressed(0, 400, 90));
		int[] slots = new int[4];
		for (int i = 0; i < 4; i++)
			slots[i] = l.btns[i].getID();
		assertArrayEquals(new int[] { 2, 3, 0, 1 }, slots);
		// Twelve updates finish the turn: layer 2 is shown, layer 0 is hidden, and button 2 sits
		// at x 400.
		for (int i = 0; i < 12; i++)
			l.upDate();
		assertTrue(m.levelLayer[2].isVisible() && !m.levelLayer[0].isVisible());
		assertEquals(400, l.btns[2].getX(), 0.01);
		// passAll stays false with maps 1, 3 and 4 open, and becomes true once map 2 is opened
		// too.
		l.openMap(1);
		l.openMap(3);
		l.openMap(4);
		assertFalse(l.passAll());
		l.openMap(2);
		assertTrue(l.passAll());
	}
}
