/*
 * Checks DataControl's saved counters: the defaults written on the first launch, and setters that
 * add a delta to the stored value and clamp the sum.
 */
package com.alranix.Enter;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DataControlTest {

	private int[] saved(String... keys) {
		int[] v = new int[keys.length];
		for (int i = 0; i < keys.length; i++)
			v[i] = Main.configUtil.loadInt(keys[i]);
		return v;
	}

	@Test
	public void firstRunDefaultsAreWrittenOnce() {
		new GameDriver();
		String[] keys = { "bombNum", "aidNum", "havebulletNum", "bulletMaxNum", "bombMaxNum", "money" };
		assertArrayEquals(new int[] { 3, 3, 30, 150, 5, 500 }, saved(keys));
		assertFalse(Main.configUtil.loadBoolean("teacher"));
		DataControl.setMoney(-500);
		DataControl.setBombNum(-3);
		Main.configUtil.saveBoolean("teacher", true);
		// A second DataControl has to keep the zeroed values and the tutorial flag instead of
		// writing the defaults again.
		new DataControl();
		assertArrayEquals(new int[] { 0, 3, 30, 150, 5, 0 }, saved(keys));
		assertTrue(Main.configUtil.loadBoolean("teacher"));
	}

	@Test
	public void deltasAddAndClampAtBothEnds() {
		new GameDriver();
		DataControl.setBombNum(2);
		DataControl.setAidNum(-1);
		DataControl.setMaxBullet(50);
		DataControl.setMoney(-100);
		// The deltas apply to the defaults: 3+2=5 bombs, 3-1=2 kits, 150+50=200 reserve and
		// 500-100=400 money.
		assertArrayEquals(new int[] { 5, 2, 200, 400 }, saved("bombNum", "aidNum", "bulletMaxNum", "money"));
		DataControl.setBombNum(500);
		DataControl.setAidNum(500);
		DataControl.setMaxBullet(20000);
		DataControl.setMoney(20000000);
		// Huge deltas stop at the caps of 99, 99, 9999 and 9999999, and the huge negatives below
		// stop at 0.
		assertArrayEquals(new int[] { 99, 99, 9999, 9999999 }, saved("bombNum", "aidNum", "bulletMaxNum", "money"));
		DataControl.setBombNum(-500);
		DataControl.setAidNum(-500);
		DataControl.setMaxBullet(-20000);
		DataControl.setMoney(-20000000);
		assertArrayEquals(new int[4], saved("bombNum", "aidNum", "bulletMaxNum", "money"));
	}
}
