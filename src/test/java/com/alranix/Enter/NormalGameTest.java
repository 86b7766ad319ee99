/*
 * Plays the first Decapitation level through GameDriver. start seeds Main.rdm after entering the
 * level and before the countdown ends, so each seed gives the same first wave, then taps through
 * the tutorial's five pages. Checks read the last frame's pixels, the counts in DataControl, sound
 * play and playing states, and which MainScene layers are visible.
 */
package com.alranix.Enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alranix.Scene.Game.MainScene;
import com.alranix.Scene.Game.UILayer;
import com.alranix.Scene.Game.WinLayer;
import com.t3.t3opengl.GameAudio;
import com.t3.t3opengl.t3;

import net.sf.json.JSONObject;

/** The Decapitation mode, played through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class NormalGameTest {
	static final int RED = 0xFFFF0000, RIFLE = 0xFF5D6D7E, GROUND = 0xFF556B2F, RELOAD = 0xFF17202A;
	GameDriver g;
	MainScene s;

	/** The first level with seeded waves, past the countdown and the tutorial; wave 1 has arrived. */
	private void start(int seed) {
		g = new GameDriver();
		g.startFirstLevel();
		// Seeding here, after the level opens but before the waves begin, fixes the enemies that
		// follow.
		Main.rdm = new Random(seed);
		s = MainScene.instance;
		g.idle(4000);
		for (int i = 0; i < 5; i++)
			g.tap(400, 240);
	}

	private void drag(float x, float y, float tx, float ty) {
		g.press(x, y);
		g.move(tx, ty);
		g.release(tx, ty);
		g.idle(50);
	}

	private void fire(long ms) {
		g.press(750, 430);
		g.idle(ms);
		g.release(750, 430);
		g.idle(50);
	}

	private int plays(String... names) {
		int n = 0;
		for (String name : names)
			n += t3.gameAudio.get(name).plays;
		return n;
	}

	private boolean music(String name) {
		return t3.gameAudio.get(name).playing;
	}

	@Test
	public void countdownThenWavesAndTheTutorialOnlyOnce() {
		g = new GameDriver();
		g.startFirstLevel();
		Main.rdm = new Random(1);
		s = MainScene.instance;
		// At 3.6 s the countdown still shows and there are no enemies; by 3.8 s it is gone and the
		// first wave exists.
		g.idle(3600);
		assertTrue(s.timeLayer.isVisible());
		assertTrue(s.enemyManager.isEmpty());
		g.idle(200);
		assertFalse(s.timeLayer.isVisible());
		assertFalse(s.enemyManager.isEmpty());
		// seed 1: one enemy slides from (80, 172) up to (80, 124)
		assertEquals(GROUND, g.px(80, 90));
		g.idle(800);
		assertEquals(0xFFC0392B, g.px(80, 90));
		// Four taps leave the tutorial up; the fifth closes it and saves that it was seen.
		for (int i = 0; i < 4; i++)
			g.tap(400, 240);
		assertTrue(s.teacherLayer.isVisible());
		g.tap(400, 240);
		assertFalse(s.teacherLayer.isVisible());
		assertTrue(Main.configUtil.loadBoolean("teacher"));
		g.tap(370, 35);
		g.idle(5000);
		assertEquals(520, DataControl.getMoney());
		assertFalse(s.enemyManager.isEmpty());
		// Pause and Menu, then a second start: after 4 s neither the countdown nor the tutorial
		// shows.
		g.tap(35, 30);
		g.tap(400, 270);
		g.startFirstLevel();
		g.idle(4000);
		assertFalse(s.timeLayer.isVisible());
		assertFalse(s.teacherLayer.isVisible());
	}

	@Test
	public void theSightFollowsDragsInsideTheScreenAndHeldFireKillsOnceForFiveCoins() {
		start(1);
		// seed 1: a 1-HP enemy at (663, 280); the crosshair's top left shows beside the rifle
		drag(400, 240, 663, 280);
		assertEquals(RED, g.px(659, 276));
		// 2.5 s of held fire spends 4 bullets (30 to 26) and kills the 1-HP enemy once, for 5
		// coins and one death sound.
		fire(2500);
		assertEquals(26, DataControl.getHaveBullet());
		assertEquals(4, plays("gun"));
		assertEquals(505, DataControl.getMoney());
		assertEquals(1, plays("die1", "die2", "die3", "die4"));
		assertEquals(GROUND, g.px(640, 240));
		// A drag of +780 in x carries the sight past the right edge, where it is held at 800; a
		// held fire press dragged upward moves it to the top edge.
		drag(10, 240, 790, 240);
		assertEquals(RED, g.px(796, 284));
		g.press(750, 430);
		g.move(750, 0);
		g.idle(50);
		assertEquals(RED, g.px(796, 4));
		g.release(750, 0);
	}

	@Test
	public void anEmptyMagazineOrTheReloadButtonReloadsFromTheReserve() {
		start(1);
		g.tap(450, 35);
		// With a full magazine, the reload button shows no reload overlay.
		assertNotEquals(RELOAD, g.px(225, 140));
		fire(100);
		g.tap(450, 35);
		assertEquals(RELOAD, g.px(225, 140));
		g.idle(8000);
		assertNotEquals(RELOAD, g.px(225, 140));
		assertEquals(30, DataControl.getHaveBullet());
		assertEquals(149, DataControl.getMaxBullet());
		// Emptying the magazine starts a reload with no tap, taking 30 from the reserve: 149 to
		// 119.
		fire(19500);
		assertEquals(0, DataControl.getHaveBullet());
		assertEquals(RELOAD, g.px(225, 140));
		g.idle(8000);
		assertEquals(30, DataControl.getHaveBullet());
		assertEquals(119, DataControl.getMaxBullet());
	}

	@Test
	public void gunAndScopeButtonsSwitchWeaponDamageAndSight() {
		// buys and equips Rifle 2 (damage 2); the pistol does 1
		g = new GameDriver();
		g.openShop();
		g.tap(617, 236);
		g.tap(440, 170);
		g.tap(440, 170);
		g.playFirstLevel();
		// seed 3: enemies with 2 HP at (80, 124) and 4 HP at (783, 118)
		Main.rdm = new Random(3);
		g.idle(4000);
		for (int i = 0; i < 5; i++)
			g.tap(400, 240);
		assertEquals(RIFLE, g.px(420, 260));
		g.tap(670, 430);
		assertNotEquals(RIFLE, g.px(420, 260));
		assertNotEquals(GROUND, g.px(400, 190));
		g.tap(670, 430);
		assertEquals(RIFLE, g.px(420, 260));
		// Gun switches to the pistol after 600 ms.
		g.tap(750, 350);
		g.idle(600);
		assertEquals(0xFF566573, g.px(420, 260));
		assertEquals(GROUND, g.px(530, 260));
		// One pistol shot of 1 damage leaves the 2-HP enemy alive and pays nothing.
		drag(400, 240, 80, 124);
		fire(100);
		assertEquals(0, DataControl.getMoney());
		g.tap(750, 350);
		// Back on the rifle, 700 ms of fire spends 3 bullets and kills the 4-HP enemy for 5 coins.
		drag(50, 200, 753, 194);
		fire(700);
		assertEquals(27, DataControl.getHaveBullet());
		assertEquals(5, DataControl.getMoney());
	}

	@Test
	public void theBombButtonSpendsABombThatFallsToTheSightAndKillsTheWave() {
		start(1);
		drag(400, 240, 400, 100);
		// The bomb is spent at once (3 to 2) but pays only when it lands: 2 s later the frame is
		// red there and money is 520.
		g.tap(370, 35);
		assertEquals(2, DataControl.getBombNum());
		assertEquals(500, DataControl.getMoney());
		g.idle(2000);
		int effect = g.px(430, 130);
		assertTrue(Integer.toHexString(effect), (effect >> 16 & 0xFF) > (effect >> 8 & 0xFF));
		assertEquals(520, DataControl.getMoney());
		g.tap(370, 35);
		g.tap(370, 35);
		g.tap(370, 35);
		assertEquals(0, DataControl.getBombNum());
	}

	@Test
	public void theAidButtonSpendsAKitAndHeals45UpToFull() {
		start(1);
		// Aid at full HP still spends a kit, and HP stays capped at 172.
		g.tap(650, 35);
		assertEquals(172, UILayer.PlayHP, 0);
		assertEquals(2, DataControl.getAidNum());
		g.idle(30000);
		// HP is read after the press and before the release; 40 ms after the release it is exactly
		// 45 higher.
		g.press(650, 35);
		g.idle(50);
		float hp = UILayer.PlayHP;
		g.release(650, 35);
		g.idle(40);
		assertEquals(hp + 45, UILayer.PlayHP, 0);
		assertEquals(1, DataControl.getAidNum());
	}

	@Test
	public void enemiesShootOneHpEveryTwoSecondsUntilTheLoseDialog() {
		start(12); // one enemy
		assertEquals(172, UILayer.PlayHP, 0);
		// Waits in 30 ms steps for the first hit; after that, each 2 s costs 1 HP.
		while (UILayer.PlayHP == 172)
			g.idle(30);
		g.idle(1900);
		assertEquals(171, UILayer.PlayHP, 0);
		g.idle(200);
		assertEquals(170, UILayer.PlayHP, 0);
		g.idle(350000);
		assertTrue(s.loseLayer.isVisible());
		// Pausing the activity under the lose dialog does not bring up the pause layer.
		g.controller.pause();
		g.controller.resume();
		assertFalse(s.pauseLayer.isVisible());
		// Replay clears the enemies, restores 172 HP and starts the countdown again.
		g.tap(260, 315);
		assertFalse(s.loseLayer.isVisible());
		assertTrue(s.enemyManager.isEmpty());
		assertEquals(172, UILayer.PlayHP, 0);
		assertTrue(s.timeLayer.isVisible());
		g.idle(400000);
		g.tap(540, 315);
		assertTrue(g.shown("cover"));
		assertTrue(music("menuloopmusic"));
		assertFalse(music("zsloopmusic"));
	}

	@Test
	public void pauseFreezesEnemiesAndBombsUntilContinueAndMenuLeaves() {
		start(1);
		// A shop round trip, then a bomb just before pausing: during 10 s of pause, HP holds and
		// the bomb neither lands nor pays.
		g.tap(762, 35);
		g.tap(670, 405);
		g.tap(370, 35);
		g.tap(35, 30);
		assertTrue(s.pauseLayer.isVisible());
		float hp = UILayer.PlayHP;
		g.idle(10000);
		assertEquals(hp, UILayer.PlayHP, 0);
		assertEquals(500, DataControl.getMoney());
		g.tap(400, 210);
		assertFalse(s.pauseLayer.isVisible());
		g.idle(3000);
		assertEquals(520, DataControl.getMoney());
		// Pausing the activity opens the pause layer by itself.
		g.controller.pause();
		g.controller.resume();
		assertTrue(s.pauseLayer.isVisible());
		g.tap(400, 270);
		assertTrue(g.shown("cover"));
		assertTrue(music("menuloopmusic"));
		assertFalse(music("zsloopmusic"));
		g.openModes();
		assertTrue(g.shown("model"));
	}

	@Test
	public void theShopButtonOpensTheShopAndItsPlayReturnsToTheLevel() {
		start(1);
		g.tap(762, 35);
		assertTrue(g.shown("shop"));
		assertTrue(music("menuloopmusic"));
		assertFalse(music("zsloopmusic"));
		g.tap(670, 405);
		assertTrue(g.shown("game"));
		assertFalse(s.timeLayer.isVisible());
		assertFalse(s.enemyManager.isEmpty());
		GameAudio.Sound zs = t3.gameAudio.get("zsloopmusic");
		assertTrue(zs.playing && zs.looping);
		assertFalse(music("menuloopmusic"));
	}

	@Test
	public void afterTwentyWavesTheWinScreenRatesTheLevelAndOpensTheNext() {
		start(1);
		drag(400, 240, 663, 280);
		fire(100);
		g.tap(762, 35);
		g.tap(670, 405);
		for (int i = 0; i < 20; i++) {
			// checkAllHp(99) kills each of the twenty waves, 2.8 s apart.
			s.enemyManager.checkAllHp(99);
			g.idle(2800);
		}
		assertTrue(s.winLayer.isVisible());
		// A tap before the rating finishes keeps the win screen up; 3.5 s later it shows 0:58,
		// gives Map1_0 3 stars and opens Map1_1.
		g.tap(400, 240);
		assertTrue(s.winLayer.isVisible());
		g.idle(3500);
		assertEquals(0xFFF1C40F, g.px(485, 205));
		assertEquals(0, s.winLayer.minutes);
		assertEquals(58, s.winLayer.seconds);
		assertEquals(3, JSONObject.fromString(Main.configUtil.loadString("Map1_0")).getInt("star"));
		assertEquals(1, JSONObject.fromString(Main.configUtil.loadString("Map1_1")).getInt("state"));
		g.tap(400, 240);
		assertTrue(g.shown("map"));
		g.back();
		g.back();
		g.tap(670, 405);
		assertTrue(g.shown("model"));
	}
}
