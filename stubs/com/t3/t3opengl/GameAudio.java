package com.t3.t3opengl;

import java.util.HashMap;
import java.util.Map;

import android.content.res.AssetManager;

/**
 * Stand-in for the T3 engine's sound device: one sound per file of an assets folder. It keeps each
 * sound's state and the mute flag, and plays nothing aloud.
 */
public class GameAudio {
	private final AssetManager assets;
	private final Map<String, Sound> sounds = new HashMap<>();
	private boolean mute;

	GameAudio(AssetManager assets) {
		this.assets = assets;
	}

	public void initialize(String dir) {
		for (String file : ImageManager.list(assets, dir)) {
			sounds.put(ImageManager.baseName(file), new Sound());
		}
	}

	public Sound get(String name) {
		Sound sound = sounds.get(name);
		if (sound == null) {
			throw new IllegalArgumentException("no sound named " + name);
		}
		return sound;
	}

	public void playSound(String name) {
		Sound sound = get(name);
		sound.playing = true;
		sound.paused = false;
		sound.plays++;
	}

	public void pauseSound(String name) {
		Sound sound = get(name);
		if (sound.playing) {
			sound.playing = false;
			sound.paused = true;
		}
	}

	public void playSfx(String name) {
		get(name).plays++;
	}

	public void setMute(boolean mute) {
		this.mute = mute;
	}

	public boolean isMute() {
		return mute;
	}

	/** One sound's state. */
	public static class Sound {
		public boolean playing, paused, looping;
		public int plays;

		public void setLooping(boolean looping) {
			this.looping = looping;
		}
	}
}
