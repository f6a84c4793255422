/*
 * Runs one air-hockey match on an AndEngine scene: a puck and two round strikers move under a
 * repeating 1/60 s timer, bounce off walls, push each other apart, score goals and end the game at
 * a set score. Each Ball keeps its current and previous centre, and gameProc treats their
 * difference as velocity, damps it, clamps each disk to its area and then copies centres into
 * sprite positions. Touch callbacks on the striker sprites write into the active TouchInfo
 * records, which gameProc copies once per tick before steering. In single mode autoStriker drives
 * the upper striker instead of a second finger. Delayed effects (clearing goal banners, parking
 * the particle emitter, leaving the match) go through sendMsg and the Handler.
 */
package com.LorraVo;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.modifier.AlphaInitializer;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;
import org.anddev.andengine.entity.shape.modifier.MoveYModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class PlayHockey extends BaseExample 
{
	///////////////////////////////
	// Constant values
	private static final int MAX_BALL = 3;
	/**
	 * Indices into disks and into GlobalHockey.ball_color. PUCK being 0 is what lets the update
	 * loops skip it by starting at 1.
	 */
	private static final int PUCK = 0;
	private static final int STRIKER1 = 1;
	private static final int STRIKER2 = 2;
	
	/**
	 * Share of last tick's motion a disk keeps each tick: a puck moving 10 px per tick moves 9.9
	 * px on the next one. STRIKER2 has no factor here and gets kV 0 in gameProc.
	 */
	private static final float K_VELOCITY_PUCK = 0.99f;
	private static final float K_VELOCITY_PLAYER = 0.95f;
	
	/**
	 * Device pixel size of the display, filled by getScaledCoordinate; the camera uses it
	 * directly, so scene coordinates are device pixels.
	 */
	private static int camera_width, camera_height;	
	/**
	 * Goal mouth width in design units; updatePosition multiplies it by scaled_width and centres
	 * it on the table.
	 */
	private static final float K_HOCKEYDOORWIDTH = 140;
	/**
	 * Wall thickness in design units, turned into pixels as scaled_width * K_MARGIN wherever walls
	 * are tested.
	 */
	private static final float K_MARGIN = 10;
	/**
	 * Fraction of the gap to the finger a striker closes each tick: 100 px away becomes 50, then
	 * 25, then 12.5.
	 */
	private static final float K_MOVING_RESIST = 0.5f;
	
	 //===========================================================
    // Fields
    //===========================================================

	private TouchInfo oneTouchInfo;
	/**
	 * Written by the striker touch callbacks as events arrive; updateTouchInput copies them into
	 * oneTouchInfo and twoTouchInfo once per tick.
	 */
	private TouchInfo activeOneTouchInfo;
	private TouchInfo twoTouchInfo;
	private TouchInfo activeTwoTouchInfo;
	/**
	 * Set on the first ACTION_DOWN on striker1; autoStriker does nothing until then.
	 */
	private boolean touch_started = false;
	/**
	 * Indexed by PUCK, STRIKER1 and STRIKER2, filled by create and initObject.
	 */
	private Ball disks [];

	/**
	 * When true, gameProc starts its motion and wall loops at 1, so the puck is left out of
	 * integration and wall handling.
	 */
	private boolean isInGoal = false;
	/**
	 * Whether the puck touched a wall on the previous tick, so gameProc reacts only on the tick
	 * contact begins.
	 */
	private boolean hitedWall = false;
	////////////////////////
	private float scaled_width, scaled_height;
	private Camera mCamera;
	private Scene scene;

	private Texture mBackgroundTexture;
	private TextureRegion mBackgroundTextureRegion;
	private Texture mRedMarginTexture, mGreenMarginTexture, mBlueMarginTexture, mYellowMarginTexture;
	private TextureRegion mRedTextureRegion, mGreenTextureRegion, mBlueTextureRegion, mYellowTextureRegion;
	private Texture mPuckTexture;
	private TextureRegion mPuckTextureRegion;
	/**
	 * Static so the static SetBallColor can recolour it from outside a running scene.
	 */
	private static Sprite mPuck;
	private Texture mStrikerTexture;
	private TextureRegion mStrikerTextureRegion;
	private static Sprite mStriker1;
	private static Sprite mStriker2;
	private Texture mScoreTexture;
	/**
	 * Both regions tile the same ten-frame strip loaded into the same texture; a frame index picks
	 * the digit image shown.
	 */
	private TiledTextureRegion mScore1TextureRegion, mScore2TextureRegion;
	private TiledSprite mScore1, mScore2;
	private Texture mGoalTexture;
	private TextureRegion mGoalTextureRegion;
	private Texture mParticleTexture;
	private TextureRegion mParticleTextureRegion;
	private Texture mGameOverTexture;
	private TextureRegion mGameOverTextureRegion;
	private Texture mSettingTexture;
	private TextureRegion mSettingTextureRegion;
	private Sprite mBgSprite, mRedSprite, mGreenSprite, mBlueSprite, mYellowSprite, mSettings;
	private Sound mHitSound, mGoalSound;

	/**
	 * Layers fetched from the scene by the GlobalHockey SCENE_* indices; marginLayer is set in
	 * loadMargin, the rest in loadLayer.
	 */
	private ILayer marginLayer, scoreLayer, goalLayer, particleLayer, gameOverLayer;

	private int player1Score = 0;
	private int player2Score = 0;

	private RectangleParticleEmitter hitParticleEmitter;
	private ParticleSystem hitParticleSystem;
	/**
	 * Point on the wall where the puck last hit, set by updatePosition; particle_wall centres the
	 * emitter here.
	 */
	private PointF hitedPos;

	/**
	 * Kept so gameOver can unregister the timer and stop gameProc.
	 */
	private TimerHandler handle;

	// Static method
	public static void SetBallColor()
	{
		// Each ball_color entry is read as three colour components. The null checks let this run
		// before onLoadScene has built the sprites; loadObject applies the same colours when it
		// creates them.
		float[] ball_color = GlobalHockey.ball_color[ PUCK ];
		if ( mPuck != null )
			mPuck.setColor( ball_color[0], ball_color[1], ball_color[2] );

		ball_color = GlobalHockey.ball_color[ STRIKER1 ];
		if ( mStriker1 != null )
			mStriker1.setColor( ball_color[0], ball_color[1], ball_color[2] );

		ball_color = GlobalHockey.ball_color[ STRIKER2 ];
		if ( mStriker2 != null )
			mStriker2.setColor( ball_color[0], ball_color[1], ball_color[2] );
	}
	
	//===========================================================
	// Inner/Anonymous Classes
	//===========================================================
	private static class Ball
	{
		/**
		 * A disk as a circle in scene pixels: pos is the current centre, prevPos the centre one
		 * tick earlier, and pos - prevPos is its velocity.
		 */
		public float radius = 0;
		public PointF pos = new PointF();
		public PointF prevPos = new PointF();
	}

	/**
	 * One finger's state as sampled per tick; prevState and state together let the isXTouchUp/Down
	 * helpers detect the tick a touch starts or ends.
	 */
	private static class TouchInfo
	{
		public boolean prevState = false;
		public boolean state = false;
		public PointF pos = new PointF();
	}

	//////////////////////////////////////////////////////////////////////
	// Implementation

	@Override
	public Engine onLoadEngine() 
	{
		// Camera size must be known before the camera and engine options are built.
		getScaledCoordinate();		
		this.mCamera = new Camera(0, 0, camera_width, camera_height);

		// The ratio policy uses the full display size and the orientation is portrait, so one
		// scene unit is one device pixel; sound is enabled for onLoadResources.
		final Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(camera_width, camera_height), mCamera).setNeedsSound(true));
		// Multi-touch is only requested for two-player play; in single mode the default
		// single-touch controller is kept.
		if ( !GlobalHockey.single_mode )
		{
			try {
				// If multi-touch is missing, or MultiTouchException is thrown on older Android
				// versions, the engine keeps its default controller and only a toast is shown.
				if(MultiTouch.isSupported(this)) {
					engine.setTouchController(new MultiTouchController());
					if(MultiTouch.isSupportedDistinct(this)) {
						Toast.makeText(this, "MultiTouch detected --> Drag multiple Sprites with multiple fingers!", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(this, "MultiTouch detected --> Drag multiple Sprites with multiple fingers!\n\n(Your device might have problems to distinguish between separate fingers.)", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, "Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)", Toast.LENGTH_LONG).show();
				}
			} catch (final MultiTouchException e) {
				Toast.makeText(this, "Sorry your Android Version does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)", Toast.LENGTH_LONG).show();
			}
		}
		
		return engine;
	}

	@Override
	public void onLoadResources() 
	{
		// Each texture is a power-of-two size large enough for its asset placed at 0,0.
		this.mBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		this.mRedMarginTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mGreenMarginTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mBlueMarginTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mYellowMarginTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mPuckTexture = new Texture(128, 128, TextureOptions.DEFAULT);
		this.mStrikerTexture = new Texture(128, 128, TextureOptions.DEFAULT);
		this.mScoreTexture = new Texture(256, 128, TextureOptions.DEFAULT);
		this.mGoalTexture = new Texture( 256, 256, TextureOptions.DEFAULT );
		this.mParticleTexture = new Texture( 128, 128, TextureOptions.DEFAULT );
		this.mGameOverTexture = new Texture( 512, 512, TextureOptions.DEFAULT );
		this.mSettingTexture = new Texture( 128, 128, TextureOptions.DEFAULT );
		
		this.mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, "gfx/ice_ground.png", 0, 0);
		this.mRedTextureRegion = TextureRegionFactory.createFromAsset(this.mRedMarginTexture, this, "gfx/red.png", 0, 0);
		this.mGreenTextureRegion = TextureRegionFactory.createFromAsset(this.mGreenMarginTexture, this, "gfx/green.png", 0, 0);
		this.mBlueTextureRegion = TextureRegionFactory.createFromAsset(this.mBlueMarginTexture, this, "gfx/blue.png", 0, 0);
		this.mYellowTextureRegion = TextureRegionFactory.createFromAsset(this.mYellowMarginTexture, this, "gfx/yellow.png", 0, 0);
		this.mPuckTextureRegion = TextureRegionFactory.createFromAsset(this.mPuckTexture, this, "gfx/puck.png", 0, 0);
		this.mStrikerTextureRegion = TextureRegionFactory.createFromAsset(this.mStrikerTexture, this, "gfx/striker.png", 0, 0);
		// Both score regions come from num.png at 0,0 of mScoreTexture, split into 10 columns and
		// 1 row.
		this.mScore1TextureRegion = TextureRegionFactory.createTiledFromAsset(this.mScoreTexture, this, "gfx/num.png", 0, 0, 10, 1);
		this.mScore2TextureRegion = TextureRegionFactory.createTiledFromAsset(this.mScoreTexture, this, "gfx/num.png", 0, 0, 10, 1);
		this.mGoalTextureRegion = TextureRegionFactory.createFromAsset(this.mGoalTexture, this, "gfx/goal.png", 0, 0);
		this.mParticleTextureRegion = TextureRegionFactory.createFromAsset(this.mParticleTexture, this, "gfx/piece.png", 0, 0);
		this.mGameOverTextureRegion = TextureRegionFactory.createFromAsset(this.mGameOverTexture, this, "gfx/gameover.png", 0, 0);
		this.mSettingTextureRegion = TextureRegionFactory.createFromAsset(this.mSettingTexture, this, "gfx/settings_icon.png", 0, 0);
		
		// Regions cannot be drawn until their textures are loaded through the texture manager.
		this.mEngine.getTextureManager().loadTextures(	mBackgroundTexture, 
														mRedMarginTexture, mGreenMarginTexture, mBlueMarginTexture, mYellowMarginTexture, 
														mPuckTexture, mStrikerTexture, mGoalTexture,
														mGameOverTexture, mParticleTexture, mSettingTexture,
														mScoreTexture );
		
		
		// Sounds come through the engine's sound manager, which exists because onLoadEngine set
		// setNeedsSound(true).
		try {
			this.mGoalSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "mfx/goal.ogg");
			this.mHitSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "mfx/hit.ogg");
		} catch (final IOException e) {}
	}

	@Override
	public Scene onLoadScene() 
	{
		// The layer count comes from GlobalHockey.MAX_SCENE; every getLayer call below uses a
		// GlobalHockey SCENE_* index.
		this.scene = new Scene(GlobalHockey.MAX_SCENE);
		// Front-to-back traversal gives the topmost touch area the first chance at an event.
		this.scene.setOnAreaTouchTraversalFrontToBack();

		{	
			// create must run before loadObject, because initObject writes into disks.
			create();			
			// loadLayer must run before loadScore and loadParticle, which use scoreLayer and
			// particleLayer, and before anything adds to goalLayer or gameOverLayer.
			loadLayer();		
			this.scene.setBackgroundEnabled(false);
			
			loadBackground( this.scene.getLayer( GlobalHockey.SCENE_BG ) );
			loadMargin( this.scene );
			loadObject( this.scene );
			loadScore();
			loadParticle();

			// Fires every 1/60 s and repeats, so each call is one physics step and all velocities
			// are pixels per tick.
			handle = new TimerHandler( 1 / 60f, true, new ITimerCallback() {
				public void onTimePassed( final TimerHandler pTimerHandler )	
				{
					gameProc();
				}
			});
			
			this.scene.registerUpdateHandler( handle );

			// Lower half of the table inside the walls: x from one margin to width minus a margin,
			// y from the midline to the bottom margin.
			final RectF rc = new RectF( scaled_width * K_MARGIN, camera_height / 2, camera_width - scaled_width * K_MARGIN, camera_height - scaled_height * K_MARGIN);
			this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
				public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
				{
					// Setting pos and prevPos to the same point puts striker1 under the finger
					// with no velocity, so the jump does not strike the puck.
					if ( rc.contains( pSceneTouchEvent.getX(), pSceneTouchEvent.getY() ) )
					{	
						disks[ STRIKER1 ].pos.x = disks[ STRIKER1 ].prevPos.x = pSceneTouchEvent.getX();
						disks[ STRIKER1 ].pos.y = disks[ STRIKER1 ].prevPos.y = pSceneTouchEvent.getY();
					}
					return true;
				}
			});
		}

		return this.scene;
	}

	@Override
	public void onLoadComplete() 
	{
		
	}
	
	//////////////////////////////////////////////////////////////////////
	// Initialization
	
	private void create()
	{
		// Allocates the four touch records and one Ball per disk; their radii and centres stay
		// zero until initObject.
		oneTouchInfo = new TouchInfo();
		activeOneTouchInfo = new TouchInfo();
		twoTouchInfo = new TouchInfo();
		activeTwoTouchInfo = new TouchInfo();

		disks = new Ball[ MAX_BALL ];
		for ( int i = 0; i < MAX_BALL; ++i ) {
			disks[ i ] = new Ball();
		}
	}
	
	private void getScaledCoordinate()
	{
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		camera_width = displayMetrics.widthPixels;
		camera_height = displayMetrics.heightPixels;
		
		// Multiplying a design-unit size by these ratios gives pixels on this device.
		scaled_width = camera_width / GlobalHockey.CAMERA_WIDTH;
		scaled_height = camera_height / GlobalHockey.CAMERA_HEIGHT;
	}
	
	private void loadLayer()
	{
		this.scoreLayer = this.scene.getLayer( GlobalHockey.SCENE_SCO );
		this.goalLayer = this.scene.getLayer( GlobalHockey.SCENE_GOAL );
		this.particleLayer = this.scene.getLayer( GlobalHockey.SCENE_PARTICLE );
		this.gameOverLayer = this.scene.getLayer( GlobalHockey.SCENE_GAMEOVER );
	}
	
	private void loadScore()
	{
		// Both start at 0,0 and are placed below; mScore2's height is used for both, since they
		// share one tile strip.
		this.mScore1 = new TiledSprite( 0, 0, this.mScore1TextureRegion);
		this.mScore2 = new TiledSprite( 0, 0, this.mScore2TextureRegion);

		// Frame 9 is the last of the ten; after a goal setScoreMark shows frame score - 1, so a
		// score of 1 shows frame 0.
		this.mScore1.setCurrentTileIndex( 9 );
		// Both digits sit on the left side, rotated 90 degrees, one just below the midline (player
		// 1) and one two heights above it (player 2), matching setScoreMark.
		this.mScore1.setPosition( scaled_width * 20, camera_height / 2 + mScore2.getHeight() );
		this.mScore1.setRotation( 90 );
		
		this.mScore2.setCurrentTileIndex( 9 );
		this.mScore2.setPosition( scaled_width * 20, camera_height / 2 - mScore2.getHeight() * 2 );
		this.mScore2.setRotation( 90 );

		this.scoreLayer.addEntity( this.mScore1 );
		this.scoreLayer.addEntity( this.mScore2 );
	}
	
	private void loadBackground( final ILayer layer )
	{
		this.mBgSprite = new Sprite( 0, 0, this.mBackgroundTextureRegion);
		// Scaling by each axis separately stretches the background to the display's aspect ratio.
		this.mBgSprite.setSize( this.mBgSprite.getWidth() * scaled_width, this.mBgSprite.getHeight() * scaled_height );
		
		layer.addEntity( this.mBgSprite );
	}

	private void loadMargin( Scene scene )
	{
		// The four corner sprites are added in clockwise order, red top-left, green top-right,
		// blue bottom-right, yellow bottom-left; flipAndPosSprites depends on this entity order.
		this.marginLayer = scene.getLayer( GlobalHockey.SCENE_MARGIN );
		this.mRedSprite = new Sprite( 0, 0, this.mRedTextureRegion);
		this.mRedSprite.setSize( this.mRedSprite.getWidth() * scaled_width, this.mRedSprite.getHeight() * scaled_height );
		
		this.marginLayer.addEntity( this.mRedSprite );
		
		// Flipping the region before building the sprite mirrors the corner art for the top-right
		// corner; blue is flipped both ways and yellow vertically to fit their corners.
		this.mGreenTextureRegion.setFlippedHorizontal( true );
		this.mGreenSprite = new Sprite( 0, 0, this.mGreenTextureRegion );
		this.mGreenSprite.setSize( this.mGreenSprite.getWidth() * scaled_width, this.mGreenSprite.getHeight() * scaled_height );
		this.mGreenSprite.setPosition( camera_width - this.mGreenSprite.getWidth(), 0 );

		this.marginLayer.addEntity( this.mGreenSprite );

		this.mBlueTextureRegion.setFlippedHorizontal( true );
		this.mBlueTextureRegion.setFlippedVertical( true );
		this.mBlueSprite = new Sprite( 0, 0, this.mBlueTextureRegion );
		this.mBlueSprite.setSize( this.mBlueSprite.getWidth() * scaled_width, this.mBlueSprite.getHeight() * scaled_height );
		this.mBlueSprite.setPosition( camera_width - this.mBlueSprite.getWidth(), camera_height - this.mBlueSprite.getHeight() );

		this.marginLayer.addEntity( this.mBlueSprite );

		this.mYellowTextureRegion.setFlippedVertical( true );
		this.mYellowSprite = new Sprite( 0, 0, this.mYellowTextureRegion );
		this.mYellowSprite.setSize( this.mYellowSprite.getWidth() * scaled_width, this.mYellowSprite.getHeight() * scaled_height );
		this.mYellowSprite.setPosition( 0, camera_height - this.mBlueSprite.getHeight() );

		this.marginLayer.addEntity( this.mYellowSprite );
	}

	private void loadObject( final Scene scene )
	{
		// Puck, strikers and the settings icon all share the object layer.
		final ILayer layer = scene.getLayer( GlobalHockey.SCENE_OBJ );
		
		this.mPuck = new Sprite( 0, 0, this.mPuckTextureRegion);
		// Both sides are scaled by scaled_width alone so round pieces stay round when the two axis
		// ratios differ.
		this.mPuck.setSize( this.mPuck.getWidth() * scaled_width, this.mPuck.getHeight() * scaled_width );
		// Centred on the table, which puts the puck centre at the middle of the display.
		this.mPuck.setPosition( camera_width / 2 - this.mPuck.getWidth() / 2, camera_height / 2 - this.mPuck.getHeight() / 2 );
		float[] ball_color = GlobalHockey.ball_color[ PUCK ];
		this.mPuck.setColor( ball_color[ 0 ], ball_color[ 1 ], ball_color[ 2 ] );
		
		layer.addEntity( this.mPuck );

		// In two-player mode the second finger drives striker2 through activeTwoTouchInfo; in
		// single mode these events are ignored and autoStriker moves it.
		this.mStriker2 = new Sprite( 0, 0, this.mStrikerTextureRegion) {
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				// The base result is ignored; returning true marks the event consumed.
				super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY );
				switch ( pSceneTouchEvent.getAction() )
				{
				case TouchEvent.ACTION_DOWN :
					if ( !GlobalHockey.single_mode )
					{
						activeTwoTouchInfo.pos.x = pSceneTouchEvent.getX();
						activeTwoTouchInfo.pos.y = pSceneTouchEvent.getY();
						activeTwoTouchInfo.state = true;
					}
					break;			
				case TouchEvent.ACTION_UP :
					if ( !GlobalHockey.single_mode )
						activeTwoTouchInfo.state = false;
					break;			
				case TouchEvent.ACTION_MOVE :
					if ( !GlobalHockey.single_mode )
					{
						activeTwoTouchInfo.pos.x = pSceneTouchEvent.getX();
						activeTwoTouchInfo.pos.y = pSceneTouchEvent.getY();
					}
					break;			
				}
				return true;
			}
		};
		this.mStriker2.setSize( this.mStriker2.getWidth() * scaled_width, this.mStriker2.getHeight() * scaled_width );
		// Centred horizontally at a quarter of the height, inside the upper half where
		// updatePosition keeps STRIKER2.
		this.mStriker2.setPosition( camera_width / 2 - this.mStriker2.getWidth() / 2, camera_height / 4 - this.mStriker2.getHeight() / 2 );
		ball_color = GlobalHockey.ball_color[ STRIKER2 ];
		this.mStriker2.setColor( ball_color[ 0 ], ball_color[ 1 ], ball_color[ 2 ] );
	
		layer.addEntity( this.mStriker2 );
		
		scene.registerTouchArea( this.mStriker2 );
		// Binding keeps sending move and up events to the area that got the down, even after the
		// finger slides off the sprite.
		scene.setTouchAreaBindingEnabled(true);

		this.mStriker1 = new Sprite( 0, 0, this.mStrikerTextureRegion )
		{
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY );
				switch ( pSceneTouchEvent.getAction() )
				{
				case TouchEvent.ACTION_DOWN :
					// This first touch also wakes autoStriker in single mode.
					touch_started = true;
					activeOneTouchInfo.pos.x = pSceneTouchEvent.getX();
					activeOneTouchInfo.pos.y = pSceneTouchEvent.getY();
					activeOneTouchInfo.state = true;
					break;			
				case TouchEvent.ACTION_UP :
					activeOneTouchInfo.state = false;
					break;			
				case TouchEvent.ACTION_MOVE :
					activeOneTouchInfo.pos.x = pSceneTouchEvent.getX();
					activeOneTouchInfo.pos.y = pSceneTouchEvent.getY();
					break;			
				}
				return true;
			}
		};
		// Like striker2, striker1 is resized before it is positioned, so its initial spot is
		// centred with the scaled size. initObject reads this position as the centre basis.
		this.mStriker1.setSize( this.mStriker1.getWidth() * scaled_width, this.mStriker1.getHeight() * scaled_width );
		this.mStriker1.setPosition( camera_width / 2 - this.mStriker1.getWidth() / 2, camera_height / 4 * 3 - this.mStriker1.getHeight() / 2 );
		ball_color = GlobalHockey.ball_color[ STRIKER1 ];
		this.mStriker1.setColor( ball_color[ 0 ], ball_color[ 1 ], ball_color[ 2 ] );

		layer.addEntity( this.mStriker1 );
		
		scene.registerTouchArea( this.mStriker1 );
		scene.setTouchAreaBindingEnabled(true);

		// Runs only after all three sprites are sized and placed, since it derives radii and
		// centres from them.
		initObject();
		
		loadSettingIcon( layer );
		scene.registerTouchArea( this.mSettings );
		scene.setTouchAreaBindingEnabled( true );
	}
	
	/**
	 * Turns each sprite's top-left corner into a centre: a puck at x 200 with height 40 gets
	 * radius 20 and centre x 220. pos and prevPos are set equal so every disk starts at rest.
	 */
	private void initObject()
	{
		// for Puck
		this.disks[ PUCK ].radius = this.mPuck.getHeight() / 2;
		this.disks[ PUCK ].pos.x = this.disks[ PUCK ].prevPos.x = this.mPuck.getX() + this.disks[ PUCK ].radius;  
		this.disks[ PUCK ].pos.y = this.disks[ PUCK ].prevPos.y = this.mPuck.getY() + this.disks[ PUCK ].radius;
		
		// for Striker1
		this.disks[ STRIKER1 ].radius = this.mStriker1.getWidth() / 2;
		this.disks[ STRIKER1 ].pos.x = this.disks[ STRIKER1 ].prevPos.x = this.mStriker1.getX() + this.disks[ STRIKER1 ].radius;
		this.disks[ STRIKER1 ].pos.y = this.disks[ STRIKER1 ].prevPos.y = this.mStriker1.getY() + this.disks[ STRIKER1 ].radius;

		// for Striker2
		this.disks[ STRIKER2 ].radius = this.mStriker2.getWidth() / 2;
		this.disks[ STRIKER2 ].pos.x = this.disks[ STRIKER2 ].prevPos.x = this.mStriker2.getX() + this.disks[ STRIKER2 ].radius;
		this.disks[ STRIKER2 ].pos.y = this.disks[ STRIKER2 ].prevPos.y = this.mStriker2.getY() + this.disks[ STRIKER2 ].radius;
	}
	
	private void loadParticle()
	{
		// A 30 by 30 design-unit emitter; particle_wall moves its centre to each wall hit.
		this.hitParticleEmitter = new RectangleParticleEmitter( 0, 0, scaled_width * 30, scaled_height * 30 );
		// Emits 10 particles per second with at most 20 alive; the system is not put on a layer
		// until the first wall hit.
		this.hitParticleSystem = new ParticleSystem( this.hitParticleEmitter, 10, 10, 20, this.mParticleTextureRegion );
		this.hitParticleSystem.addParticleInitializer( new ColorInitializer( 1, 1, 1 ) );
		this.hitParticleSystem.addParticleInitializer( new AlphaInitializer( 1 ) );
		// White, fully opaque particles with random x speed from -250 to 200 and y speed from -200
		// to 200; each expires after 0.5 s.
		this.hitParticleSystem.addParticleInitializer( new VelocityInitializer( -250, 200, -200, 200 ) );
		this.hitParticleSystem.addParticleModifier( new ExpireModifier( 0.5f, 0.5f ) );
	}
	
	/**
	 * Places a rotated settings icon at the right wall, centred vertically, whose release opens
	 * the settings screen.
	 */
	private void loadSettingIcon( ILayer layer )
	{
		float margin = scaled_width * K_MARGIN;
		this.mSettings = new Sprite( 0, 0, this.mSettingTextureRegion )
				{
					public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
					{
						super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY );					
						// Only the release opens settings, so one tap starts a single activity.
						if ( pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP )
							return true;
						Intent intent = new Intent( PlayHockey.this, SettingHockey.class );
						startActivity( intent );
						
						// If a player has reached MAX_SCORE this activity finishes with game_state
						// 2; otherwise game_state becomes 1 and this activity stays beneath the
						// settings screen.
						if ( player1Score == GlobalHockey.MAX_SCORE || player2Score == GlobalHockey.MAX_SCORE )
						{
							GlobalHockey.game_state = 2;
							finish();
						}
						else
						{
							GlobalHockey.game_state = 1;
						}
						return true;
					}
				};
		this.mSettings.setRotation( 90 );
		this.mSettings.setPosition( camera_width - margin - this.mSettings.getWidth(), camera_height / 2 - this.mSettings.getHeight() / 2 );
		
		layer.addEntity( this.mSettings );
	}

	//////////////////////////////////////////////////////////////////////
	// Game Proc
	
	private void gameProc()
	{
		// One tick, in order: snapshot touches, steer the strikers, integrate velocity, clamp to
		// walls and detect goals, push overlapping disks apart, then copy centres to sprites.
		updateTouchInput();

		if ( isOneTouching() )
		{
			// Moves halfway to the finger: striker at 100, finger at 200 gives 150. prevPos is not
			// touched, so the integration below counts this jump as velocity and a dragged striker
			// hits with speed.
			disks[ STRIKER1 ].pos.x += ( oneTouchInfo.pos.x - disks[ STRIKER1 ].pos.x ) * K_MOVING_RESIST;
			disks[ STRIKER1 ].pos.y += ( oneTouchInfo.pos.y - disks[ STRIKER1 ].pos.y ) * K_MOVING_RESIST;
		}
		if ( GlobalHockey.single_mode )
		{
			autoStriker();
		}
		else
		{
			if ( isTwoTouching() )
			{
				disks[ STRIKER2 ].pos.x += ( twoTouchInfo.pos.x - disks[ STRIKER2 ].pos.x ) * K_MOVING_RESIST;
				disks[ STRIKER2 ].pos.y += ( twoTouchInfo.pos.y - disks[ STRIKER2 ].pos.y ) * K_MOVING_RESIST;
			}
		}
		
		if ( GlobalHockey.single_mode )
		{
			if ( isOneTouchUp() )
			{
			}			
		}
		else
		{
			if ( isOneTouchUp() && isTwoTouching() )
			{
				
			}
			else if ( isTwoTouchUp() && !isOneTouching() )
			{
			}
		}

		if ( isOneTouchDown() )
		{
		}
		else if ( isTwoTouchDown() )
		{
		}

		// update states for each ball
		{
			// While isInGoal is set, starting at 1 leaves the puck out of this loop and the wall
			// loop.
			int startBall = 0;
			if ( isInGoal )
				startBall = 1;
			
			for ( int i = startBall; i < MAX_BALL; ++i )
			{
				// velocity
				final float velocity_x = disks[ i ].pos.x - disks[ i ].prevPos.x;
				final float velocity_y = disks[ i ].pos.y - disks[ i ].prevPos.y;
				disks[ i ].prevPos.x = disks[ i ].pos.x;
				disks[ i ].prevPos.y = disks[ i ].pos.y;
				
				// STRIKER2 keeps kV 0, so it moves only by what steering or autoStriker added this
				// tick.
				float kV = 0.0f;
				if ( i == PUCK ) {
					kV = K_VELOCITY_PUCK;
				}
				else if ( i == STRIKER1 ) {
					kV = K_VELOCITY_PLAYER;	
				}
				
		        // update position
				disks[ i ].pos.x += velocity_x * kV;
				disks[ i ].pos.y += velocity_y * kV;
			}
			
			for ( int i = startBall; i < MAX_BALL; ++i )
			{
				// Clamps the disk to its allowed area; only the puck case can report a wall hit or
				// call the goal handlers.
				boolean isHittedWall = updatePosition( i );
				if ( i == PUCK )
				{
					// react only when the puck newly touches a wall
					if ( ( hitedWall ^ isHittedWall ) & isHittedWall )
					{
						// Each new wall contact rotates the four coloured corner sprites one
						// place.
						flipAndPosSprites();
						if ( GlobalHockey.particle_state == 1 )
							particle_wall();
					}
					hitedWall = isHittedWall;
				}
			}
			
		    // resolve overlaps between disks
			for ( int i = 0; i < MAX_BALL; ++i ) {
		        for ( int j = i + 1; j < MAX_BALL; ++j ) 
		        {
		            double dx = disks[ j ].pos.x - disks[ i ].pos.x;
		            double dy = disks[ j ].pos.y - disks[ i ].pos.y;
		            
		            // 重心間の距離を計算
		            double d = Math.sqrt( dx * dx + dy * dy );
		            
		            // 距離0のエラーを回避
		            if ( d <= 0 ) {
		                continue;
		            }
		            
		            // dx, dy become the unit vector from disk i to disk j.
		            dx /= d;
		            dy /= d;
		            final float rSum = disks[ j ].radius + disks[ i ].radius;
					// Centres 30 apart with radii 20 and 15 give diff -5, so each disk moves 2.5
					// px away. prevPos is not changed, so next tick this push is read as velocity,
					// which is how a striker drives the puck.
					float diff = ( float ) ( d - rSum );
		            
					if ( diff < 0.0f ) {
						// 重なった部分の距離
						// 重なった距離の半分ずつを移動するので 0.5を掛ける
						disks[ i ].pos.x += ( diff * dx ) * 0.5;
						disks[ i ].pos.y += ( diff * dy ) * 0.5;
						disks[ j ].pos.x -= ( diff * dx ) * 0.5;
						disks[ j ].pos.y -= ( diff * dy ) * 0.5;
		                
						// Sound plays only for overlaps of at least 1.5 px.
						if ( GlobalHockey.sound_state == 1 && diff <= -1.5 )
							mHitSound.play();
					}
		        }
		    }
		}

		{				
			float x, y, radius;
			// Sprites are placed by their top-left corner, so each centre is shifted back by its
			// radius.
			x = disks[ PUCK ].pos.x;
			y = disks[ PUCK ].pos.y;
			radius = disks[ PUCK ].radius;
			this.mPuck.setPosition( x - radius, y - radius );

			x = disks[ STRIKER1 ].pos.x;
			y = disks[ STRIKER1 ].pos.y;
			radius = disks[ STRIKER1 ].radius;
			this.mStriker1.setPosition( x - radius, y - radius );

			x = disks[ STRIKER2 ].pos.x;
			y = disks[ STRIKER2 ].pos.y;
			radius = disks[ STRIKER2 ].radius;
			this.mStriker2.setPosition( x - radius, y - radius );
		}
	}
	
	/**
	 * Each margin sprite takes the position and flip flags of the next entity, and entity 3 takes
	 * those saved from entity 0. With the clockwise order from loadMargin, every colour moves one
	 * corner clockwise: red goes to top-right. Index 3 assumes exactly four entities.
	 */
	private void flipAndPosSprites()
	{
		float first_x = 0, first_y = 0;
		boolean firstFlipHor = false, firstFlipVer = false;
		for ( int i = 0; i < marginLayer.getEntityCount() - 1; ++i )
		{
			int next = i + 1;
			Sprite cur_sprite = ( Sprite )marginLayer.getEntity( i ); 
			Sprite next_sprite = ( Sprite )marginLayer.getEntity( next ); 

			if ( i == 0 )
			{
				// Entity 0's values are saved before the loop overwrites them, since the last
				// sprite needs them.
				first_x = cur_sprite.getX();
				first_y = cur_sprite.getY();
				firstFlipHor = cur_sprite.getTextureRegion().isFlippedHorizontal();
				firstFlipVer = cur_sprite.getTextureRegion().isFlippedVertical();
			}

			boolean flipHor = next_sprite.getTextureRegion().isFlippedHorizontal();
			boolean flipVer = next_sprite.getTextureRegion().isFlippedVertical();
			
			cur_sprite.setPosition( next_sprite.getX(), next_sprite.getY() );
			cur_sprite.getTextureRegion().setFlippedHorizontal( flipHor );
			cur_sprite.getTextureRegion().setFlippedVertical( flipVer );
		}
			
		Sprite end = ( Sprite )marginLayer.getEntity( 3 );
		end.setPosition( first_x, first_y );
		end.getTextureRegion().setFlippedHorizontal( firstFlipHor );
		end.getTextureRegion().setFlippedVertical( firstFlipVer );
	}
	
	private void particle_wall()
	{
		// The system is put on the layer on the first hit and stays there; later hits only move
		// the emitter. Message 2 parks it off screen 2 s later.
		hitParticleEmitter.setCenter( hitedPos.x, hitedPos.y );
		if ( particleLayer.getEntityCount() == 0 )
			particleLayer.addEntity( this.hitParticleSystem );
		sendMsg( 2, 2000 );
	}
	
	private void updateTouchInput()
	{
		// pos is assigned by reference, so oneTouchInfo.pos and activeOneTouchInfo.pos are the
		// same PointF afterward and later callback writes show at once.
		this.oneTouchInfo.pos = activeOneTouchInfo.pos;
		// prevState must be taken before state is overwritten, or the edge helpers would never see
		// a change.
		this.oneTouchInfo.prevState = oneTouchInfo.state;
		this.oneTouchInfo.state = activeOneTouchInfo.state;

		this.twoTouchInfo.pos = activeTwoTouchInfo.pos;
		this.twoTouchInfo.prevState = twoTouchInfo.state;
		this.twoTouchInfo.state = activeTwoTouchInfo.state;
	}

	/**
	 * Puck hits reflect: pos is set on the wall and prevPos to pos plus the old velocity, so the
	 * next velocity is reversed. Moving left at -6 and clamped to x 30 gives prevPos 24, so next
	 * tick it moves +6. Strikers are clamped and lose velocity on that axis.
	 */
	private boolean updatePosition( int idx )
	{
		boolean hitted = false;
		
		final float kHockeyWallMargin = scaled_width * K_MARGIN;
		switch ( idx )
		{
		case PUCK :
			if ( disks[ idx ].pos.x - disks[ idx ].radius < kHockeyWallMargin )
			{
				final float diff_x = disks[ idx ].pos.x - disks[ idx ].prevPos.x;
				disks[ idx ].pos.x = kHockeyWallMargin + disks[ idx ].radius;
				disks[ idx ].prevPos.x = disks[ idx ].pos.x + diff_x;
				hitedPos = new PointF( kHockeyWallMargin, disks[ idx ].pos.y );
				hitted = true;
			}
			if ( disks[ idx ].pos.x + disks[ idx ].radius > camera_width - kHockeyWallMargin )
			{
				final float diff_x = disks[ idx ].pos.x - disks[ idx ].prevPos.x;
				disks[ idx ].pos.x = camera_width - kHockeyWallMargin - disks[ idx ].radius;
				disks[ idx ].prevPos.x = disks[ idx ].pos.x + diff_x;
				hitedPos = new PointF( camera_width - kHockeyWallMargin, disks[ idx ].pos.y );
				hitted = true;
			}
			if ( disks[ idx ].pos.y - disks[ idx ].radius < kHockeyWallMargin )
			{
				// The top and bottom walls exist only where the puck lies wholly outside the goal
				// mouth. Width 480 with mouth 210 px spans 135 to 345; a radius-20 puck at x 100
				// reaches only 120, so it bounces.
				if ( disks[ idx ].pos.x + disks[ idx ].radius < camera_width / 2f - scaled_width * K_HOCKEYDOORWIDTH / 2 ||
						disks[ idx ].pos.x - disks[ idx ].radius > camera_width / 2f + scaled_width * K_HOCKEYDOORWIDTH / 2 )
				{
					final float diff_y = disks[ idx ].pos.y - disks[ idx ].prevPos.y;
					disks[ idx ].pos.y = kHockeyWallMargin + disks[ idx ].radius;
					disks[ idx ].prevPos.y = disks[ idx ].pos.y + diff_y;
					hitedPos = new PointF( disks[ idx ].pos.x, kHockeyWallMargin );
					hitted = true;
				}
				else
				{
					// Inside the mouth the puck keeps moving and scores only once its centre
					// passes y 0.
					if ( disks[ idx ].pos.y < 0 )
					{
						doneGoal1();
					}
				}
			}
			if ( disks[ idx ].pos.y + disks[idx].radius > camera_height - kHockeyWallMargin)
			{
				if ( disks[ idx ].pos.x + disks[ idx ].radius < camera_width / 2f - scaled_width * K_HOCKEYDOORWIDTH / 2 ||
						disks[ idx ].pos.x - disks[ idx ].radius > camera_width / 2f + scaled_width * K_HOCKEYDOORWIDTH / 2 )
				{
					final float diff_y = disks[ idx ].pos.y - disks[ idx ].prevPos.y;
					disks[ idx ].pos.y = camera_height - kHockeyWallMargin - disks[ idx ].radius;
					disks[ idx ].prevPos.y = disks[ idx ].pos.y + diff_y;
					hitedPos = new PointF( disks[ idx ].pos.x, camera_height - kHockeyWallMargin );
					hitted = true;
				}
				else
				{
					if ( disks[ idx ].pos.y > camera_height )
					{
						doneGoal2();
					}
				}
			}
			break;
			
		// STRIKER1 stays inside the side and bottom walls and keeps its centre in the lower half;
		// the radius is not added at the midline, so its edge may cross it.
		case STRIKER1 :
			if (disks[idx].pos.x - disks[idx].radius < kHockeyWallMargin)
			{
				disks[ idx ].pos.x = kHockeyWallMargin + disks[ idx ].radius;
				disks[ idx ].prevPos.x = disks[ idx ].pos.x;
			}
			if (disks[idx].pos.x + disks[idx].radius > camera_width - kHockeyWallMargin)
			{
				disks[ idx ].pos.x = camera_width - kHockeyWallMargin - disks[ idx ].radius;
				disks[ idx ].prevPos.x = disks[ idx ].pos.x;
			}
			if (disks[idx].pos.y < camera_height / 2f)
			{
				disks[ idx ].pos.y = camera_height / 2f;
				disks[ idx ].prevPos.y = disks[ idx ].pos.y;
			}
			if (disks[idx].pos.y + disks[idx].radius > camera_height - kHockeyWallMargin)
			{
				disks[ idx ].pos.y = camera_height - kHockeyWallMargin - disks[ idx ].radius;
				disks[ idx ].prevPos.y = disks[ idx ].pos.y;
			}
			break;
			
		// STRIKER2 mirrors STRIKER1: inside the side and top walls with its centre in the upper
		// half.
		case STRIKER2 :
			if (disks[idx].pos.x - disks[idx].radius < kHockeyWallMargin)
			{
				disks[ idx ].pos.x = kHockeyWallMargin + disks[ idx ].radius;
				disks[ idx ].prevPos.x = disks[ idx ].pos.x;
			}
			if (disks[idx].pos.x + disks[idx].radius > camera_width - kHockeyWallMargin)
			{
				disks[ idx ].pos.x = camera_width - kHockeyWallMargin - disks[ idx ].radius;
				disks[ idx ].prevPos.x = disks[ idx ].pos.x;
			}
			if (disks[idx].pos.y - disks[idx].radius < kHockeyWallMargin)
			{
				disks[ idx ].pos.y = kHockeyWallMargin + disks[ idx ].radius;
				disks[ idx ].prevPos.y = disks[ idx ].pos.y;
			}
			if (disks[idx].pos.y > camera_height / 2f)
			{
				disks[ idx ].pos.y = camera_height / 2f;
				disks[ idx ].prevPos.y = disks[ idx ].pos.y;
			}
			break;
		}
		
		return hitted;
	}

	
	/**
	 * Runs when the puck leaves through the bottom goal. The puck reappears at rest, three radii
	 * below centre, in the half that conceded; the game ends if player 2 has reached MAX_SCORE.
	 */
	private void doneGoal2()
	{
		if ( GlobalHockey.sound_state == 1 )
			mGoalSound.play();
		if ( GlobalHockey.vibrate_state == 1 )
			setVibrate();
		player2Score++;
		setScoreMark( false );
		setGoalAction( false );
		
		disks[ PUCK ].pos = new PointF( camera_width / 2f, camera_height / 2f + disks[ PUCK ].radius * 3 );
		disks[ PUCK ].prevPos = new PointF( camera_width / 2f, camera_height / 2f + disks[ PUCK ].radius * 3 );
	
		if ( player2Score == GlobalHockey.MAX_SCORE )
			gameOver();
		
		isInGoal = false;
	}

	/**
	 * Runs when the puck leaves through the top goal; mirrors doneGoal2 for player 1, placing the
	 * puck three radii above centre.
	 */
	private void doneGoal1()
	{
		if ( GlobalHockey.sound_state == 1 )
			mGoalSound.play();
		if ( GlobalHockey.vibrate_state == 1 )
			setVibrate();
		player1Score++;
		setScoreMark( true );
		setGoalAction( true );
		
		disks[ PUCK ].pos = new PointF( camera_width / 2f, camera_height / 2f - disks[ PUCK ].radius * 3 );
		disks[ PUCK ].prevPos = new PointF( camera_width / 2f, camera_height / 2f - disks[ PUCK ].radius * 3 );
		if ( player1Score == GlobalHockey.MAX_SCORE )
			gameOver();
		
		isInGoal = false;
	}
	
	/**
	 * Called from inside gameProc on the update thread. Recentres the puck, slides in the banner,
	 * schedules message 3 after 2.5 s, and unregisters the timer so no further ticks run.
	 */
	private void gameOver()
	{
		this.disks[ PUCK ].radius = this.mPuck.getWidth() / 2;
		this.disks[ PUCK ].pos.x = this.disks[ PUCK ].prevPos.x = camera_width / 2;  
		this.disks[ PUCK ].pos.y = this.disks[ PUCK ].prevPos.y = camera_height / 2;
		
		this.mPuck.setPosition( this.disks[ PUCK ].pos.x - this.disks[ PUCK ].radius, this.disks[ PUCK ].pos.y - this.disks[ PUCK ].radius );
		setGameOverAction();
		sendMsg( 3, 2500 );
		
		scene.unregisterUpdateHandler( handle );
	}
	
	private void setScoreMark( boolean player1 )
	{
		final float space = scaled_width * 20;
		if ( player1 )
		{
			// The frame is score - 1, so scores must lie from 1 to 10 for the ten-frame strip.
			this.mScore1.setCurrentTileIndex( player1Score - 1 );
			this.mScore1.setPosition( space, camera_height / 2 + mScore1.getHeight() );
			this.mScore1.setRotation( 90 );
			
			this.scoreLayer.addEntity( this.mScore1 );
		}
		else
		{
			this.mScore2.setCurrentTileIndex( player2Score - 1 );
			this.mScore2.setPosition( space, camera_height / 2 - mScore2.getHeight() * 2 );
			this.mScore2.setRotation( 90 );
			
			this.scoreLayer.addEntity( this.mScore2 );
		}
	}
	
	private void setGameOverAction()
	{
		// The banner is placed off the left edge; the modifier then moves its x from 0 to the
		// centred position over 1 s.
		Sprite gameOver = new Sprite( 0, 0, this.mGameOverTextureRegion );
		gameOver.setPosition( -gameOver.getWidth(), ( camera_height - gameOver.getHeight() ) * 0.5f );
		MoveXModifier modifier = new MoveXModifier( 1f, 0, ( camera_width - gameOver.getWidth() ) * 0.5f );
		gameOver.addShapeModifier( modifier );
		
		this.gameOverLayer.addEntity( gameOver );
	}

	/**
	 * Player 1's banner starts at the top turned 180 degrees and player 2's at the bottom; both
	 * grow from 0.1 to 1.5 over 2 s while moving toward the middle. Message 1 clears the goal
	 * layer after 2 s.
	 */
	private void setGoalAction( boolean player1 )
	{
		Sprite goal = new Sprite( 0, 0, this.mGoalTextureRegion );
		if ( player1 )
		{
			goal.setPosition( ( camera_width - goal.getWidth() ) * 0.5f, 0 );
			goal.setRotation( 180 );
			ParallelShapeModifier modifier = new ParallelShapeModifier(
					new IShapeModifier.IShapeModifierListener()
			{
				public void onModifierFinished(final IModifier<IShape> pShapeModifier, final IShape pShape) {				
				}
			}, new ScaleModifier( 2, 0.1f, 1.5f ), new MoveYModifier( 2, 0, camera_height / 2 - goal.getHeight() ) );
			goal.addShapeModifier( modifier );
		}
		else
		{
			goal.setPosition( ( camera_width - goal.getWidth() ) * 0.5f, camera_height );
			ParallelShapeModifier modifier = new ParallelShapeModifier(
					new IShapeModifier.IShapeModifierListener()
			{
				public void onModifierFinished(final IModifier<IShape> pShapeModifier, final IShape pShape) {				
				}
			}, new ScaleModifier( 2, 0.1f, 1.5f ), new MoveYModifier( 2, camera_height, camera_height / 2 ) );
			goal.addShapeModifier( modifier );
		}
		
		this.goalLayer.addEntity( goal );
		sendMsg( 1, 2000 );
	}
	
	private void setVibrate()
	{
		( ( Vibrator )getSystemService( VIBRATOR_SERVICE ) ).vibrate( 300 );
	}
	
	///////////////////////////////////////////
	// Handler
    private Handler mHandle = new Handler() {
        @Override public void handleMessage( Message msg )
        {
        	// Delayed actions from sendMsg: 1 clears goal banners, 2 moves the particle emitter
        	// off screen to stop visible emission, 3 ends the game. 1 and 2 change what the
        	// engine's update thread walks through, so they run on that thread.
        	if ( msg.what == 1 )
        	{
        		mEngine.runOnUpdateThread( new Runnable() { public void run() {
    			for ( int i = 0; i < goalLayer.getEntityCount(); ++i )
    				goalLayer.removeEntity(i);
        		} } );
        	}
        	else if ( msg.what == 2 )
        	{
        		mEngine.runOnUpdateThread( new Runnable() { public void run() {
        		hitParticleEmitter.setCenter( -300, -300 );
        		} } );
        	}
        	else if( msg.what == 3 )
        	{
        		// Same exit as tapping settings after a decided match: game_state 2, open
        		// settings, finish.
        		GlobalHockey.game_state = 2;
			    Intent intent = new Intent( PlayHockey.this, SettingHockey.class );
			    startActivity( intent );
			    finish();
        	}
        }
    };
	
    private void sendMsg( int what, long time )
    {
    	// A fresh Message each call, delivered to mHandle after time milliseconds on the main
    	// thread where the activity created the Handler.
    	Message msg = new Message();
    	msg.what = what;
    	mHandle.sendMessageDelayed( msg, time );
    }

	///////////////////////////////////////////
	// Helper functions
	private boolean isOneTouching()	{	return oneTouchInfo.state; }
	/**
	 * True for every tick a finger is down.
	 */
	private boolean isTwoTouching()	{	return twoTouchInfo.state; }

	/**
	 * Edge helpers: Up is true only on the tick state went from true to false (prev 1, now 0 gives
	 * 1 XOR 0 = 1, AND prev 1); Down only on the tick it went from false to true.
	 */
	private boolean isOneTouchUp() 
	{	return (oneTouchInfo.state ^ oneTouchInfo.prevState) & oneTouchInfo.prevState; }
	private boolean isTwoTouchUp() 
	{	return (twoTouchInfo.state ^ twoTouchInfo.prevState) & twoTouchInfo.prevState; }
	private boolean isOneTouchDown()
	{	return (oneTouchInfo.state ^ oneTouchInfo.prevState) & oneTouchInfo.state; }
	private boolean isTwoTouchDown()
	{	return (twoTouchInfo.state ^ twoTouchInfo.prevState) & twoTouchInfo.state; }
	    
	/**
	 * Picks a target: the defence point just inside the top wall when the puck is in the lower
	 * half or stuck in a top corner, otherwise the puck. Then it moves the upper striker a fixed
	 * step toward it.
	 */
	private void autoStriker()
	{
		if ( !touch_started )
			return;
		
		final float kHockeyWallMargin = scaled_width * K_MARGIN;
		// ptAuto is the striker's own PointF, so the += below moves it in place.
		final PointF ptAuto = disks[ STRIKER2 ].pos;
		final PointF ptPuck = disks[ PUCK ].pos;
		final float puckRadius = disks[ PUCK ].radius;
		final float radius = disks[ STRIKER2 ].radius;
		final PointF ptDefence = new PointF( camera_width / 2f, kHockeyWallMargin + radius );
		// Step length in pixels per tick: nLevel 2 gives 9.
		final float speed = 3 + GlobalHockey.nLevel * 3;
		PointF target = ptPuck;

		boolean isCorner = false;
		// Corner means within two puck radii of a side wall and within 1.5 radii of the top wall.
		if ( ( ptPuck.x < kHockeyWallMargin + puckRadius * 2 || ptPuck.x > camera_width - kHockeyWallMargin - puckRadius * 2 )
				&& ptPuck.y < kHockeyWallMargin + puckRadius * 1.5 )
		{
			isCorner = true;
		}
			
		if ( ptPuck.y > camera_height / 2f || isCorner )
		{
			target = ptDefence;
		}
		else
		{
			if ( ptPuck.y < kHockeyWallMargin + radius )
			{
				double any = Math.random();
				// any becomes a value from -3 up to 7, so the aim point lies from 3 radii above to
				// 7 radii below the puck.
				any = any * 10 - 3; 
				target = new PointF( ptPuck.x, ptPuck.y + ( float )any * radius );
			}
		}
					
		final double diff_x = target.x - ptAuto.x;
		final double diff_y = target.y - ptAuto.y;
		double diff = Math.sqrt( diff_x * diff_x + diff_y * diff_y );
		// Already on the target, so there is no direction to normalise.
		if ( diff <= 0 )
			return;
				
		// Stops within one radius of the defence point instead of hovering over it.
		if ( target.equals( ptDefence ) && diff < radius )
			return;

		ptAuto.x += ( diff_x / diff ) * speed;
		ptAuto.y += ( diff_y / diff ) * speed;
				
		disks[ STRIKER2 ].pos = ptAuto;
	}
}
