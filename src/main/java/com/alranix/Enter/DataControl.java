package com.alranix.Enter;

public class DataControl {	
	
	/**
	 *  saveData
	 *炸弹--bombNum
	 *急救包--aidNum
	 *普通枪支Id--SgunID
	 *普通子弹--havebulletNum
	 *普通子弹最大数--bulletMaxNum
	 *特殊枪支--BgunID
	 *手雷--grenadesID
	 *手雷最大数--bombMaxNum
	 *我方金币--money
	 * 是否已经玩过方向盘教程--teacher
	 *
	 */
	public DataControl(){
		// The "init" flag makes these defaults get written only on first run, so later launches
		// keep saved progress.
		if(!Main.configUtil.loadBoolean("init")){
			Main.configUtil.saveInt("bombNum", 3);//默认炸弹数量为3
			Main.configUtil.saveInt("aidNum", 3);//默认急救包数量为3
			Main.configUtil.saveInt("SgunID", 0);//普通枪支ID
			Main.configUtil.saveInt("BgunID", 0);//重型枪支ID	
			Main.configUtil.saveInt("grenadesID", 0);//手雷
			Main.configUtil.saveInt("havebulletNum", 30);//默认拥有的普通子弹数量
			Main.configUtil.saveInt("bulletMaxNum", 150);//默认普通子弹最大数量
			Main.configUtil.saveInt("bombMaxNum", 5);//默认手雷最大数量
			Main.configUtil.saveInt("money", 500);
			Main.configUtil.saveBoolean("init", true);
			Main.configUtil.saveBoolean("teacher", false);
		}
	}	
	
	/**
	 * 炸弹   bombNum
	 */
	public static void setBombNum(int num){
		// Takes a delta, not a value. The result is clamped to 0..99, so 98 + 5 stores 99.
		int tmp = getBombNum() + num;
		if(tmp > 99)
			tmp = 99;
		if(tmp <= 0)
			tmp = 0;
		Main.configUtil.saveInt("bombNum", tmp);
	}
	public static int getBombNum(){
		return Main.configUtil.loadInt("bombNum");
	}
	
	/**
	 * 急救包    aidNum
	 */
	public static void setAidNum(int num){
		int tmp = getAidNum() + num;
		if(tmp <= 0)
			tmp = 0;
		if(tmp > 99)
			tmp = 99;
		Main.configUtil.saveInt("aidNum", tmp);
	}
	public static int getAidNum(){
		return Main.configUtil.loadInt("aidNum");
	}
    
	/**
	 * 普通子弹   havebulletNum   bulletMaxNum
	 */
	public static int getHaveBullet(){
		return Main.configUtil.loadInt("havebulletNum");
	}
	/**
	 * Reload. An empty magazine takes 30 from the reserve, or all of it if under 30. Otherwise it
	 * tops up to 30 as far as the reserve goes: 12 loaded with 100 in reserve gives reserve 82,
	 * loaded 30; with 5 in reserve, reserve 0, loaded 17.
	 */
	public static void setHaveBullet(){
		if(getHaveBullet() == 0){
			if(getMaxBullet() >= 30){				
				setHaveBullet(30);
				setMaxBullet(-30);				
			}
			else{
				setHaveBullet(getMaxBullet());
				Main.configUtil.saveInt("bulletMaxNum", 0);
			}
		}			
		else{
			int need = Math.min(30 - getHaveBullet(), getMaxBullet());
			setMaxBullet(-need);
			setHaveBullet(need);
		}
			
			
	}
	/**
	 * Adds a delta with no clamping.
	 */
	public static void setHaveBullet(int num){
		int tmp = getHaveBullet() + num;
		Main.configUtil.saveInt("havebulletNum", tmp);
	}	
	public static int getMaxBullet(){
		return Main.configUtil.loadInt("bulletMaxNum");
	}
	/**
	 * Reserve is clamped to 0..9999.
	 */
	public static void setMaxBullet(int num){
		int tmp = getMaxBullet() + num;
		if(tmp > 9999)
			tmp = 9999;
		else if(tmp < 0)
			tmp = 0;
		Main.configUtil.saveInt("bulletMaxNum", tmp);
	}
	
	/**
	 * 金币
	 */
	public static int getMoney(){
		return Main.configUtil.loadInt("money");
	}
	/**
	 * Money is clamped to 0..9999999.
	 */
	public static void setMoney(int data){
		if(getMoney() + data > 9999999)
			Main.configUtil.saveInt("money", 9999999);
		else if(getMoney() + data < 0)
			Main.configUtil.saveInt("money", 0);
		else
			Main.configUtil.saveInt("money", getMoney() + data);
	}
}
