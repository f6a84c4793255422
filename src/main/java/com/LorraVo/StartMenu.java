/*
 * Main menu with three buttons: one player, two players and settings. onLoadEngine first reads the
 * display size and derives scale factors against GlobalHockey's 320 by 480 base. onLoadResources
 * then loads an idle and a pressed image per button plus a background, and onLoadScene lays them
 * out with those factors. Touching an idle button swaps in its pressed image; lifting the finger
 * sets GlobalHockey's shared state and starts PlayHockey or SettingHockey.
 */
package com.LorraVo;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.admob.android.ads.AdView;
import com.apperhand.device.android.AndroidSDKProvider;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.modifier.ease.EaseBackIn;

public class StartMenu extends BaseExample{
	private Camera mCamera;
	private Scene mScene;
	/**
	 * Real display size in pixels, filled by getScaledCoordinate.
	 */
	private int camera_width;
	private int camera_height;

    private AdView m_adView;

		
	private Texture[] mSelStartMenuTexture;
	private TextureRegion[] mSelStartMenuTextureRegion;
	
	private Texture[] mTouchStartMenuTexture;
	private TextureRegion[] mTouchStartMenuTextureRegion;
	
	private Sprite[] mSelStartMenuSprite;
	private Sprite[] mTouchStartMenuSprite;
	
	private Sprite mBackgroundSprite;
	private Texture mBackgroundTexture;
	private TextureRegion mBackgroundTextureRegion;
	
	/**
	 * Indexes into the per-button arrays, in screen order from the top.
	 */
	private final int START_PLAYER1 = 0;
	private final int START_PLAYER2 = 1;
	private final int START_SETTING = 2;
	
	private final int MENU_COUNTER = 3;
	
	/**
	 * Display size divided by the 320 by 480 base. These stay zero until getScaledCoordinate runs,
	 * which onLoadEngine does before anything reads them.
	 */
	private float scaled_width = 0;
	private float scaled_height = 0;
	
	@Override
	public Engine onLoadEngine() {
		
		// This call must come first, because the camera and resolution policy below use the real
		// display size, so the scene fills the screen at its own aspect ratio.
		getScaledCoordinate();
		
		this.mCamera = new Camera(0, 0, camera_width, camera_height);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(camera_width, camera_height), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		
		// BaseExample.onCreate also calls initSDK, so for this screen it runs twice.
		AndroidSDKProvider.initSDK(this);
		
		this.mBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		
		this.mSelStartMenuTexture = new Texture[MENU_COUNTER];
		this.mTouchStartMenuTexture = new Texture[MENU_COUNTER];
		
		this.mSelStartMenuTextureRegion = new TextureRegion[MENU_COUNTER];
		this.mTouchStartMenuTextureRegion = new TextureRegion[MENU_COUNTER];
		
		this.mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, "gfx/start_bg2.png", 0, 0);

		for(int i=0; i<MENU_COUNTER; i++) {
			// Buttons are numbered from 1 in the asset names: index 0 loads gfx/start_1_1.png
			// (idle) and gfx/start_1_2.png (pressed).
			String numberText = String.format("%d", i+1);
			
			// Each image gets its own 512 by 512 texture, six in all.
			this.mSelStartMenuTexture[i] = new Texture(512, 512, TextureOptions.DEFAULT);
			this.mTouchStartMenuTexture[i] = new Texture(512, 512, TextureOptions.DEFAULT);
			
			this.mSelStartMenuTextureRegion[i] = TextureRegionFactory.createFromAsset(this.mSelStartMenuTexture[i], this, "gfx/start_" + numberText + "_1.png", 0, 0);
			this.mTouchStartMenuTextureRegion[i] = TextureRegionFactory.createFromAsset(this.mTouchStartMenuTexture[i], this, "gfx/start_" + numberText + "_2.png", 0, 0);
			
			this.mEngine.getTextureManager().loadTextures( this.mSelStartMenuTexture[i], this.mTouchStartMenuTexture[i]);
		}
		
		//Load the background texture
		this.mEngine.getTextureManager().loadTextures( this.mBackgroundTexture );
	}

	@Override
	public Scene onLoadScene() {
		// Layer 0 holds the background and layer 1 the buttons, so the buttons draw on top.
		this.mScene = new Scene(2);

		this.mSelStartMenuSprite = new Sprite[MENU_COUNTER];
		this.mTouchStartMenuSprite = new Sprite[MENU_COUNTER];
				
		this.mBackgroundSprite = new Sprite(0, 0, mBackgroundTextureRegion);
		// The background is stretched to the full display, so its aspect ratio may change.
		this.mBackgroundSprite.setSize(camera_width, camera_height);
		this.mScene.getLayer(0).addEntity(this.mBackgroundSprite);
		
		for(int i=0; i<MENU_COUNTER; i++) {
			this.mSelStartMenuSprite[i] = new Sprite(0, 0, this.mSelStartMenuTextureRegion[i]);
			this.mTouchStartMenuSprite[i] = new Sprite(0, 0, this.mTouchStartMenuTextureRegion[i]);
			
			// Base button size is 125 by 40 units; on a 480 by 800 display that becomes 125*1.5 =
			// 187.5 by 40*1.667 ≈ 66.7 pixels.
			this.mSelStartMenuSprite[i].setSize(125*scaled_width, 40*scaled_height);
			this.mTouchStartMenuSprite[i].setSize(125*scaled_width, 40*scaled_height);
			
			// The vertical spacing of 40 is scaled like the height. The idle sprite starts off
			// screen at x = -125 and slides in.
			this.mSelStartMenuSprite[i].setPosition(-125, camera_height/3 + i*40*scaled_height);
			// The pressed sprite sits at the centred x, (480 - 187.5)/2 = 146.25 on that display.
			// Rows start at camera_height/3 in integer division (800/3 = 266) and step down by
			// 66.7.
			this.mTouchStartMenuSprite[i].setPosition((camera_width - 125*scaled_width)/2, camera_height/3 + i*40*scaled_height);
			
			
			// Over 2 seconds the idle sprite slides from x = -125 to the same centred x, so once
			// it settles it lines up with its pressed twin.
			this.mSelStartMenuSprite[i].addShapeModifier(new MoveXModifier(2, -125,(camera_width - 125*scaled_width)/2, EaseBackIn.getInstance()));
			
			this.mScene.getLayer(1).addEntity(this.mSelStartMenuSprite[i]);
				
			// Both sprites of each button are registered as touch areas, but only the idle ones
			// are on the layer at first.
			this.mScene.getLayer(1).registerTouchArea(this.mSelStartMenuSprite[i]);
			this.mScene.getLayer(1).registerTouchArea(this.mTouchStartMenuSprite[i]);
		}
		
		////////////////////////////////////////////////////////////////////////////////////////////
		this.mScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
					// The branches match only the idle sprites. A touch on a pressed sprite
					// matches none of them and is still consumed by the return true below.
					if( pTouchArea.equals(mSelStartMenuSprite[START_PLAYER1]) )
					{
						// ACTION_DOWN swaps the idle entity for the pressed one; ACTION_UP swaps
						// it back before leaving.
						mScene.getLayer(1).removeEntity(mSelStartMenuSprite[START_PLAYER1]);
						mScene.getLayer(1).addEntity(mTouchStartMenuSprite[START_PLAYER1]);
					}
					else if( pTouchArea.equals(mSelStartMenuSprite[START_PLAYER2]) )
					{
						mScene.getLayer(1).removeEntity(mSelStartMenuSprite[START_PLAYER2]);
						mScene.getLayer(1).addEntity(mTouchStartMenuSprite[START_PLAYER2]);
					}
					else if( pTouchArea.equals(mSelStartMenuSprite[START_SETTING]) )
					{   
						mScene.getLayer(1).removeEntity(mSelStartMenuSprite[START_SETTING]);
						   mScene.getLayer(1).addEntity(mTouchStartMenuSprite[START_SETTING]);
					}
				} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if( pTouchArea.equals(mSelStartMenuSprite[START_PLAYER1]) )
					{
						// The mode goes into the shared static before PlayHockey starts: true
						// here, false for the two-player button.
						GlobalHockey.single_mode = true;

						mScene.getLayer(1).removeEntity(mTouchStartMenuSprite[START_PLAYER1]);
						// The idle image is restored before the next screen opens, and this
						// activity is not finished, so the menu looks normal when the user
						// returns.
						mScene.getLayer(1).addEntity(mSelStartMenuSprite[START_PLAYER1]);
						
						Intent intent = new Intent(StartMenu.this, PlayHockey.class);
						startActivity(intent);
					}
					else if( pTouchArea.equals(mSelStartMenuSprite[START_PLAYER2]) )
					{
						GlobalHockey.single_mode = false;
						mScene.getLayer(1).removeEntity(mTouchStartMenuSprite[START_PLAYER2]);
						mScene.getLayer(1).addEntity(mSelStartMenuSprite[START_PLAYER2]);
						
						Intent intent = new Intent(StartMenu.this, PlayHockey.class);
						startActivity(intent);
					}
					else if( pTouchArea.equals(mSelStartMenuSprite[START_SETTING]) )
					{   
						mScene.getLayer(1).removeEntity(mTouchStartMenuSprite[START_SETTING]);
						mScene.getLayer(1).addEntity(mSelStartMenuSprite[START_SETTING]);

						// Resets the shared game_state to SCENE_BG (0) before the settings screen
						// opens.
						GlobalHockey.game_state = GlobalHockey.SCENE_BG;
				       Intent intent = new Intent(StartMenu.this, SettingHockey.class);
				       startActivity(intent);
					}
				}
				// Every event on a touch area is reported as handled, including moves and touches
				// that match no button.
				return true;
			}
		});
	
		return mScene;
	}

	@Override
	public void onLoadComplete() {
		
	}
	
	private void getScaledCoordinate() {
    	// Reads the default display's pixel size, then divides it by the 320 by 480 base using
    	// float division. A 480 by 800 display gives 1.5 and about 1.667.
    	DisplayMetrics dm = new DisplayMetrics();

    	getWindowManager().getDefaultDisplay().getMetrics(dm);

    	camera_width = dm.widthPixels;
    	camera_height = dm.heightPixels;

    	scaled_width = camera_width / GlobalHockey.CAMERA_WIDTH;
    	scaled_height = camera_height / GlobalHockey.CAMERA_HEIGHT;
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		
		super.onCreate(pSavedInstanceState);
	}
	
	@Override
	protected void onSetContentView() {
		super.onSetContentView();
	}
}
