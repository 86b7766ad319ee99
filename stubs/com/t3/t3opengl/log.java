package com.t3.t3opengl;

import android.util.Log;

/** Stand-in for the T3 engine's log: passes on to android.util.Log. */
public class log {
	public static void e(String text) {
		Log.e("T3", text);
	}
}
