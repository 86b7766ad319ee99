/*
 * Checks, on an 800 by 480 landscape screen under Robolectric, how the model scene picks among its
 * buttons. When both buttons get a double click, button 0 is selected and button 1's flag is
 * cleared. A perform on the unselected button enters nothing, and hiding resets the selection and
 * flags.
 */
package com.alranix.Scene.Model;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alranix.Enter.GameDriver;
import com.t3.t3opengl.t3;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ModelRulesTest {

	@Test
	public void button0WinsATieAndOnlyTheChosenButtonEnters() {
		GameDriver g = new GameDriver();
		ModelScene m = (ModelScene) t3.sceneMgr.getScene("model");
		ModelButton a = m.modelBtns[0], b = m.modelBtns[1];
		a.setDoubleClick(true);
		b.setDoubleClick(true);
		m.upDate();
		assertEquals(0, m.currentSelect);
		assertFalse(b.getDoubleClick());
		// Button 1 was not selected, so its perform must open neither the map nor the shgame
		// scene.
		b.setPerform(true);
		m.upDate();
		assertFalse(g.shown("map") || g.shown("shgame"));
		assertEquals(0, m.currentSelect);
		m.hide(false);
		assertEquals(-1, m.currentSelect);
		assertFalse(a.getDoubleClick() || b.getPerform());
	}
}
