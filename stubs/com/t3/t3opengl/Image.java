package com.t3.t3opengl;

import android.graphics.Bitmap;

/** Stand-in for the T3 engine's image: a decoded bitmap under its name. */
public class Image {
	private final Bitmap bitmap;

	Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public float width() {
		return bitmap.getWidth();
	}

	public float height() {
		return bitmap.getHeight();
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
