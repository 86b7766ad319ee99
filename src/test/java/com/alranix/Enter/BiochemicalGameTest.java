/*
 * Plays the biochemical mode end to end through GameDriver, with Main.rdm seeded so the first
 * zombie repeats on every run. enter() first shows that the mode stays shut, then passes the last
 * level of maps 0 to 2 and enters it. counts() packs money, deaths and HP into one string, so a
 * single assertion checks all three. One test kills arrivals until the win screen and then takes
 * its shop back to a fresh countdown; the other drives the HUD buttons, pause, shop and the lose
 * dialog's replay and menu.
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

import com.alranix.Scene.Game.UILayer;
import com.alranix.Scene.NormalMap.NormalMapScene;
import com.alranix.Scene.SHGame.SHGameScene;
import com.t3.t3opengl.t3;

/** The biochemical mode, played through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BiochemicalGameTest {
	private GameDriver g;

	/** Finds the mode locked, opens every map as passing each last level does, enters the mode. */
	private SHGameScene enter() {
		g = new GameDriver();
		Main.rdm = new Random(49); // the first zombie has 10 HP and walks straight down
		g.openModes();
		// The first tap marks the mode tile and the second enters it; with the maps still shut,
		// the scene stays hidden.
		g.tap(600, 270);
		g.tap(600, 270);
		assertFalse(g.shown("shgame"));
		for (int m = 0; m < 3; m++) {
			NormalMapScene.instance.passLevel(m, 4, 3);
		}
		g.tap(600, 270);
		g.tap(600, 270);
		assertTrue(g.shown("shgame") && SHGameScene.instance.timeLayer.isVisible());
		return SHGameScene.instance;
	}

	private String counts() {
		int deaths = 0;
		// Deaths are taken as the summed play counts of every sound in Main.soundStr.
		for (String s : Main.soundStr) {
			deaths += t3.gameAudio.get(s).plays;
		}
		return DataControl.getMoney() + " " + deaths + " " + UILayer.PlayHP;
	}

	@Test
	public void killArrivalsWinThenShopPlayCountsDownAgain() {
		SHGameScene s = enter();
		// With 99 kits, the loop below can heal whenever HP drops under 130 and never runs out.
		Main.configUtil.saveInt("aidNum", 99);
		g.idle(15000);
		g.press(750, 390); // Fire held, dragged to aim at the first zombie
		g.move(784, 450);
		g.idle(7000);
		g.release(784, 450);
		g.idle(17500);
		// One death lifts money from the default 500 to 520, and HP is still at its full 172.
		assertEquals("520 1 172.0", counts());
		g.idle(2500); // the next one reached the bottom
		assertEquals("520 1 162.0", counts());
		for (int i = 0; i < 60 && !s.winLayer.isVisible(); i++) {
			g.idle(3000);
			if (UILayer.PlayHP < 130) {
				g.tap(650, 35);
			}
		}
		assertTrue(s.winLayer.isVisible());
		g.idle(3000);
		g.tap(400, 240);
		assertTrue(g.shown("shop"));
		g.tap(670, 405);
		assertTrue(g.shown("shgame") && s.timeLayer.isVisible());
	}

	private int pixel() {
		g.idle(700);
		return g.px(415, 250);
	}

	@Test
	public void hudActsOnThisSceneAndLoseOffersReplayAndMenu() {
		SHGameScene s = enter();
		g.idle(4500);
		assertEquals(0xFF5D6D7E, pixel()); // the rifle
		g.tap(750, 350);
		assertEquals(0xFF566573, pixel()); // Gun: the pistol
		g.tap(750, 350);
		g.tap(670, 430);
		assertEquals(0xFF276C1C, pixel()); // Scope
		g.tap(750, 430);
		g.tap(450, 35);
		assertTrue(s.reLoadLayer.isVisible());
		g.idle(8500);
		// One shot, then Reload: 29 loaded plus 1 from the 150 reserve gives 30 and 149.
		assertEquals(30, DataControl.getHaveBullet());
		assertEquals(149, DataControl.getMaxBullet());
		g.tap(370, 35); // Bomb, then Aid
		g.tap(650, 35);
		g.idle(3000);
		assertEquals("2 2 540 2 172.0", DataControl.getBombNum() + " " + DataControl.getAidNum()
				+ " " + counts());
		g.tap(35, 30);
		g.idle(60000);
		assertTrue(s.pauseLayer.isVisible() && UILayer.PlayHP == 172);
		g.tap(400, 210);
		assertFalse(s.pauseLayer.isVisible());
		g.tap(762, 35);
		assertTrue(g.shown("shop"));
		g.tap(670, 405);
		g.idle(150000);
		assertTrue(s.loseLayer.isVisible() && UILayer.PlayHP == 0);
		g.tap(260, 315);
		assertTrue(s.timeLayer.isVisible() && UILayer.PlayHP == 172);
		g.idle(150000);
		g.tap(540, 315);
		assertTrue(g.shown("cover"));
	}
}
