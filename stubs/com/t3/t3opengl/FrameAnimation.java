package com.t3.t3opengl;

import android.os.SystemClock;

import com.t3.t3window.Graphics;

/**
 * Stand-in for the T3 engine's frame animation. Mode 3 loops; mode 1 plays once and then keeps
 * drawing the first frame; any other mode plays once and then draws nothing. Each upDate advances
 * it by the time since the last one, at most a few frames' worth, so an animation that is not
 * updated stands still.
 */
public class FrameAnimation {
	private static final int MAX_STEP = 100;
	private FrameSequence sequence;
	private int mode;
	private boolean playing;
	private long elapsed, last;

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void playFrameSequence(FrameSequence sequence) {
		this.sequence = sequence;
		elapsed = 0;
		last = SystemClock.uptimeMillis();
		playing = true;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void upDate() {
		if (!playing) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		elapsed += Math.min(now - last, MAX_STEP);
		last = now;
		if (mode != 3 && elapsed >= sequence.total) {
			playing = false;
			playEnd(sequence.name);
		}
	}

	/** Called once when a sequence that does not loop ends, with the sequence's name. */
	public void playEnd(String name) {
	}

	public void paint(Graphics g, float x, float y, float ax, float ay, float sx, float sy,
			float angle, int colour) {
		FrameSequence.Frame frame = current();
		if (frame != null) {
			frame.paint(g, x, y, ax, ay, sx, sy, angle, colour);
		}
	}

	public void paintf(Graphics g, float x, float y, float ax, float ay, float sx, float sy,
			float angle, int colour) {
		paint(g, x, y, ax, ay, sx, sy, angle, colour);
	}

	private FrameSequence.Frame current() {
		if (sequence == null || sequence.frames.isEmpty()) {
			return null;
		}
		if (!playing) {
			return mode == 1 ? sequence.frames.get(0) : null;
		}
		long time = mode == 3 ? elapsed % Math.max(sequence.total, 1) : elapsed;
		for (FrameSequence.Frame frame : sequence.frames) {
			if (time < frame.ms) {
				return frame;
			}
			time -= frame.ms;
		}
		return sequence.frames.get(sequence.frames.size() - 1);
	}
}
