package com.t3.t3opengl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.t3.t3window.Graphics;
import com.t3.t3window.Loading;

/**
 * Stand-in for the T3 engine's activity, drawing with android.graphics.Canvas instead of OpenGL.
 * About 30 times a second it updates the visible scenes and draws them into a frame of the logical
 * screen's size, which its one View scales to its own size; touches are scaled back.
 */
public abstract class T3Activity extends Activity {
	private static final int FRAME_MS = 33;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			frame();
			handler.postDelayed(this, FRAME_MS);
		}
	};
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private MainGame game;
	private GameView view;
	private Bitmap frame;
	private Canvas canvas;
	private Graphics graphics;
	private boolean showFps;
	private long lastFrame;

	/** The game this activity runs. */
	protected abstract MainGame newGame();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainGame.d_activity = this;
		game = newGame();
		game.init();
		t3.setup(getApplicationContext());
		frame = Bitmap.createBitmap(MainGame.screenWidth, MainGame.screenHeight,
				Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
		graphics = new Graphics(canvas);
		textPaint.setTextSize(24);
		textPaint.setTextAlign(Paint.Align.CENTER);
		view = new GameView();
		setContentView(view);
		game.main();
		Loading loading = new Loading();
		t3.sceneMgr.addScene(loading, true);
		loading.show(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		game.Resume();
		handler.removeCallbacks(tick);
		handler.post(tick);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(tick);
		game.Pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(tick);
		super.onDestroy();
	}

	public void isShowFps(boolean show) {
		showFps = show;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return t3.sceneMgr.keyPressed(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return t3.sceneMgr.keyReleased(keyCode, event) || game.KeyUp(keyCode, event)
				|| super.onKeyUp(keyCode, event);
	}

	/** The last frame drawn, at the logical screen's size. */
	public Bitmap getFrame() {
		return frame;
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		t3.sceneMgr.update();
		canvas.drawColor(MainGame.backgroundColour);
		t3.sceneMgr.paint(graphics);
		String message = t3.shownMessage();
		if (message != null) {
			float x = MainGame.screenWidth / 2f, y = MainGame.screenHeight / 2f;
			graphics.drawImagef(t3.imgMgr.getImage("tip"), x, y, 0.5f, 0.5f, 1, 1, 0, -1);
			textPaint.setColor(0xFF000000);
			canvas.drawText(message, x, y + 8, textPaint);
		}
		if (showFps && now > lastFrame) {
			textPaint.setColor(0xFFFF0000);
			canvas.drawText("fps " + 1000 / (now - lastFrame), 60, 30, textPaint);
		}
		lastFrame = now;
		view.invalidate();
	}

	private class GameView extends View {
		private final Rect bounds = new Rect();
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		GameView() {
			super(T3Activity.this);
		}

		@Override
		protected void onDraw(Canvas c) {
			bounds.set(0, 0, getWidth(), getHeight());
			c.drawBitmap(frame, null, bounds, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float sx = MainGame.screenWidth / (float) getWidth();
			float sy = MainGame.screenHeight / (float) getHeight();
			int action = event.getActionMasked();
			int index = event.getActionIndex();
			switch (action) {
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++) {
					t3.sceneMgr.touch(action, event.getPointerId(i), event.getX(i) * sx,
							event.getY(i) * sy);
				}
				break;
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				t3.sceneMgr.touch(MotionEvent.ACTION_DOWN, event.getPointerId(index),
						event.getX(index) * sx, event.getY(index) * sy);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				t3.sceneMgr.touch(MotionEvent.ACTION_UP, event.getPointerId(index),
						event.getX(index) * sx, event.getY(index) * sy);
				break;
			default:
				break;
			}
			return true;
		}
	}
}
