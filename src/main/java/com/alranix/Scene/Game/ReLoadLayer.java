/*
 * Reload overlay that plays a sequence of eight reload images and hides itself once the animation
 * stops playing. show sets isShow and restarts the sequence, and upDate advances it only while
 * isShow is true. Every hide, whether from upDate or from a caller, calls
 * DataControl.setHaveBullet() with no argument. While shown, touches are reported as handled
 * without reaching the base Layer.
 */
package com.alranix.Scene.Game;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.alranix.Enter.DataControl;

public class ReLoadLayer extends Layer {

	/**
	 * isShow here belongs to each instance, unlike the static flag in PauseLayer.
	 */
	FrameAnimation animation;Image img[] = new Image[8];;
	FrameSequence sequence;
	boolean isShow;
	public ReLoadLayer(float x, float y, float w, float h, float offsetRateW,
			float offsetRateH) {
		super(x, y, w, h, offsetRateW, offsetRateH);
		img[0] = t3.imgMgr.getImage("reload1");
		img[1] = t3.imgMgr.getImage("reload2");
		img[2] = t3.imgMgr.getImage("reload3");
		img[3] = t3.imgMgr.getImage("reload4");
		img[4] = t3.imgMgr.getImage("reload5");
		img[5] = t3.imgMgr.getImage("reload6");
		img[6] = t3.imgMgr.getImage("reload7");
		img[7] = t3.imgMgr.getImage("reload8");
		isShow = false;
		animation = new FrameAnimation();
		animation.setMode(0);
		sequence = t3.frameMgr.createFrameSequence();
		sequence.addFrame(1000, img);
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Layer#paint(com.t3.t3window.Graphics)
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// Drawn at a fixed 320, 160 with a centred anchor, whatever the layer's size.
		animation.paintf(g, 320, 160, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.t3.t3window.Layer#upDate()
	 */
	@Override
	public void upDate() {
		super.upDate();
		if (isShow) {
			animation.upDate();
			// Once the sequence is no longer playing, the layer hides itself, which runs the
			// DataControl call in hide.
			if (!animation.isPlaying()) {
				hide(false);
			}
		}
		
	}



	/* (non-Javadoc)
	 * @see com.t3.t3window.Layer#show(boolean)
	 */
	@Override
	public void show(boolean is_play_action) {
		isShow = true;
		// The sequence is restarted here because upDate watches this same animation to end the
		// reload.
		animation.playFrameSequence(sequence);
		super.show(is_play_action);
	}
	/* (non-Javadoc)
	 * @see com.t3.t3window.Layer#hide(boolean)
	 */
	@Override
	public void hide(boolean is_play_action) {
		isShow = false;
		DataControl.setHaveBullet();
		super.hide(is_play_action);
	}



	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return isShow?true:super.OnTouchPressed(id, x, y);
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Layer#OnTouchMoved(int, float, float)
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return isShow?true:super.OnTouchMoved(id, x, y);
	}

	/* (non-Javadoc)
	 * @see com.t3.t3window.Layer#OnTouchReleased(int, float, float)
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return isShow?true:super.OnTouchReleased(id, x, y);
	}

}
