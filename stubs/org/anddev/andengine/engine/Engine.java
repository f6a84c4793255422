/*
 * Stand-in for AndEngine's Engine (org.anddev.andengine), written from this project's calls. It is
 * not a renderer: nothing is drawn. It runs the scene's update loop on the main looper, hands the
 * view's touches to the scene in camera coordinates and switches method tracing.
 */
package org.anddev.andengine.engine;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	/** One tick of the update loop, about 1/60 s. */
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ITouchController mTouchController = new SingleTouchController();
	private SoundManager mSoundManager;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private boolean mMethodTracing;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			if(mScene != null) {
				mScene.onUpdate(secondsElapsed);
			}
			if(mRunning) {
				mHandler.postDelayed(this, TICK_MILLISECONDS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		// This stub makes a sound manager on the first call whatever the options say, unlike
		// AndEngine, which throws an IllegalStateException unless the engine options ask for
		// sound.
		if(this.mSoundManager == null) {
			this.mSoundManager = new SoundManager();
		}
		return this.mSoundManager;
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public ITouchController getTouchController() {
		return this.mTouchController;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** The update loop runs on the main looper here, so a runnable for its thread is posted there. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mHandler.post(pRunnable);
	}

	/** Touches on the view, in view pixels, reach the scene in camera coordinates. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if(this.mScene == null) {
			return false;
		}
		final Camera camera = this.mEngineOptions.getCamera();
		final float scaleX = pView.getWidth() > 0 ? camera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? camera.getHeight() / pView.getHeight() : 1;
		for(final TouchEvent touchEvent : this.mTouchController.onHandleMotionEvent(pMotionEvent)) {
			this.mScene.onSceneTouchEvent(new TouchEvent(touchEvent.getAction(), camera.getMinX() + touchEvent.getX() * scaleX,
					camera.getMinY() + touchEvent.getY() * scaleY, touchEvent.getPointerID()));
		}
		return true;
	}

	public boolean isMethodTracing() {
		return this.mMethodTracing;
	}

	public void startMethodTracing(final String pTraceFileName) {
		if(!this.mMethodTracing) {
			this.mMethodTracing = true;
			Debug.startMethodTracing(pTraceFileName);
		}
	}

	public void stopMethodTracing() {
		if(this.mMethodTracing) {
			Debug.stopMethodTracing();
			this.mMethodTracing = false;
		}
	}
}
