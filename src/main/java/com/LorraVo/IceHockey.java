/*
 * Launch splash screen. It builds a portrait engine on a fixed 320 by 480 camera, loads the splash
 * image and a bold stroke font, and shows the image in a SplashScene. A timer on that scene runs
 * for getSplashDuration seconds, then opens StartMenu and finishes this activity. Because
 * onLoadScene is replaced here, the follow-up class stored in BaseSplashExample does not pick the
 * next screen.
 */
package com.LorraVo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.SplashScene;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class IceHockey extends BaseSplashExample{
	private static final int FONT_SIZE = 24;
	
	private Camera mCamera;
	
	private Texture mSplashTexture;
	
	private Texture mStrokeOnlyFontTexture;
	
	private TextureRegion mSplashTextureRegion;
	
	private StrokeFont mStrokeOnlyFont;
	
	@Override
	public Engine onLoadEngine() {
		
		this.mCamera = new Camera(0, 0, GlobalHockey.CAMERA_WIDTH, GlobalHockey.CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 320:480 ratio of GlobalHockey's camera on any screen,
		// unlike StartMenu, which sizes its camera to the real display.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(GlobalHockey.CAMERA_WIDTH, GlobalHockey.CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// The splash image is placed at 0,0 in this 1024 by 1024 texture, so that is the room it
		// has.
		this.mSplashTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);

		this.mStrokeOnlyFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mSplashTextureRegion = TextureRegionFactory.createFromAsset(this.mSplashTexture, this, "gfx/splash.png", 0, 0);

		// The font is size 24, with a black fill and a white outline of width 1.
		this.mStrokeOnlyFont = new StrokeFont(this.mStrokeOnlyFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE, true, Color.BLACK, 1, Color.WHITE, true);

		// Textures and the font are handed to the engine's managers here so they can be drawn.
		this.mEngine.getTextureManager().loadTextures(this.mSplashTexture, this.mStrokeOnlyFontTexture);
		this.mEngine.getFontManager().loadFonts(this.mStrokeOnlyFont);
	}

	@Override
	public Scene onLoadScene() {
		// The same value sets both the scene's duration and the timer: 2 seconds from
		// BaseSplashExample.
		final float duration = this.getSplashDuration();

		final SplashScene splash = new SplashScene(this.mCamera, this.mSplashTextureRegion, duration,1f,1f);
		splash.registerUpdateHandler(new TimerHandler(duration, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				startActivity(new Intent(IceHockey.this, StartMenu.class));
				// finish removes the splash from the back stack, so Back from StartMenu does not
				// return to it.
				finish();
			}
		}));

		return splash;
	}

	@Override
	public void onLoadComplete() {

	}
}
