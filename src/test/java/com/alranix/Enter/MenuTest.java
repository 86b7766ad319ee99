/*
 * Walks the menus from the cover as a player would: soldiers, help pages, sound, quitting, shop
 * browsing, buying, supplies, paid coins, the mode choice and the map's levels. Checks compare
 * frame pixels with colours or with images from t3.imgMgr, read numbers off the shop's digit
 * strip, and read saved records. Each test starts from a fresh GameDriver made in start().
 */
package com.alranix.Enter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.multimode_billing_sms.ui.MultiModePay;
import com.t3.t3opengl.GameAudio;
import com.t3.t3opengl.t3;
import com.alranix.Scene.Game.EnemyManager;
import com.alranix.Scene.Game.MainScene;
import com.alranix.Scene.Game.PlayLayer;
import com.alranix.Scene.NormalMap.NormalMapScene;
import com.alranix.Scene.SHGame.SHGameScene;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	GameDriver g;

	@Before
	public void start() {
		g = new GameDriver();
	}

	/** Whether the frame at x, y shows the w by h part of src at sx, sy. */
	private boolean same(Bitmap src, int sx, int sy, int x, int y, int w, int h) {
		// Copies the same w by h block out of the source and out of the last frame, so a single
		// differing pixel fails the match.
		int[] a = new int[w * h], b = new int[w * h];
		src.getPixels(a, 0, w, sx, sy, w, h);
		g.activity.getFrame().getPixels(b, 0, w, x, y, w, h);
		return java.util.Arrays.equals(a, b);
	}

	/** Whether the named image's top half is drawn unscaled with its top-left at x, y. */
	private boolean drawn(String name, int x, int y) {
		Bitmap b = t3.imgMgr.getImage(name).getBitmap();
		return same(b, 0, 0, x, y, b.getWidth(), b.getHeight() / 2);
	}

	/** The number drawn with the shop's digit strip at x, y. */
	private int number(int x, int y) {
		Bitmap s = t3.imgMgr.getImage("shopNumN").getBitmap();
		int n = 0;
		// Reads one 16 by 24 cell at a time from left to right, and digit d sits at x = d*16 in
		// the strip. For example, cells matching 1, 5 and 0, then one matching nothing, give 150.
		for (int i = 0;; i++) {
			int d = 0;
			while (d < 10 && !same(s, d * 16, 0, x + i * 16, y, 16, 24))
				d++;
			// The first cell that matches no digit ends the number; if the very first cell fails,
			// the result is 0.
			if (d == 10)
				return n;
			n = n * 10 + d;
		}
	}

	private int marks() {
		int n = 0;
		// Counts marks of this red spaced 12 pixels apart along y 327, stopping at the first pixel
		// of another colour.
		while (g.px(140 + n * 12, 327) == 0xFFE74C3C)
			n++;
		return n;
	}

	private void drag(int y1, int y2) {
		g.press(600, y1);
		g.move(600, y2);
		g.release(600, y2);
		g.idle(100);
	}

	private void buyEquip(int y) {
		// Selects the row at y, then presses the same button twice: Buy, then Equip.
		g.tap(600, y);
		g.tap(440, 170);
		g.tap(440, 170);
	}

	private void twice(int x, int y) {
		g.tap(x, y);
		g.tap(x, y);
	}

	@Test
	public void startOrAnyTapOpensSoldiers() {
		g.tap(400, 440);
		assertTrue(g.shown("person"));
		g.back();
		// Back on the cover, a tap away from the start button also opens the soldiers.
		g.tap(600, 200);
		assertTrue(g.shown("person"));
		assertFalse(g.shown("cover"));
	}

	@Test
	public void helpAndInfoPages() {
		// One info scene holds both pages; the tabs at y 73 switch between help and about, and the
		// second cover button opens it on about.
		g.tap(767, 366);
		assertTrue(g.shown("info") && drawn("info_for_help", 120, 100));
		g.tap(230, 73);
		assertTrue(drawn("info_for_about", 120, 100));
		g.tap(130, 73);
		assertTrue(drawn("info_for_help", 120, 100));
		g.back();
		g.tap(767, 308);
		assertTrue(drawn("info_for_about", 120, 100));
		g.back();
		assertTrue(g.shown("cover"));
	}

	@Test
	public void soundToggleAndPause() {
		g.tap(30, 382);
		assertTrue(t3.gameAudio.isMute());
		g.controller.pause().resume();
		assertTrue(t3.gameAudio.isMute());
		g.tap(30, 382);
		assertFalse(t3.gameAudio.isMute());
		g.openShop();
		g.controller.pause();
		assertTrue(t3.gameAudio.isMute());
		g.controller.resume();
		assertFalse(t3.gameAudio.isMute());
	}

	private void quits() {
		// Pauses the finishing activity and launches a fresh driver, so the next step starts again
		// at the cover.
		g.idle(100);
		assertTrue(g.activity.isFinishing());
		g.controller.pause();
		g = new GameDriver();
	}

	@Test
	public void quit() {
		g.tap(30, 434);
		quits();
		g.back();
		quits();
		g.startFirstLevel();
		assertTrue(g.shown("game"));
		g.back();
		quits();
		// Opening maps 1 to 3 is enough to unlock the biochemical mode.
		for (int i = 1; i < 4; i++)
			NormalMapScene.instance.mapLayer.openMap(i);
		g.openModes();
		twice(600, 270);
		assertTrue(g.shown("shgame"));
		g.back();
		quits();
	}

	@Test
	public void soldiers() {
		g.tap(400, 440);
		g.tap(200, 300);
		assertEquals(0xFFE08A1E, g.px(130, 200));
		assertTrue(drawn("personInfo1", 200, 205));
		g.tap(400, 280);
		assertEquals(0xFF6E7F3A, g.px(130, 200));
		assertEquals(0xFF4A4036, g.px(420, 150));
		g.tap(610, 300);
		assertEquals(0xFFE08A1E, g.px(690, 200));
		assertTrue(drawn("personInfo2", 200, 205));
		g.tap(500, 370);
		assertTrue(g.shown("shop"));
		g.back();
		assertEquals(0xFF3A5F7F, g.px(690, 200));
		g.back();
		assertTrue(g.shown("cover"));
	}

	@Test
	public void shopBrowsing() {
		g.openShop();
		assertTrue(drawn("shop_qiang_1", 125, 170));
		assertEquals(1, marks());
		assertEquals(150, number(145, 124));
		// The buttons at x 440 switch category; the bomb category shows the count, 3, in the same
		// number slot.
		g.tap(440, 300);
		assertTrue(drawn("shop_fwq_1", 125, 170));
		g.tap(440, 340);
		assertTrue(drawn("shop_lei_1", 225, 200) && drawn("bombTip", 60, 120));
		assertEquals(3, number(145, 124));
		g.tap(440, 260);
		// A short drag selects the second rifle, which is still shut: two marks and a price of
		// 500.
		drag(230, 270);
		assertTrue(drawn("shop_qiang_2", 125, 170) && drawn("unLockPrice", 220, 120));
		assertEquals(2, marks());
		assertEquals(500, number(310, 125));
		// Three long upward drags reach the end of the list, where the row at y 320 is the ninth
		// rifle at 7000; three downward drags return to the first.
		for (int i = 0; i < 3; i++)
			drag(340, 120);
		g.tap(600, 320);
		assertTrue(drawn("shop_qiang_9", 125, 170));
		assertEquals(9, marks());
		assertEquals(7000, number(310, 125));
		for (int i = 0; i < 3; i++)
			drag(120, 360);
		g.tap(600, 150);
		assertTrue(drawn("shop_qiang_1", 125, 170));
	}

	@Test
	public void buyAndEquip() {
		g.openShop();
		// Buying spends all 500 coins and sets dgun2's currentIndex to 1; equipping sets it to 2
		// and puts dgun1 back to 1.
		g.tap(600, 230);
		g.tap(440, 170);
		assertEquals(0, DataControl.getMoney());
		assertEquals(1, GameDriver.saved("dgun2", "currentIndex"));
		g.tap(440, 170);
		assertEquals(2, GameDriver.saved("dgun2", "currentIndex"));
		assertEquals(1, GameDriver.saved("dgun1", "currentIndex"));
		// With no money left, the buy shows message 2 and dgun3 stays at 0.
		g.tap(600, 320);
		g.tap(440, 170);
		assertEquals("2", t3.shownMessage());
		assertEquals(0, GameDriver.saved("dgun3", "currentIndex"));
	}

	@Test
	public void supplies() {
		g.openShop();
		// This supply spends the 500 coins on 100 more reserve bullets.
		g.tap(400, 405);
		assertEquals(0, DataControl.getMoney());
		assertEquals(250, DataControl.getMaxBullet());
		for (int[] b : new int[][] { { 400, 405 }, { 230, 74 }, { 350, 74 } }) {
			g.idle(2000);
			g.tap(b[0], b[1]);
			assertEquals("3", t3.shownMessage());
		}
		assertEquals(250, DataControl.getMaxBullet());
		assertEquals(3, DataControl.getBombNum());
		assertEquals(3, DataControl.getAidNum());
		// The setters add: 0+300 coins and 3+96=99 bombs. The bomb buy then keeps the 99 cap, the
		// aid buy raises kits to 4, and the two together cost 200.
		DataControl.setMoney(300);
		DataControl.setBombNum(96);
		g.tap(230, 74);
		g.tap(350, 74);
		assertEquals(99, DataControl.getBombNum());
		assertEquals(4, DataControl.getAidNum());
		assertEquals(100, DataControl.getMoney());
	}

	private void buyCoins(boolean paid) {
		// answerPaid sets the billing stub's reply, and it is reset to false afterwards so later
		// buys are refused.
		MultiModePay.getInstance().answerPaid(paid);
		g.tap(470, 74);
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(6, d.getListView().getAdapter().getCount());
		shadowOf(d).clickOnItem(2);
		g.idle(100);
		MultiModePay.getInstance().answerPaid(false);
	}

	@Test
	public void coins() {
		g.openShop();
		buyCoins(false);
		assertEquals(500, DataControl.getMoney());
		buyCoins(true);
		assertEquals(900, DataControl.getMoney());
	}

	private int damage(PlayLayer p, String field) throws Exception {
		java.lang.reflect.Field f = PlayLayer.class.getDeclaredField(field);
		f.setAccessible(true);
		return f.getInt(p);
	}

	@Test
	public void playAndBack() throws Exception {
		// setMoney adds 1300 to the 500 default to pay for the three buys below.
		DataControl.setMoney(1300);
		g.openShop();
		buyEquip(320);
		g.tap(440, 300);
		buyEquip(230);
		g.tap(440, 340);
		buyEquip(320);
		g.tap(670, 405);
		assertTrue(g.shown("model"));
		assertEquals(2, PlayLayer.currentStarIndex);
		// The equipment applies to both game scenes alike.
		for (PlayLayer p : new PlayLayer[] { MainScene.instance.playLayer, SHGameScene.instance.playLayer }) {
			assertEquals(3, damage(p, "bGunDamage"));
			assertEquals(2, damage(p, "sGunDamage"));
		}
		assertEquals(2, MainScene.instance.uiLayer.bombIndex);
		assertEquals(2, SHGameScene.instance.uiLayer.bombIndex);
		// With the tutorial marked as seen, enemies start after the countdown without any pages to
		// tap.
		Main.configUtil.saveBoolean("teacher", true);
		twice(200, 270);
		g.tap(89, 430);
		g.idle(4500);
		assertTrue(EnemyManager.Begin_Create);
		g.tap(762, 35);
		assertTrue(g.shown("shop"));
		g.tap(110, 405);
		assertTrue(g.shown("person"));
		assertFalse(EnemyManager.Begin_Create);
	}

	@Test
	public void modeChoice() {
		g.openModes();
		g.tap(600, 270);
		assertTrue(drawn("level_shenghua1", 450, 170));
		g.tap(200, 270);
		assertTrue(drawn("level_zhanshou1", 50, 170) && drawn("level_shenghua2", 450, 170));
		// Entering the shut biochemical mode shows message 1 and stays on the mode scene.
		twice(600, 270);
		assertEquals("1", t3.shownMessage());
		g.idle(2000);
		assertTrue(g.shown("model") && drawn("level_shenghua2", 450, 170));
		g.back();
		assertTrue(g.shown("shop"));
		g.tap(670, 405);
		twice(200, 270);
		assertTrue(g.shown("map"));
		g.back();
		for (int i = 1; i < 4; i++)
			NormalMapScene.instance.mapLayer.openMap(i);
		twice(600, 270);
		assertTrue(g.shown("shgame") && SHGameScene.instance.timeLayer.isVisible());
		GameAudio.Sound music = t3.gameAudio.get("shloopmusic");
		assertTrue(music.playing && music.looping && t3.gameAudio.get("menuloopmusic").paused);
	}

	@Test
	public void mapsAndLevels() {
		g.openModes();
		twice(200, 270);
		NormalMapScene map = NormalMapScene.instance;
		assertTrue(drawn("level_bg_1", 250, 205) && drawn("level_bg_5_", 24, 400));
		assertTrue(drawn("level_bg_5", 179, 400) && drawn("level_bg_5", 644, 400));
		for (int x : new int[] { 70, 335, 598 })
			assertEquals(0xFF7F8C8D, g.px(x, x == 335 ? 55 : 155));
		// This tile shows the second map's levels in place of the first's; its first level is
		// still shut, so tapping it stays on the map.
		g.tap(137, 190);
		g.idle(300);
		assertTrue(map.levelLayer[1].isVisible() && !map.levelLayer[0].isVisible());
		assertEquals(0xFF7F8C8D, g.px(260, 215));
		g.tap(89, 430);
		assertTrue(g.shown("map"));
		g.back();
		assertTrue(g.shown("model"));
		twice(200, 270);
		// passLevel(1, 4, 3) opens that level, which then starts the game with the mode's looping
		// music.
		map.passLevel(1, 4, 3);
		g.tap(137, 190);
		g.idle(300);
		g.tap(89, 430);
		assertTrue(g.shown("game") && MainScene.instance.timeLayer.isVisible());
		assertEquals(2, MainScene.instance.getMapIndex());
		assertEquals(3, MainScene.instance.enemyManager.MapIndex);
		assertEquals(0xFF7E5109, g.px(100, 300));
		GameAudio.Sound music = t3.gameAudio.get("zsloopmusic");
		assertTrue(music.playing && music.looping && t3.gameAudio.get("menuloopmusic").paused);
	}
}
