/*
 * Splash-screen base that stores the activity class to open after the splash, set through
 * setFollowUpActivity and returned by getFollowUpActivity, and gives a splash length of 2 seconds.
 * Orientation and texture source stay null for a subclass to supply.
 */
package com.LorraVo;

import android.app.Activity;

import com.admob.android.ads.AdView;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class BaseSplashExample extends BaseSplashActivity {
	
	/**
	 * Null until setFollowUpActivity is called.
	 */
	Class<? extends Activity> mAcivity;
	
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return null;
	}

	@Override
	protected ITextureSource onGetSplashTextureSource() {
		return null; 
	}
	
	protected float getSplashDuration(){
		return 2;
	}
	
	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return mAcivity;
	}
	
	public void setFollowUpActivity( Class<? extends Activity> activity ){
		mAcivity = activity;
	}
	////////////////////////////////admob
	private AdView m_AdView;

}
