/*
 * Plays the given frames once at a fixed point, then marks itself for removal. upData advances the
 * animation; once it stops playing, isDestroy is set and isCreate cleared, after which paint and
 * upData do nothing.
 */
package com.alranix.Scene.SHGame;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

class Effect {

	float x;
	float y;
	Image[] imgs;
	boolean isDestroy;
	boolean isCreate = true;
	FrameAnimation animation;
	FrameSequence sequence;

	public Effect(Image[] imgs, float x, float y) {
		this.x = x;
		this.y = y;
		animation = new FrameAnimation();
		animation.setMode(0);
		sequence = new FrameSequence();
		for (int i = 0; i < imgs.length; i++) {
			sequence.addFramef(imgs[i], new Vector2(0, 0), new Vector2(.5f, .5f), new Vector2(1, 1), -1, 0, 100);
		}
		animation.playFrameSequence(sequence);
	}

	public void paint(Graphics g) {
		if (isCreate) {
			animation.paint(g, x, y, 0, 0, 1, 1, 0, -1);
		}
	}

	public void upData() {
		if (isCreate) {
			animation.upDate();
			if (!animation.isPlaying()) {
				isDestroy = true;
				isCreate = false;
			}
		}
	}
}
