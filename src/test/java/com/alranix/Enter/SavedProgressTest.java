/*
 * Plays a first session that changes every saved value, destroys the activity, launches again and
 * compares. saved() joins the five counts, the JSON records of two rifles, two levels and a map,
 * and the tutorial flag into one string, so a single equality covers all of them.
 */
package com.alranix.Enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alranix.Scene.Game.TeacherLayer;
import com.alranix.Scene.NormalMap.NormalMapScene;

/** Progress survives closing and launching again; first-run defaults are written once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SavedProgressTest {

	private static String saved() {
		ConfigUtil c = Main.configUtil;
		String s = "";
		for (String k : "bombNum aidNum havebulletNum bulletMaxNum money".split(" ")) {
			s += c.loadInt(k) + " ";
		}
		for (String k : "dgun1 dgun2 Map1_0 Map1_1 gamemap4".split(" ")) {
			s += c.loadString(k);
		}
		return s + c.loadBoolean("teacher");
	}

	@Test
	public void progressSurvivesRelaunchAndDefaultsAreWrittenOnce() {
		GameDriver g = new GameDriver();
		Main.rdm = new Random(1);
		assertTrue(saved().startsWith("3 3 30 150 500 "));
		g.openShop();
		g.tap(600, 230); // the second rifle: Buy, then Equip
		g.tap(440, 170);
		g.tap(440, 170);
		g.playFirstLevel();
		g.idle(4500);
		for (int i = 0; i < 5; i++) {
			g.tap(400, 300); // the tutorial's pages
		}
		g.tap(370, 35); // Bomb, Aid, one shot
		g.tap(650, 35);
		g.tap(750, 430);
		// The first level is rated with 2 stars before the loop passes the last level of maps 0 to
		// 2.
		NormalMapScene.instance.passLevel(0, 0, 2);
		for (int m = 0; m < 3; m++) {
			NormalMapScene.instance.passLevel(m, 4, 3);
		}
		g.tap(35, 30); // Pause, Menu, and into the biochemical mode
		g.tap(400, 270);
		g.openModes();
		g.tap(600, 270);
		g.tap(600, 270);
		String before = saved();
		// One bomb, one kit and one shot give 2, 2 and 29 loaded, with the reserve untouched at
		// 150.
		assertTrue(g.shown("shgame") && before.startsWith("2 2 29 150 ") && before.endsWith("true"));
		g.controller.pause().stop().destroy();

		g = new GameDriver();
		// After the relaunch nothing returns to its default, every map counts as passed and the
		// tutorial stays hidden.
		assertEquals(before, saved());
		assertTrue(NormalMapScene.instance.mapLayer.passAll());
		g.openModes();
		g.tap(200, 270);
		g.tap(200, 270);
		g.tap(244, 430);
		g.idle(4500);
		assertTrue(g.shown("game"));
		assertFalse(TeacherLayer.isShow);
	}
}
