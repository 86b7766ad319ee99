/*
 * Builds a layer of three buttons that switch the shop's item category. Each press tells the
 * shared SelectLayer which group to list (0 main weapons, 1 secondary weapons, 2 bombs). It then
 * hands the gun display layer that group's currently chosen item, reached through
 * ShopScene.instance.
 */
package com.alranix.Scene.Shop;

import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Layer;

public class ChangeLayer extends Layer {

	public ChangeLayer(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);

		// 初始化更换武器按钮
		Button mainWeaponBtn;// 主武器
		Button auxiliaryWeaponBtn;// 副武器
		Button bombBtn;// 雷包

		// 主武器
		mainWeaponBtn = new Button(440, 260, t3.imgMgr.getImage("changeBtn1")) {
			@Override
			public void down(int handle) {
				// setShowIndex also resets every list's scroll offset, so switching category
				// starts at the top. The getter passed to setGunBox returns null when no item in
				// the group is marked chosen.
				ShopScene.instance.selectLayer.setShowIndex(0);
				ShopScene.instance.gunLayer
						.setGunBox(ShopScene.instance.selectLayer
								.getMainWeapons());
			}
		};
		mainWeaponBtn.setMoveAction(-1);
		addChild(mainWeaponBtn);

		// 副武器
		auxiliaryWeaponBtn = new Button(440, 300, t3.imgMgr.getImage("changeBtn2")) {
			@Override
			public void down(int handle) {
				ShopScene.instance.selectLayer.setShowIndex(1);
				ShopScene.instance.gunLayer
						.setGunBox(ShopScene.instance.selectLayer
								.getAuxiliaryWeapons());
			}
		};
		auxiliaryWeaponBtn.setMoveAction(-1);
		addChild(auxiliaryWeaponBtn);

		// 雷包
		bombBtn = new Button(440, 340, t3.imgMgr.getImage("changeBtn3")) {
			@Override
			public void down(int handle) {
				ShopScene.instance.selectLayer.setShowIndex(2);
				ShopScene.instance.gunLayer
						.setGunBox(ShopScene.instance.selectLayer.getBomb());
			}
		};
		bombBtn.setMoveAction(-1);
		addChild(bombBtn);
	}
}
