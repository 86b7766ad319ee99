/*
 * Calls MainScene, its layers and DataControl directly after one launch, to pin each rule to exact
 * numbers: reload, HP limits, stars from accuracy, map unlocking, map index clamping, bomb damage,
 * dying enemies and the sight's bounds. lastWaveGone sets the counters and flags so that a single
 * EnemyManager.upDate ends the level.
 */
package com.alranix.Scene.Game;

import static com.alranix.Enter.GameDriver.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import com.alranix.Enter.DataControl;
import com.alranix.Enter.GameDriver;
import com.alranix.Enter.Main;


/** The rules the Decapitation mode rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameRulesTest {
	MainScene s;

	@Before
	public void start() {
		new GameDriver();
		UILayer.currentModel = 1;
		s = MainScene.instance;
	}

	@Test
	public void reloadFillsTheMagazineFromTheReserve() {
		// loaded, reserve -> loaded, reserve
		int[][] cases = { { 0, 150, 30, 120 }, { 0, 10, 10, 0 }, { 12, 100, 30, 82 }, { 12, 5, 17, 0 } };
		for (int[] c : cases) {
			Main.configUtil.saveInt("havebulletNum", c[0]);
			Main.configUtil.saveInt("bulletMaxNum", c[1]);
			DataControl.setHaveBullet();
			assertEquals(c[2], DataControl.getHaveBullet());
			assertEquals(c[3], DataControl.getMaxBullet());
		}
	}

	@Test
	public void hpIsCappedAtFullAndAtZeroTheLoseDialogShows() {
		UILayer.PlayHP = 150;
		// 150+45=195 is capped at 172; 172-500 stops at 0 and opens the lose dialog.
		s.uiLayer.setHP(45);
		assertEquals(172, UILayer.PlayHP, 0);
		assertFalse(s.loseLayer.isVisible());
		s.uiLayer.setHP(-500);
		assertEquals(0, UILayer.PlayHP, 0);
		assertTrue(s.loseLayer.isVisible());
	}

	/** Ends the last wave of a level (zero-based map and level) with kills hits of shots. */
	private void lastWaveGone(int mapIndex, int level, int kills, int shots) {
		EnemyManager m = s.enemyManager;
		s.setMapInfo(mapIndex, level);
		s.winLayer.hide(true);
		WinLayer.killNum = kills;
		WinLayer.fireNum = shots;
		EnemyManager.Begin_Create = m.startCheck = true;
		m.createCount = 0;
		m.upDate();
		assertTrue(WinLayer.isShow);
	}

	@Test
	public void accuracyGivesTheStarsTheCountTargetTipAndMedal() {
		// kills, shots, stars, count target, tip, medal
		int[][] cases = { { 10, 10, 3, 100, 3, 2 }, { 71, 100, 2, 71, 2, 1 },
				{ 7, 10, 1, 70, 1, 0 }, { 51, 100, 1, 51, 1, 0 }, { 5, 10, 0, 50, 0, 0 } };
		for (int[] c : cases) {
			lastWaveGone(0, 0, c[0], c[1]);
			assertEquals(c[2], saved("Map1_0", "star"));
			assertEquals(c[3], s.winLayer.targetData);
			assertEquals(c[4], s.winLayer.tipIndex);
			assertEquals(c[5], s.winLayer.medalsLayer.showIndex);
		}
		assertEquals(1, saved("Map1_1", "state"));
		// 125999 ms truncates to 125 s, which is 2 minutes 5 seconds.
		s.winLayer.setRunTime(125999);
		assertEquals(2, s.winLayer.minutes);
		assertEquals(5, s.winLayer.seconds);
	}

	@Test
	public void aMapsFifthLevelOpensTheNextMapAndItsFirstLevel() {
		assertEquals(1, saved("gamemap2", "state"));
		assertEquals(0, saved("Map2_0", "state"));
		// 4 of 5 is 80%, for 2 stars; passing a fifth level turns gamemap2's state from 1 to 0 and
		// opens Map2_0.
		lastWaveGone(0, 4, 4, 5);
		assertEquals(2, saved("Map1_4", "star"));
		assertEquals(0, saved("gamemap2", "state"));
		assertEquals(1, saved("Map2_0", "state"));
		lastWaveGone(3, 4, 1, 1);
		assertEquals(3, saved("Map4_4", "star"));
	}

	@Test
	public void mapIndexIsClampedToTheFourMaps() {
		EnemyManager m = s.enemyManager;
		// Indexes below 1 clamp to 1 and those above 4 clamp to 4; the first point's y differs by
		// map.
		m.setMapIndex(0);
		assertEquals(1, m.MapIndex);
		assertEquals(616, m.pointInfo[0][1], 0);
		m.setMapIndex(7);
		assertEquals(4, m.MapIndex);
		assertEquals(392, m.pointInfo[0][1], 0);
	}

	@Test
	public void aBombLandsAtTheSightAndDamagesEveryEnemyByItsType() {
		EnemyManager m = s.enemyManager;
		m.setMapIndex(1);
		int[] damage = { 10, 15, 20 };
		for (int i = 0; i < 3; i++) {
			UILayer.instance.setBombIndex(i);
			m.cleanAll();
			m.createEnemy(2);
			m.createEnemy(1);
			Bomb b = new Bomb(null, 240);
			while (!b.isDestroy)
				b.upData();
			assertEquals(240, b.srcY, 0);
			// The first enemy starts at 8 HP and the second at 4, and each loses 10, 15 or 20 by
			// bomb index, going below zero.
			assertEquals(8 - damage[i], m.enemies[0].HP);
			assertEquals(4 - damage[i], m.enemies[1].HP);
		}
		assertEquals(530, DataControl.getMoney());
	}

	@Test
	public void aDyingEnemyIsNotHitPaidForOrFiringAgain() {
		EnemyManager m = s.enemyManager;
		m.setMapIndex(1);
		m.cleanAll();
		m.createEnemy(1);
		Enemy e = m.enemies[0];
		e.isMove = false;
		e.isReady = e.beginFire = true;
		// checkHP(10) kills it; a hit at its own start point then misses, and money ends at 505, a
		// single kill's pay.
		e.checkHP(10);
		assertFalse(e.isHit(e.startX, e.startY, 1));
		m.checkAllHp(10);
		assertEquals(505, DataControl.getMoney());
		float hp = UILayer.PlayHP;
		// 4.1 s later, the dying enemy that was ready to fire takes no HP.
		ShadowSystemClock.advanceBy(Duration.ofMillis(4100));
		e.upDate();
		assertEquals(hp, UILayer.PlayHP, 0);
	}

	private void sightAt(float x, float y) {
		assertEquals(x, s.playLayer.starX, 0);
		assertEquals(y, s.playLayer.starY, 0);
	}

	@Test
	public void theSightIsKeptInsideTheScreen() {
		PlayLayer p = s.playLayer;
		// The sight moves by the touch's offset from the first point and is clamped to 0..800 and
		// 0..480; for example, from 0, 480, a press at 400, 240 moved to 410, 230 gives 10, 470.
		p.setFirstPoint(400, 240);
		p.movePoint(-1, 481);
		sightAt(0, 480);
		p.movePoint(801, -1);
		sightAt(800, 0);
		p.resetPos();
		p.OnTouchPressed(0, 400, 240);
		p.OnTouchMoved(0, 801, -1);
		sightAt(800, 0);
		p.OnTouchMoved(0, -1, 481);
		sightAt(0, 480);
		p.OnTouchReleased(0, 801, -1);
		sightAt(800, 0);
		p.OnTouchPressed(0, 400, 240);
		p.OnTouchReleased(0, -1000, 1000);
		sightAt(0, 480);
		p.OnTouchPressed(0, 400, 240);
		p.OnTouchMoved(0, 410, 230);
		sightAt(10, 470);
	}
}
