package com.alranix.Enter;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Activity;

/** The launcher activity: runs the game on the T3 engine. */
public class MainActivity extends T3Activity {
	@Override
	protected MainGame newGame() {
		return new Main();
	}
}
