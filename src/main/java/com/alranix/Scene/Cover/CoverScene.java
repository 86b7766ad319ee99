/*
 * Builds the title screen. It draws a background each frame and has buttons that switch to the
 * "person" or "info" scenes or post a message. A two-state toggle mutes the game audio, and MUSIC
 * holds that choice. pause and resume read MUSIC through the static instance, so going to the
 * background only mutes and unmutes audio the user left on. A touch that no child claims also
 * leads to "person" once it is released.
 */
package com.alranix.Scene.Cover;

import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.alranix.Scene.Info.InfoScene;

public class CoverScene extends Scene{

	Image bg;
	public static CoverScene instance;
	public boolean MUSIC;

	public CoverScene(String name) {
		super(name);
		// Set during construction so that pause and resume, and code outside this class, can reach
		// the cover scene most recently built.
		instance=this;
		MUSIC=false;
		
		ComboAction showAct = t3.cactMgr.create(true);
		showAct.addAction(Scale.To(new Vector2(2, 2), new Vector2(1, 1), 200, 0));
		set_show_action(showAct.getID());
		
		Button startBtn=new Button(400,440, t3.imgMgr.getImage("start_btn1")) {
			@Override
			public void down(int id) {
				CoverScene.this.gotoScene("person", true);
			}
		};
		startBtn.setMoveAction(-1);
		addChild(startBtn);
		
		Button exitBtn=new Button(30,434, t3.imgMgr.getImage("exit_btn1")) {
			@Override
			public void down(int id) {
				t3.message("886");
			}
		};
		exitBtn.setMoveAction(-1);
		addChild(exitBtn);
		
		Button helpBtn=new Button(767,366, t3.imgMgr.getImage("help_btn1")) {
			@Override
			public void down(int id) {
				// The page index is set on InfoScene before the switch so the info scene opens on
				// it: the info button uses 0 and help uses 1.
				InfoScene.instance.setShowIndex(1);
				CoverScene.this.gotoScene("info", true);
			}
		};
		helpBtn.setMoveAction(-1);
		addChild(helpBtn);
		
		Button infoBtn=new Button(767,308, t3.imgMgr.getImage("info_btn1")) {
			@Override
			public void down(int id) {
				InfoScene.instance.setShowIndex(0);
				CoverScene.this.gotoScene("info", true);
			}
		};
		infoBtn.setMoveAction(-1);
		addChild(infoBtn);
		
		//音乐
				StateButton music=new StateButton(30,382,new Image[]{t3.imgMgr.getImage("musicON"),t3.imgMgr.getImage("musicOFF")}) {
					
					@Override
					public void state_change(int id) {
						// Flips MUSIC and passes the new value to setMute, so MUSIC true means
						// muted; it starts false, matching musicON at image index 0.
						t3.gameAudio.setMute(MUSIC=!MUSIC);
					}
				};
				music.setMoveAction(-1);
				addChild(music);
	}
	
	@Override
	public void init() {
		// bg stays null until init runs, and paint draws it, so init has to run before the first
		// paint.
		bg=t3.imgMgr.getImage("cover_bg");
	}
	
	@Override
	public void enter() {
	}
	@Override
	public void exit() {}
	
	@Override
	public void pause(){
		// Audio is only touched when the user has not muted it, so a mute the user chose survives
		// pause and resume.
		if(!instance.MUSIC)
			t3.gameAudio.setMute(true);
	}
	
	@Override
	public void resume(){
		if(!instance.MUSIC)
			t3.gameAudio.setMute(false);
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(bg, 0, 0, 0, 0, 1,1, 0,-1);
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public void action_end(int id) {}

	
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// The first press claims the gesture; another press while isClick is still set is not
		// consumed.
		if(!isClick)
		{
			isClick=true;
			return true;
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return isClick;
	}

	boolean isClick;
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// A release after a claimed press goes to "person" and clears isClick so the next press
		// starts fresh.
		if(isClick){
			gotoScene("person", true);
			isClick=false;
			return true;
		}
		return false;
	}
	
	@Override
	public boolean KeyPressed(int keycode, KeyEvent ev) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keycode, KeyEvent ev) {
		// Back posts the same message as the exit button and is consumed; other keys fall through
		// unhandled.
		if(keycode == KeyEvent.KEYCODE_BACK)
		{
			t3.message("886");
			return true;
		}
		return false;
	}

	
}
