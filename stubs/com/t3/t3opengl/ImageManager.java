package com.t3.t3opengl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the T3 engine's image manager: decodes images from assets, each named by its file
 * name without extension and kept in an imageset.
 */
public class ImageManager {
	private final AssetManager assets;
	private final Map<String, Image> images = new HashMap<>();
	private final Map<String, List<String>> imagesets = new HashMap<>();

	ImageManager(AssetManager assets) {
		this.assets = assets;
	}

	/** Loads assets/file as an image in its own imageset, both named after the file. */
	public Image loadImage(String file) {
		String name = baseName(file);
		return load(name, file, name);
	}

	/** Loads every file of assets/dir into the imageset dir. */
	public void loadImageForDir(String dir) {
		for (String file : list(assets, dir)) {
			load(dir, dir + "/" + file, baseName(file));
		}
	}

	public Image getImage(String name) {
		Image image = images.get(name);
		if (image == null) {
			throw new IllegalArgumentException("no image named " + name);
		}
		return image;
	}

	public void deleteImageset(String imageset) {
		List<String> names = imagesets.remove(imageset);
		if (names != null) {
			images.keySet().removeAll(names);
		}
	}

	private Image load(String imageset, String path, String name) {
		Bitmap bitmap;
		try (InputStream in = assets.open(path)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read assets/" + path, e);
		}
		if (bitmap == null) {
			throw new IllegalStateException("cannot decode assets/" + path);
		}
		Image image = new Image(bitmap);
		images.put(name, image);
		imagesets.computeIfAbsent(imageset, k -> new ArrayList<>()).add(name);
		return image;
	}

	static String[] list(AssetManager assets, String dir) {
		try {
			return assets.list(dir);
		} catch (IOException e) {
			throw new IllegalStateException("cannot list assets/" + dir, e);
		}
	}

	static String baseName(String file) {
		int dot = file.lastIndexOf('.');
		return dot < 0 ? file : file.substring(0, dot);
	}
}
