package com.t3;

/**
 * Stand-in for the T3 engine's default button sounds, read by every button when it is built. ""
 * means no sound.
 */
public class ButtonSfx {
	public static String downSfx = "";
	public static String upSfx = "";
}
