package com.t3.t3opengl;

import java.util.ArrayList;
import java.util.List;

import com.t3.t3window.Graphics;

/** Stand-in for the T3 engine's frame sequence: frames shown one after another, each for its ms. */
public class FrameSequence {
	private static int ids;
	final String name;
	final List<Frame> frames = new ArrayList<>();
	int total;
	private final int id = ++ids;

	public FrameSequence() {
		this("");
	}

	public FrameSequence(String name) {
		this.name = name;
	}

	/** One frame per image, each shown ms, drawn with the anchor and scale given to paint. */
	public void addFrame(int ms, Image... images) {
		for (Image image : images) {
			frames.add(new Frame(image, null, null, null, -1, 0, ms));
		}
		total += ms * images.length;
	}

	/** One frame drawn with its own offset, anchor, scale, colour and angle. */
	public void addFramef(Image image, Vector2 offset, Vector2 anchor, Vector2 scale, int colour,
			float angle, int ms) {
		frames.add(new Frame(image, offset, anchor, scale, colour, angle, ms));
		total += ms;
	}

	public int getId() {
		return id;
	}

	static class Frame {
		final Image image;
		final Vector2 offset, anchor, scale;
		final int colour, ms;
		final float angle;

		Frame(Image image, Vector2 offset, Vector2 anchor, Vector2 scale, int colour, float angle,
				int ms) {
			this.image = image;
			this.offset = offset;
			this.anchor = anchor;
			this.scale = scale;
			this.colour = colour;
			this.angle = angle;
			this.ms = ms;
		}

		void paint(Graphics g, float x, float y, float ax, float ay, float sx, float sy,
				float angle, int colour) {
			if (offset == null) {
				g.drawImagef(image, x, y, ax, ay, sx, sy, angle, colour);
			} else {
				g.drawImagef(image, x + offset.x, y + offset.y, anchor.x, anchor.y, sx * scale.x,
						sy * scale.y, angle + this.angle, colour == -1 ? this.colour : colour);
			}
		}
	}
}
