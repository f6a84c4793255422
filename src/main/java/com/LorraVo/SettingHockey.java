/*
 * Builds the hockey settings screen as an AndEngine activity with toggles for sound and particles,
 * a three-step difficulty, colour pickers for both strikers and the puck, and a resume or continue
 * button. Every choice is read from and written back to static fields in GlobalHockey, so the
 * values survive after this activity finishes. onLoadEngine measures the display first.
 * onLoadResources then loads textures, and onLoadScene builds the sprites and attaches one scene
 * touch listener that does all the input handling. For each toggle, only the sprite matching the
 * current state is attached to the scene, and a tap swaps it for its alternative at the same
 * position.
 */
package com.LorraVo;

import static com.LorraVo.GlobalHockey.ball_color;
import static com.LorraVo.GlobalHockey.game_state;
import static com.LorraVo.GlobalHockey.nLevel;
import static com.LorraVo.GlobalHockey.particle_state;
import static com.LorraVo.GlobalHockey.player1_color;
import static com.LorraVo.GlobalHockey.player2_color;
import static com.LorraVo.GlobalHockey.puck_color;
import static com.LorraVo.GlobalHockey.sound_state;

import android.content.Intent;
import android.util.DisplayMetrics;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Settings activity; the layout is rebuilt from the GlobalHockey statics each time the scene
 * loads.
 */
public class SettingHockey extends BaseExample {
	
	/**
	 * Column indices into the second dimension of ball_color, one per colour channel.
	 */
	private final int RED_INDEX 		= 0;
	private final int GREEN_INDEX 		= 1;
	private final int BLUE_INDEX 		= 2;
	
	/**
	 * Row indices into the first dimension of ball_color: row 0 holds the puck colour and rows 1
	 * and 2 hold the strikers.
	 */
	private final int STRIKER1_INDEX 	= 1;
	private final int STRIKER2_INDEX 	= 2;
	private final int PUCK_INDEX 		= 0;
	
	/**
	 * Display size in pixels, filled by getScaledCoordinate; the camera and every sprite position
	 * are derived from these.
	 */
	private static int camera_width;
	private static int camera_height;
	/**
	 * Ratios of the display to GlobalHockey's base size; each asset's natural size is multiplied
	 * by them.
	 */
	private float scaled_width;
	private float scaled_height;

	private Camera            mCamera;
	private Texture 		  mBackgroundTexture;
	private TextureRegion 	  mBackgroundTextureRegion;
	
	/**
	 * Index 0 holds the disabled or off image and index 1 the enabled or on image, matching the
	 * values of sound_state and particle_state, so the state can index the array directly.
	 */
	private Texture[] 		  mSoundTexture;
	private TextureRegion[]   mSoundTextureRegion;
    
	private Texture[] 		  mVibrateTexture;
	private TextureRegion[]   mVibrateTextureRegion;
	
	private Texture[] 		  mParticleTexture;
	private TextureRegion[]   mParticleTextureRegion;
    
	private Texture 		  mDifficultyTexture;
	private TextureRegion 	  mDifficultyTextureRegion;
	
	/**
	 * Indexed by nLevel: 0 easy, 1 normal, 2 hard.
	 */
	private Texture[] 		  mLevelTexture;
	private TextureRegion[]   mLevelTextureRegion;
    
	private Texture 		  mResumeTexture;
	private TextureRegion 	  mResumeTextureRegion;
	
	private Texture 		  mContinueTexture;
	private TextureRegion 	  mContinueTextureRegion;
	
    private Texture 		  mPlayerOneTexture;
    private TextureRegion 	  mPlayerOneTextureRegion;

	private Texture 		  mPuckTexture;
	private TextureRegion     mPuckTextureRegion;
    
	private Scene             mScene;
	private Sprite            mBackgroundSprite;
	private Sprite[]          mSoundSprite;
	private Sprite[]          mParticleSprite;
	private Sprite            mDifficultySprite;
	private Sprite[]          mLevelSprite;
	
	private Sprite            mResumeSprite;
	private Sprite            mContinueSprite;
	
	private Sprite			  mPlayOneSprite;
	private Sprite			  mPlayTwoSprite;
	private Sprite			  mPuckSprite;
	
	@Override
	public Engine onLoadEngine() {
		// Must run before the Camera is built, because the camera size comes from the statics it
		// fills; the scale factors it sets are also read later by loadResource.
		getScaledCoordinate();
	
		// The camera covers the full display in real pixels, while the resolution policy only
		// keeps the base layout's aspect ratio.
		this.mCamera = new Camera(0, 0, camera_width, camera_height);
		return new Engine(
				new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, 
						new RatioResolutionPolicy(GlobalHockey.CAMERA_WIDTH, 
								GlobalHockey.CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {

		this.mSoundTexture 				= new Texture[2];
		this.mVibrateTexture 			= new Texture[2];
		this.mParticleTexture 			= new Texture[2];
		this.mLevelTexture 				= new Texture[3];
		this.mSoundTextureRegion 		= new TextureRegion[2];
		this.mVibrateTextureRegion 		= new TextureRegion[2];
		this.mParticleTextureRegion 	= new TextureRegion[2];
		this.mLevelTextureRegion 		= new TextureRegion[3];
		
		// Each image sits at the origin of its own texture, so it must fit within that texture's
		// bounds: 1024 square for the background and 256 square for the rest.
		this.mBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		this.mSoundTexture[0] 	= new Texture(256, 256, TextureOptions.DEFAULT);
		this.mSoundTexture[1] 	= new Texture(256, 256, TextureOptions.DEFAULT);
		this.mVibrateTexture[0] = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mVibrateTexture[1] = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mParticleTexture[0] = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mParticleTexture[1] = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mResumeTexture 		= new Texture(256, 256, TextureOptions.DEFAULT);
		this.mContinueTexture 		= new Texture(256, 256, TextureOptions.DEFAULT);
		
		// One texture per difficulty image, so three in all, matching the size of mLevelTexture.
		for(int i = 0;i < 3;i++)
			this.mLevelTexture[i] = new Texture(256, 256, TextureOptions.DEFAULT);
		
		this.mPlayerOneTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mPuckTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mDifficultyTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		
		this.mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, "gfx/start_bg.png", 0, 0);
		
		this.mSoundTextureRegion[0] =  TextureRegionFactory.createFromAsset(this.mSoundTexture[0], this, "gfx/sound_disable.png", 0, 0);
		this.mSoundTextureRegion[1] =  TextureRegionFactory.createFromAsset(this.mSoundTexture[1], this, "gfx/sound_enable.png", 0, 0);
		
		this.mVibrateTextureRegion[0] =  TextureRegionFactory.createFromAsset(this.mVibrateTexture[0], this, "gfx/vibrate_off.png", 0, 0);
		this.mVibrateTextureRegion[1] =  TextureRegionFactory.createFromAsset(this.mVibrateTexture[1], this, "gfx/vibrate_on.png", 0, 0);
		
		this.mParticleTextureRegion[0] =  TextureRegionFactory.createFromAsset(this.mParticleTexture[0], this, "gfx/particle_disable.png", 0, 0);
		this.mParticleTextureRegion[1] =  TextureRegionFactory.createFromAsset(this.mParticleTexture[1], this, "gfx/particle_enable.png", 0, 0);
		
		this.mLevelTextureRegion[0] =  TextureRegionFactory.createFromAsset(this.mLevelTexture[0], this, "gfx/easy.png", 0, 0);  
		this.mLevelTextureRegion[1] =  TextureRegionFactory.createFromAsset(this.mLevelTexture[1], this, "gfx/normal.png", 0, 0);  
		this.mLevelTextureRegion[2] =  TextureRegionFactory.createFromAsset(this.mLevelTexture[2], this, "gfx/hard.png", 0, 0);
		
		this.mResumeTextureRegion =  TextureRegionFactory.createFromAsset(this.mResumeTexture, this, "gfx/resume.png", 0, 0);
		this.mContinueTextureRegion =  TextureRegionFactory.createFromAsset(this.mContinueTexture, this, "gfx/continue.png", 0, 0);
		
		this.mPlayerOneTextureRegion =  TextureRegionFactory.createFromAsset(this.mPlayerOneTexture, this, "gfx/striker.png", 0, 0);
		this.mPuckTextureRegion =  TextureRegionFactory.createFromAsset(this.mPuckTexture, this, "gfx/puck.png", 0, 0);
		this.mDifficultyTextureRegion =  TextureRegionFactory.createFromAsset(this.mDifficultyTexture, this, "gfx/difficulty.png", 0, 0);
		
		// Textures must be handed to the texture manager before any sprite using their regions can
		// draw.
		mEngine.getTextureManager().loadTextures(mBackgroundTexture, mSoundTexture[0], mSoundTexture[1], 
				mVibrateTexture[0], mVibrateTexture[1], mDifficultyTexture, 
				mParticleTexture[0], mParticleTexture[1], 
				mLevelTexture[0], mLevelTexture[1], mLevelTexture[2], 
				mResumeTexture, mContinueTexture, mPlayerOneTexture, mPuckTexture);
	}

	@Override
	public Scene onLoadScene() {
		// A scene with one layer; every entity below goes onto its top layer, and the order in
		// which they are added sets the draw order.
		this.mScene = new Scene(1);
		// Sprites are built before the listener is attached, because the listener reads the sprite
		// arrays and their current positions.
		loadResource();
		
		loadSettingOptions();
		return mScene;
	}

	@Override
	public void onLoadComplete() {
		
	}
	
	/**
	 * Creates, scales and places every sprite, then attaches only those that match the current
	 * settings; the alternative images stay detached until a tap swaps them in.
	 */
	private void loadResource() {
		// Left margin for the striker row, for example 50 pixels when scaled_width is 1.
		int nLeft = (int)(50 * scaled_width);
		
		this.mSoundSprite = new Sprite[2];
		this.mParticleSprite = new Sprite[2];
		this.mLevelSprite = new Sprite[3];
		 
		// The background is added first so it draws behind everything else, and it is stretched to
		// the whole display.
		this.mBackgroundSprite = new Sprite(0, 0, this.mBackgroundTextureRegion);
		mBackgroundSprite.setSize(camera_width, camera_height);
		this.mScene.getTopLayer().addEntity(this.mBackgroundSprite);
		
		// Created early because the level loop below reads its height, while it is still unscaled,
		// since the difficulty sprite is only resized further down; moving that resize above the
		// loop would shift the level images.
		this.mDifficultySprite = new Sprite(0, 0, this.mDifficultyTextureRegion);
		
		this.mSoundSprite[0] = new Sprite(0, 0, this.mSoundTextureRegion[0]);
		this.mSoundSprite[1] = new Sprite(0, 0, this.mSoundTextureRegion[1]);
		
		this.mParticleSprite[0] = new Sprite(0, 0, this.mParticleTextureRegion[0]);
		this.mParticleSprite[1] = new Sprite(0, 0, this.mParticleTextureRegion[1]);
		
		this.mResumeSprite = new Sprite(0, 0, this.mResumeTextureRegion);
		this.mContinueSprite = new Sprite(0, 0, this.mContinueTextureRegion);
		
		// All three level images share one slot; only the one at nLevel is attached.
		for(int i = 0;i < 3;i++) {
			this.mLevelSprite[i] = new Sprite(0, 0, this.mLevelTextureRegion[i]);
			this.mLevelSprite[i].setSize(this.mLevelSprite[i].getWidth() * scaled_width, 
					this.mLevelSprite[i].getHeight() * scaled_height);
			// Levels sit just under the difficulty label at 2/5 of the screen height, in integer
			// division, so 800 * 2 / 5 gives 320.
			this.mLevelSprite[i].setPosition((camera_width - this.mLevelSprite[i].getWidth()) / 2, 
					camera_height * 2 / 5 + this.mDifficultySprite.getHeight() * 1.5f); 
		}
		this.mScene.getTopLayer().addEntity(this.mLevelSprite[nLevel]);
    	
    	// Dimensions are cast to int before setSize, so each scaled size is rounded down to whole
    	// pixels.
    	int nImageWidth = (int)(this.mSoundSprite[0].getWidth() * scaled_width);
    	int nImageHeight = (int)(this.mSoundSprite[1].getHeight() * scaled_height);
    	this.mSoundSprite[0].setSize(nImageWidth, nImageHeight);
    	// Centres the icon on the left quarter of the width: on a 480-pixel-wide display a
    	// 96-pixel icon gets x = 120 - 48 = 72, at one fifth of the height.
    	this.mSoundSprite[0].setPosition((camera_width / 4) - (nImageWidth / 2), 
    			camera_height / 5); 

    	nImageWidth = (int)(this.mSoundSprite[1].getWidth() * scaled_width);
    	nImageHeight = (int)(this.mSoundSprite[1].getHeight() * scaled_height);
    	this.mSoundSprite[1].setSize(nImageWidth, nImageHeight);
    	this.mSoundSprite[1].setPosition((camera_width / 4) - (nImageWidth / 2), 
    			camera_height / 5);
    	
    	// sound_state must be 0 or 1 here, or the array index throws.
    	this.mScene.getTopLayer().addEntity(this.mSoundSprite[sound_state]);
    	
    	nImageWidth = (int)(this.mParticleSprite[0].getWidth() * scaled_width);
    	nImageHeight = (int)(this.mParticleSprite[0].getHeight() * scaled_height);
    	this.mParticleSprite[0].setSize(nImageWidth, nImageHeight);
    	// Same idea as the sound icon, but centred on the three-quarter mark of the width.
    	this.mParticleSprite[0].setPosition((camera_width * 3 / 4) - (nImageWidth / 2), 
    			camera_height / 5); 

    	nImageWidth = (int)(this.mParticleSprite[1].getWidth() * scaled_width);
    	nImageHeight = (int)(this.mParticleSprite[1].getHeight() * scaled_height);
    	this.mParticleSprite[1].setSize(nImageWidth, nImageHeight);
    	this.mParticleSprite[1].setPosition((camera_width * 3 / 4 ) - (nImageWidth / 2), 
    			camera_height / 5);
    	
    	// particle_state must likewise be 0 or 1.
    	this.mScene.getTopLayer().addEntity(this.mParticleSprite[particle_state]);
    	
    	// Scaled, then centred horizontally at two fifths of the height; the level image sits
    	// below it.
    	this.mDifficultySprite.setSize(this.mDifficultySprite.getWidth() * scaled_width, 
				this.mDifficultySprite.getHeight() * scaled_height);
		this.mDifficultySprite.setPosition((camera_width - this.mDifficultySprite.getWidth()) / 2, 
				camera_height * 2 / 5);
    	this.mScene.getTopLayer().addEntity(this.mDifficultySprite);
    	
    	this.mPlayOneSprite = new Sprite(0, 0, this.mPlayerOneTextureRegion);
    	nImageWidth = (int)(this.mPlayOneSprite.getWidth() * scaled_width);
    	nImageHeight = (int)(this.mPlayOneSprite.getHeight() * scaled_height);
    	this.mPlayOneSprite.setSize(nImageWidth, nImageHeight);
    	// The striker row starts at three fifths of the height, and each sprite is tinted from its
    	// ball_color row so the stored colour shows on entry.
    	this.mPlayOneSprite.setPosition(nLeft, camera_height * 3 / 5);
    	this.mPlayOneSprite.setColor(ball_color[STRIKER1_INDEX][RED_INDEX], 
    			ball_color[STRIKER1_INDEX][GREEN_INDEX], 
    			ball_color[STRIKER1_INDEX][BLUE_INDEX]);
    	this.mScene.getTopLayer().addEntity(this.mPlayOneSprite);
    	
    	// Player two reuses the striker region and player one's scaled size, and sits a scaled
    	// 20-pixel gap to its right: with scale 1 and a 64-pixel striker, x = 50 + 64 + 20 = 134.
    	this.mPlayTwoSprite = new Sprite(0, 0, this.mPlayerOneTextureRegion);
    	this.mPlayTwoSprite.setSize(nImageWidth, nImageHeight);
    	int nPos = (int)(nLeft + nImageWidth + 20 * scaled_width);
    	this.mPlayTwoSprite.setPosition(nPos, camera_height * 3 / 5);
    	this.mPlayTwoSprite.setColor(ball_color[STRIKER2_INDEX][RED_INDEX], 
    			ball_color[STRIKER2_INDEX][GREEN_INDEX], 
    			ball_color[STRIKER2_INDEX][BLUE_INDEX]);
    	this.mScene.getTopLayer().addEntity(this.mPlayTwoSprite);
    	
    	// The puck follows the second striker after another gap; continuing the example, x = 134 +
    	// 64 + 20 = 218, and a 32-pixel puck beside a 64-pixel striker drops by (64 - 32) / 2 =
    	// 16.
    	this.mPuckSprite = new Sprite(0, 0, this.mPuckTextureRegion);
    	nImageWidth = (int)(this.mPuckSprite.getWidth() * scaled_width);
    	nImageHeight = (int)(this.mPuckSprite.getHeight() * scaled_height);
    	this.mPuckSprite.setSize(nImageWidth, nImageHeight);
    	// The striker's width and height are already scaled; the vertical term centres the puck
    	// against the striker height.
    	this.mPuckSprite.setPosition(nPos + this.mPlayTwoSprite.getWidth() + 20 * scaled_width, 
    			camera_height * 3 / 5 + (this.mPlayTwoSprite.getHeight() - nImageHeight) / 2);
    	this.mPuckSprite.setColor(ball_color[PUCK_INDEX][RED_INDEX], 
    			ball_color[PUCK_INDEX][GREEN_INDEX], 
    			ball_color[PUCK_INDEX][BLUE_INDEX]);
    	this.mScene.getTopLayer().addEntity(this.mPuckSprite);
    	
    	// Resume and continue occupy the same spot at four fifths of the height, and at most one
    	// of them is attached.
    	this.mResumeSprite.setSize(this.mResumeSprite.getWidth() * scaled_width, 
				this.mResumeSprite.getHeight() * scaled_height);
    	this.mResumeSprite.setPosition((camera_width - this.mResumeSprite.getWidth()) / 2, 
    			camera_height * 4 / 5);
    	
    	this.mContinueSprite.setSize(this.mContinueSprite.getWidth() * scaled_width, 
				this.mContinueSprite.getHeight() * scaled_height);
		this.mContinueSprite.setPosition((camera_width - this.mContinueSprite.getWidth()) / 2, 
				camera_height * 4 / 5);
		
		// game_state 1 shows resume and 2 shows continue; any other value shows neither.
		if(game_state == 1)
			this.mScene.getTopLayer().addEntity(this.mResumeSprite);
		else if(game_state == 2)
			this.mScene.getTopLayer().addEntity(this.mContinueSprite);
		
		// Every option sprite is registered, including detached alternatives, but the actual
		// choice is made by the scene listener below.
		this.mScene.getTopLayer().registerTouchArea(this.mSoundSprite[0]);
		this.mScene.getTopLayer().registerTouchArea(this.mSoundSprite[1]);
		this.mScene.getTopLayer().registerTouchArea(this.mParticleSprite[0]);
		this.mScene.getTopLayer().registerTouchArea(this.mParticleSprite[1]);
		this.mScene.getTopLayer().registerTouchArea(this.mLevelSprite[0]);
		this.mScene.getTopLayer().registerTouchArea(this.mLevelSprite[1]);
		this.mScene.getTopLayer().registerTouchArea(this.mLevelSprite[2]);
		
		this.mScene.getTopLayer().registerTouchArea(this.mPlayOneSprite);
		this.mScene.getTopLayer().registerTouchArea(this.mPlayTwoSprite);
		this.mScene.getTopLayer().registerTouchArea(this.mPuckSprite);
		
		this.mScene.getTopLayer().registerTouchArea(this.mResumeSprite);
		this.mScene.getTopLayer().registerTouchArea(this.mContinueSprite);
	}
	
	/**
	 * Reads the display in pixels and derives the scale factors against GlobalHockey's base width
	 * and height.
	 */
	private void getScaledCoordinate() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		camera_width = displayMetrics.widthPixels;
		camera_height = displayMetrics.heightPixels;
		
		// Scale factors relative to the 320x480 base layout
		scaled_width = camera_width / GlobalHockey.CAMERA_WIDTH;
		scaled_height = camera_height / GlobalHockey.CAMERA_HEIGHT;
	}
	
	/**
	 * Installs the single scene listener that turns taps into setting changes.
	 */
	private void loadSettingOptions() {
		mScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener(){

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Acts only on finger release, so a tap counts once, and the whole else-if chain
				// below sits under this check; at most one option changes per tap, tried in the
				// order written.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				if(mSoundSprite[sound_state].contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					if(sound_state == 0) {
						mScene.getTopLayer().removeEntity(mSoundSprite[0]);
						mScene.getTopLayer().addEntity(mSoundSprite[1]);
						sound_state = 1;
					} else if(sound_state == 1) {
						mScene.getTopLayer().removeEntity(mSoundSprite[1]);
						mScene.getTopLayer().addEntity(mSoundSprite[0]);
						sound_state = 0;
					}
				} else if(mParticleSprite[particle_state].contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					if(particle_state == 0) {
						mScene.getTopLayer().removeEntity(mParticleSprite[0]);
						mScene.getTopLayer().addEntity(mParticleSprite[1]);
						particle_state = 1;
					} else if(particle_state == 1) {
						mScene.getTopLayer().removeEntity(mParticleSprite[1]);
						mScene.getTopLayer().addEntity(mParticleSprite[0]);
						particle_state = 0;
					}
				} else if(mLevelSprite[nLevel].contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					if(nLevel == 0) {
						mScene.getTopLayer().removeEntity(mLevelSprite[0]);
						mScene.getTopLayer().addEntity(mLevelSprite[1]);
						nLevel = 1;
					} else if(nLevel == 1) {
						mScene.getTopLayer().removeEntity(mLevelSprite[1]);
						mScene.getTopLayer().addEntity(mLevelSprite[2]);
						nLevel = 2;
					} else if(nLevel == 2) {
						mScene.getTopLayer().removeEntity(mLevelSprite[2]);
						mScene.getTopLayer().addEntity(mLevelSprite[0]);
						nLevel = 0;
					}
				} else if(mPlayOneSprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					// A tap moves to the next colour: code 0 red becomes 1 green, then 2 blue, 3
					// yellow and back to 0 red. Codes above 3 are reduced mod 4, so 5 acts like 1;
					// a negative code leaves a negative remainder that matches no case, so nothing
					// changes.
					int nFlag = player1_color % 4;
					switch(nFlag) {
					case 0:
						player1_color = 1;
						mPlayOneSprite.setColor(0, 1, 0);
						ball_color[STRIKER1_INDEX][RED_INDEX] = 0;
						ball_color[STRIKER1_INDEX][GREEN_INDEX] = 1;
						ball_color[STRIKER1_INDEX][BLUE_INDEX] = 0;
						break;
					case 1:
						player1_color = 2;
						mPlayOneSprite.setColor(0, 0, 1);
						ball_color[STRIKER1_INDEX][RED_INDEX] = 0;
						ball_color[STRIKER1_INDEX][GREEN_INDEX] = 0;
						ball_color[STRIKER1_INDEX][BLUE_INDEX] = 1;
						break;
					case 2:
						player1_color = 3;
						mPlayOneSprite.setColor(1, 1, 0);
						ball_color[STRIKER1_INDEX][RED_INDEX] = 1;
						ball_color[STRIKER1_INDEX][GREEN_INDEX] = 1;
						ball_color[STRIKER1_INDEX][BLUE_INDEX] = 0;
						break;
					case 3:
						player1_color = 0;
						mPlayOneSprite.setColor(1, 0, 0);
						ball_color[STRIKER1_INDEX][RED_INDEX] = 1;
						ball_color[STRIKER1_INDEX][GREEN_INDEX] = 0;
						ball_color[STRIKER1_INDEX][BLUE_INDEX] = 0;
						break;	
					}
				} else if(mPlayTwoSprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					// Same four-colour cycle for player two, written to ball_color row 2.
					int nFlag = player2_color % 4;
					switch(nFlag) {
					case 0:
						player2_color = 1;
						mPlayTwoSprite.setColor(0, 1, 0);
						ball_color[STRIKER2_INDEX][RED_INDEX] = 0;
						ball_color[STRIKER2_INDEX][GREEN_INDEX] = 1;
						ball_color[STRIKER2_INDEX][BLUE_INDEX] = 0;
						break;
					case 1:
						player2_color = 2;
						mPlayTwoSprite.setColor(0, 0, 1);
						ball_color[STRIKER2_INDEX][RED_INDEX] = 0;
						ball_color[STRIKER2_INDEX][GREEN_INDEX] = 0;
						ball_color[STRIKER2_INDEX][BLUE_INDEX] = 1;
						break;
					case 2:
						player2_color = 3;
						mPlayTwoSprite.setColor(1, 1, 0);
						ball_color[STRIKER2_INDEX][RED_INDEX] = 1;
						ball_color[STRIKER2_INDEX][GREEN_INDEX] = 1;
						ball_color[STRIKER2_INDEX][BLUE_INDEX] = 0;
						break;
					case 3:
						player2_color = 0;
						mPlayTwoSprite.setColor(1, 0, 0);
						ball_color[STRIKER2_INDEX][RED_INDEX] = 1;
						ball_color[STRIKER2_INDEX][GREEN_INDEX] = 0;
						ball_color[STRIKER2_INDEX][BLUE_INDEX] = 0;
						break;	
					}
				} else if(mPuckSprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					// Same cycle for the puck, written to ball_color row 0.
					int nFlag = puck_color % 4;
					switch(nFlag) {
					case 0:
						puck_color = 1;
						mPuckSprite.setColor(0, 1, 0);
						ball_color[PUCK_INDEX][RED_INDEX] = 0;
						ball_color[PUCK_INDEX][GREEN_INDEX] = 1;
						ball_color[PUCK_INDEX][BLUE_INDEX] = 0;
						break;
					case 1:
						puck_color = 2;
						mPuckSprite.setColor(0, 0, 1);
						ball_color[PUCK_INDEX][RED_INDEX] = 0;
						ball_color[PUCK_INDEX][GREEN_INDEX] = 0;
						ball_color[PUCK_INDEX][BLUE_INDEX] = 1;
						break;
					case 2:
						puck_color = 3;
						mPuckSprite.setColor(1, 1, 0);
						ball_color[PUCK_INDEX][RED_INDEX] = 1;
						ball_color[PUCK_INDEX][GREEN_INDEX] = 1;
						ball_color[PUCK_INDEX][BLUE_INDEX] = 0;
						break;
					case 3:
						puck_color = 0;
						mPuckSprite.setColor(1, 0, 0);
						ball_color[PUCK_INDEX][RED_INDEX] = 1;
						ball_color[PUCK_INDEX][GREEN_INDEX] = 0;
						ball_color[PUCK_INDEX][BLUE_INDEX] = 0;
						break;	
					}
				} else if(mResumeSprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					// With game_state 1, PlayHockey.SetBallColor is called before this activity is
					// closed with finish().
					if(game_state == 1) {
						PlayHockey.SetBallColor();
						finish();
					} else if(game_state == 2) {
						Intent intent = new Intent(SettingHockey.this, PlayHockey.class);
						SettingHockey.this.startActivity(intent);
						finish();
					}	
				}
					
				// Always returns false, whichever branch ran.
				return false;
			}
		});
	}
}
