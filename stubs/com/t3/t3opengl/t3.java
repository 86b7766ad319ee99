package com.t3.t3opengl;

import android.content.Context;
import android.os.SystemClock;

import com.t3.ControlAction;
import com.t3.action.ActionManager;
import com.t3.t3window.SceneManager;

/** Stand-in for the T3 engine's managers and its message to the player. */
public class t3 {
	/** The game's quit message: every caller is an exit path. */
	static final String QUIT = "886";
	static final int MESSAGE_MS = 2000;

	public static ImageManager imgMgr;
	public static SceneManager sceneMgr;
	public static GameAudio gameAudio;
	public static ActionManager cactMgr;
	public static TimerManager timerMgr;
	public static FrameManager frameMgr;

	static String messageText;
	static long messageEnd;

	/**
	 * Makes a fresh set of managers for a newly started game. The timers stay for the process, as
	 * the game keeps timer ids in static fields.
	 */
	static void setup(Context context) {
		imgMgr = new ImageManager(context.getAssets());
		gameAudio = new GameAudio(context.getAssets());
		sceneMgr = new SceneManager();
		cactMgr = new ActionManager();
		if (timerMgr == null) {
			timerMgr = new TimerManager();
		}
		frameMgr = new FrameManager();
		messageText = null;
		ControlAction.create();
	}

	/** "886" quits the game; any other text is shown to the player for about two seconds. */
	public static void message(String text) {
		if (QUIT.equals(text)) {
			MainGame.d_activity.finish();
			return;
		}
		messageText = text;
		messageEnd = SystemClock.uptimeMillis() + MESSAGE_MS;
	}

	/** The message the player sees now, or null. */
	public static String shownMessage() {
		return SystemClock.uptimeMillis() < messageEnd ? messageText : null;
	}
}
