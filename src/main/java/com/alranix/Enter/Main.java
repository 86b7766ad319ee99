/*
 * Game entry point on the t3 engine: init fixes an 800 by 480 logical screen, and main stores
 * shared singletons (the instance, a Random and the ConfigUtil save store) and seeds default save
 * data. onLoading performs one numbered loading step per call, ending by registering every scene
 * and showing the cover. buyApp starts an SMS purchase through MultiModePay, and its MsgCallBack
 * credits coins through DataControl when the result code is 1.
 */
package com.alranix.Enter;

import android.view.KeyEvent;

import com.multimode_billing_sms.ui.MultiModePay;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.alranix.Scene.Cover.CoverScene;
import com.alranix.Scene.Game.MainScene;
import com.alranix.Scene.Info.InfoScene;
import com.alranix.Scene.Model.ModelScene;
import com.alranix.Scene.NormalMap.NormalMapScene;
import com.alranix.Scene.Person.PersonScene;
import com.alranix.Scene.SHGame.SHGameScene;
import com.alranix.Scene.Shop.ShopScene;

import java.util.Random;

public class Main extends MainGame {
	public static Random rdm;
	public static Main instance;	
	public static ConfigUtil configUtil;
	public static final String[] soundStr = {"die1", "die2", "die3", "die4"};
  
    /** 设置屏幕尺寸 **/
	@Override
	public void init() 
	{
		setSize(800,480);
	}
	
	/** 初始化 **/
	@Override
	public void main() 
	{
		instance = this;
		
		// 设置背景颜色
		Main.setBackgroundColour(0xFFFFFFFF);		
		//隐藏帧率
		d_activity.isShowFps(false);

        //随机数
        rdm = new Random();	
    	// configUtil must exist before new DataControl() below, because DataControl reads and
    	// writes its defaults through Main.configUtil.
    	configUtil = new ConfigUtil(d_activity.getApplicationContext(), "斩首行动");

		t3.imgMgr.loadImage("tip.png");
		
		//初始化默认存档数据
		new DataControl();
		
	}

	
	/**
	 * The loading scene calls this with increasing indexes, one per frame; indexes 7 to 9 fall to
	 * default and do nothing, so the run from 0 to 11 spends three idle frames.
	 */
	public static void onLoading(int index)
	{
		switch (index)
		{
			case 0:
				t3.imgMgr.loadImageForDir("cover");
				break;
			case 1:
				t3.imgMgr.loadImageForDir("info");
				break;
			case 2:
				t3.imgMgr.loadImageForDir("person");
				break;
			case 3:
				t3.imgMgr.loadImageForDir("shop");
				break;
			case 4:
				t3.imgMgr.loadImageForDir("model");
				break;
			case 5:
				t3.imgMgr.loadImageForDir("map");
				break;
			case 6:
				t3.imgMgr.loadImageForDir("game");			
				break;
			case 10:
				t3.gameAudio.initialize("audio");
				break;
			// Step 11 must come last: it looks up the menuloopmusic sound, which exists only after
			// the audio initialization of step 10.
			case 11:
				t3.sceneMgr.addScene(new CoverScene("cover"), true);
				t3.sceneMgr.addScene(new InfoScene("info"), true);
				t3.sceneMgr.addScene(new PersonScene("person"), true);
				t3.sceneMgr.addScene(new ShopScene("shop"), true);
				t3.sceneMgr.addScene(new ModelScene("model"), true);
				t3.sceneMgr.addScene(new NormalMapScene("map"), true);
				t3.sceneMgr.addScene(new MainScene("game"), true);
				t3.sceneMgr.addScene(new SHGameScene("shgame"), true);

				t3.sceneMgr.getScene("cover").show(false); // 显示封面
			
				t3.gameAudio.get("menuloopmusic").setLooping(true);
				t3.gameAudio.playSound("menuloopmusic");

				break;
				
			default:
				break;
		}
	}

	@Override
	public boolean KeyUp(int keyCode, KeyEvent event)
	{
		boolean l_result = false;
		// The back key is consumed with a message; every other key returns false and passes on.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			t3.message("886");
			l_result = true;
		}
		return l_result;
	}
	
	public void Pause()
	{
		super.Pause();
	}
	
	public void Resume()
	{
		super.Resume();
	}
	
	public void buyApp(int index)
	{
		String moneyNum = null;
		String code= null;
		String describe= null;
		
		// The index picks price, pay code and description; outside 0 to 5 all three stay null and
		// are passed as such.
		switch(index)
		{
		case 0:
			moneyNum = "1";
			code = "YOUR_PAY_CODE_1";
			describe = "100金币";
			break;
		case 1:
			moneyNum = "2";
			code = "YOUR_PAY_CODE_2";
			describe = "200金币";
			break;
		case 2:
			moneyNum = "3";
			code = "YOUR_PAY_CODE_3";
			describe = "400金币";
			break;
		case 3:
			moneyNum = "4";
			code = "YOUR_PAY_CODE_4";
			describe = "550金币";
			break;
		case 4:
			moneyNum = "5";
			code = "YOUR_PAY_CODE_5";
			describe = "750金币";
			break;
		case 5:
			moneyNum = "6";
			code = "YOUR_PAY_CODE_6";
			describe = "1000金币";
			break;
		}
		MultiModePay.getInstance().setEnableSend(true);
		MultiModePay.getInstance().setSupportOtherPay(false);
		MultiModePay.getInstance().sms(d_activity,
				"示例游戏工作室",
				"010-55501234",
				"斩首行动",
				describe,
				moneyNum,
				code,
				new MsgCallBack(index));
	}
	
	class MsgCallBack implements MultiModePay.SMSCallBack
	{
		int tagIndex = 0;
		public MsgCallBack(int tag)
		{
			tagIndex = tag;
		}

		@Override
		public void SmsResult(int code, String msg)
		{
			MultiModePay.getInstance().DismissProgressDialog(); 
			// Only result code 1 credits coins, the amount matching the description chosen in
			// buyApp for the same index; setMoney clamps the balance to 0 through 9999999. Any
			// other code just dismisses the dialog.
			if(code == 1)
			{
				switch(tagIndex)
				{
				case 0:
					DataControl.setMoney(100);
					break;
				case 1:
					DataControl.setMoney(200);
					break;
				case 2:
					DataControl.setMoney(400);
					break;
				case 3:
					DataControl.setMoney(550);
					break;
				case 4:
					DataControl.setMoney(750);
					break;
				case 5:
					DataControl.setMoney(1000);
					break;
				}
		    }
		}
		@Override
		public void ButtonCLick(int index) {}
	}
}
