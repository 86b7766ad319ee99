/*
 * Launches the game once and checks the first screen: only the cover scene shows, the menu music
 * loops, and the loading image is no longer held. It then draws the content view into a bitmap,
 * writes it to target/start.png, and checks the width and two sampled pixels.
 */
package com.alranix.Enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.t3.t3opengl.GameAudio;
import com.t3.t3opengl.t3;

/**
 * The start: launches MainActivity, runs the loading until the cover shows, and saves what the
 * screen shows as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

	@Test
	public void startLoadsEveryPartAndShowsTheCoverWithMenuMusic() throws Exception {
		GameDriver game = new GameDriver();
		for (String scene : new String[] { "info", "person", "shop", "model", "map", "game",
				"shgame", "loading" }) {
			assertFalse(scene, game.shown(scene));
		}
		assertTrue(game.shown("cover"));
		GameAudio.Sound music = t3.gameAudio.get("menuloopmusic");
		assertTrue(music.playing && music.looping);
		// Once loading is done, asking for the loading image throws.
		assertThrows(IllegalArgumentException.class, () -> t3.imgMgr.getImage("loading"));

		View view = game.view();
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// mkdirs creates the folder when it is missing, so the write below can open its file.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(800, screen.getWidth());
		// the Start button's placeholder, blue, below the cover's background colour
		assertEquals(0xFF1E6FD9, screen.getPixel(330, 440));
		assertEquals(0xFF2E4A62, screen.getPixel(200, 200));
	}
}
