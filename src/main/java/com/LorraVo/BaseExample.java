/*
 * Base activity for the menu screens. onCreate starts the AndroidSDKProvider SDK and requests two
 * notification ads through AdController before handing over to AndEngine's own startup. The
 * options menu gets one item that toggles the engine's method tracing. The four AndEngine loader
 * hooks return null or do nothing here, so a subclass such as StartMenu overrides them to build
 * its engine and scene.
 */
package com.LorraVo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.Leadbolt.AdController;
import com.apperhand.device.android.AndroidSDKProvider;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class BaseExample extends BaseGameActivity {
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean onCreateOptionsMenu(final Menu pMenu) {
		pMenu.add(Menu.NONE, MENU_TRACE, Menu.NONE, "Start/Stop Method Tracing");
		return super.onCreateOptionsMenu(pMenu);
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu pMenu) {
		return super.onPrepareOptionsMenu(pMenu);
	}

	private static final int MENU_TRACE = Menu.FIRST;

	@Override
	public boolean onMenuItemSelected(final int pFeatureId, final MenuItem pItem) {
		switch(pItem.getItemId()) {
			case MENU_TRACE:
				// Each pick flips the state: a running trace is stopped, otherwise a new one
				// starts.
				if(this.mEngine.isMethodTracing()) {
					this.mEngine.stopMethodTracing();
				} else {
					// The current time in milliseconds goes into the file name, so each start
					// writes a separate trace file.
					this.mEngine.startMethodTracing("AndEngine_" + System.currentTimeMillis() + ".trace");
				}
				return true;
			default:
				// Item ids other than MENU_TRACE go to the platform's handler.
				return super.onMenuItemSelected(pFeatureId, pItem);
		}
	}

	@Override
	public Engine onLoadEngine() {
		return null;
	}

	@Override
	public void onLoadResources() {

	}

	@Override
	public Scene onLoadScene() {
		return null;
	}

	@Override
	public void onLoadComplete() {

	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		
		// The SDK set-up and both ad requests run before super.onCreate, so they happen before
		// AndEngine builds the engine.
		AndroidSDKProvider.initSDK(this);
		
		//leadbolt
		AdController myController = new AdController(getApplicationContext(), "YOUR_LEADBOLT_NOTIFICATION_ID_1");
        // Load Notification Ad
		myController.loadNotification();
		
		AdController myController2 = new AdController(getApplicationContext(), "YOUR_LEADBOLT_NOTIFICATION_ID_2");
        // Load Notification Ad
		myController2.loadNotification();

		super.onCreate(pSavedInstanceState);
	}
	
	

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
	}
	
}
