package com.t3.t3window;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;

import com.t3.t3opengl.Image;

/**
 * Stand-in for the T3 engine's graphics, drawing on an android.graphics.Canvas in the current
 * window's local coordinates. A colour of -1 means no tint.
 */
public class Graphics {
	final Canvas canvas;
	/** The tint of the window being drawn, or -1. */
	int tint = -1;
	private final Paint plain = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint tinted = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect source = new Rect();
	private final RectF target = new RectF();
	private int scissorSave = -1;

	public Graphics(Canvas canvas) {
		this.canvas = canvas;
	}

	/** Draws the image with its anchor (a fraction of its size) at x, y, scaled and rotated. */
	public void drawImagef(Image image, float x, float y, float anchorX, float anchorY,
			float scaleX, float scaleY, float angle, int colour) {
		int saved = canvas.save();
		canvas.translate(x, y);
		canvas.rotate(angle);
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(image.getBitmap(), -anchorX * image.width(), -anchorY * image.height(),
				paint(colour));
		canvas.restoreToCount(saved);
	}

	public void drawImage(Image image, float x, float y) {
		drawImagef(image, x, y, 0, 0, 1, 1, 0, -1);
	}

	/** Draws the number with digits cut from a strip of ten equal cells for 0 to 9. */
	public void drawNumber(Image strip, float x, float y, float anchorX, float anchorY,
			float scaleX, float scaleY, float angle, int number, float spacing, int colour) {
		Bitmap bitmap = strip.getBitmap();
		String digits = String.valueOf(Math.abs(number));
		float cell = bitmap.getWidth() / 10f;
		float total = digits.length() * cell + (digits.length() - 1) * spacing;
		int saved = canvas.save();
		canvas.translate(x, y);
		canvas.rotate(angle);
		canvas.scale(scaleX, scaleY);
		canvas.translate(-anchorX * total, -anchorY * bitmap.getHeight());
		for (int i = 0; i < digits.length(); i++) {
			int digit = digits.charAt(i) - '0';
			source.set(Math.round(digit * cell), 0, Math.round((digit + 1) * cell),
					bitmap.getHeight());
			float left = i * (cell + spacing);
			target.set(left, 0, left + cell, bitmap.getHeight());
			canvas.drawBitmap(bitmap, source, target, paint(colour));
		}
		canvas.restoreToCount(saved);
	}

	/** Draws only inside the rectangle until DisableScissor. */
	public void Scissor(int x, int y, int width, int height) {
		DisableScissor();
		scissorSave = canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
	}

	public void DisableScissor() {
		if (scissorSave != -1) {
			canvas.restoreToCount(scissorSave);
			scissorSave = -1;
		}
	}

	private Paint paint(int colour) {
		int argb = colour != -1 ? colour : tint;
		if (argb == -1) {
			return plain;
		}
		tinted.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.MULTIPLY));
		return tinted;
	}
}
