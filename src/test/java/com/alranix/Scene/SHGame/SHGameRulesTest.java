/*
 * Exercises the shooting game's pieces after a GameDriver is built. It checks a Biochemical's hit
 * box, damage and arrival, the BiochemicalManager's spawn timing, draw order and win check, and
 * the EffectManager's fixed pool. Time is moved forward with g.idle(ms) before each update.
 */
package com.alranix.Scene.SHGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alranix.Enter.DataControl;
import com.alranix.Enter.GameDriver;
import com.alranix.Scene.Game.UILayer;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SHGameRulesTest {

	@Test
	public void biochemicalIsHitInsideItsScaledBoxAndExplodesOnArrival() {
		new GameDriver();
		Image[] img = { t3.imgMgr.getImage("shnpc1_1") }; // 70 x 120
		Biochemical b = new Biochemical(img, img, 400, 200, 300, 400, 2, 20, 1);
		b.upData(); // half way at (350, 300), half size: 17.5 x 30 each side
		// Points just past the half box, x 368 and y 331, miss. The box edges are inclusive: a 5
		// damage hit at (332.5, 270) leaves 15 HP, and a 15 damage hit at (367.5, 330) takes the
		// rest and kills it.
		assertFalse(b.isHit(368, 300, 5) || b.isHit(350, 331, 5) || b.HP != 20);
		assertTrue(b.isHit(332.5f, 270, 5) && b.HP == 15);
		assertTrue(b.isHit(367.5f, 330, 15) && b.isDie && b.HP == 0);
		// The kill leaves the money at 520, and neither the later shot nor checkHP changes it.
		assertEquals(520, DataControl.getMoney());
		assertFalse(b.isHit(350, 300, 5)); // a dying one takes no shot
		b.checkHP(20); // nor dies again under a group attack
		assertEquals(520, DataControl.getMoney());

		// A second one reaches its end point (300, 400) after two steps, with offset 1 and PlayHP
		// 172. The third step destroys it, takes 10 more PlayHP and starts an effect at that
		// point.
		b = new Biochemical(img, img, 400, 200, 300, 400, 2, 20, 1);
		b.upData();
		b.upData();
		assertEquals("300.0 400.0 1.0 172.0", b.createX + " " + b.createY + " " + b.offset + " "
				+ UILayer.PlayHP);
		b.upData();
		Effect e = SHGameScene.instance.effectLayer.effects[0];
		assertTrue(b.isDestroy && UILayer.PlayHP == 162 && e.x == 300 && e.y == 400);
	}

	@Test
	public void managerSpawnsFiftyThreeSecondsApartDrawnTopDownAndWinsWhenAllCameAndWent() {
		GameDriver g = new GameDriver();
		SHGameScene s = SHGameScene.instance;
		BiochemicalManager m = s.biochemicalLayer;
		// For 999 ms after beginRun nothing spawns and no win shows. The first spawn comes at 1000
		// ms, and 2999 ms later there is still only one.
		m.beginRun();
		g.idle(999);
		m.upDate();
		assertTrue(m.isEmpty() && !s.winLayer.isVisible());
		g.idle(1);
		m.upDate();
		g.idle(2999);
		m.upDate();
		assertTrue(m.biochemicals[0] != null && m.biochemicals[1] == null);
		// Sixty more steps of 3000 ms would allow more than fifty spawns, yet createCount reaches
		// 0 and slot 50 stays empty.
		for (int i = 0; i < 60; i++) {
			g.idle(3000);
			m.upDate();
		}
		for (int i = 1; i < 50; i++) { // newest, highest on screen, first: drawn under the rest
			assertTrue(m.biochemicals[i - 1].createY < m.biochemicals[i].createY);
		}
		assertTrue(m.createCount == 0 && m.biochemicals[50] == null);
		// checkAllHp(40) alone shows no win; only after ten more 100 ms updates is the manager
		// empty and the win layer visible.
		m.checkAllHp(40);
		m.upDate();
		assertFalse(s.winLayer.isVisible());
		for (int i = 0; i < 10; i++) {
			g.idle(100);
			m.upDate();
		}
		assertTrue(m.isEmpty() && s.winLayer.isVisible());
	}

	@Test
	public void effectPoolHoldsAHundredAndFreesEachWhenItsFramesEnd() {
		GameDriver g = new GameDriver();
		EffectManager pool = SHGameScene.instance.effectLayer;
		// Requests 101 effects at x 0 to 100; the pool's 100 slots fill in order.
		for (int i = 0; i <= 100; i++) {
			pool.createEffect(i, 0);
		}
		for (int i = 0; i < 100; i++) { // the 101st found no free slot
			assertEquals(i, pool.effects[i].x, 0);
		}
		// Eight 100 ms updates end every effect and free each slot, after which a new effect takes
		// slot 0 again.
		for (int i = 0; i < 8; i++) {
			assertTrue(pool.effects[99] != null);
			g.idle(100);
			pool.upDate();
		}
		for (Effect e : pool.effects) {
			assertTrue(e == null);
		}
		pool.createEffect(5, 5);
		assertEquals(5, pool.effects[0].x, 0);
	}
}
