/*
 * Helpers shared by the screen tests. Touches are built as MotionEvents and dispatched to the
 * first child of the activity's content frame, so coordinates are in that view's pixels, and time
 * is advanced on the main looper through idle(). get and set reach private fields anywhere up the
 * class chain, turning any reflective failure into an AssertionError so a renamed field fails the
 * test at once. defaults() resets GlobalHockey's static settings, which outlive a single test, and
 * must run before a screen is built.
 */
package com.LorraVo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.sprite.Sprite;

/** Test helper: touches on a screen's view, the looper's clock and the screens' private parts. */
final class Screen {
	static View view(Activity pActivity) {
		// Child 0 of the content frame is the view given to setContentView; a screen without one
		// yields null here.
		return ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void touch(Activity pActivity, int pAction, float pX, float pY) {
		// Down time, event time and meta state are 0; the event is recycled right after dispatch.
		MotionEvent event = MotionEvent.obtain(0, 0, pAction, pX, pY, 0);
		view(pActivity).dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(Activity pActivity, float pX, float pY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
	}

	/** Taps the middle of a sprite; the camera and the view have the same size here. */
	static void tap(Activity pActivity, Sprite pSprite) {
		// For example, a sprite at 95, 200 that is 125 by 40 is tapped at 157.5, 220.
		tap(pActivity, pSprite.getX() + pSprite.getWidth() / 2, pSprite.getY() + pSprite.getHeight() / 2);
	}

	static boolean contains(ILayer pLayer, Object pEntity) {
		for (int i = 0; i < pLayer.getEntityCount(); i++) {
			// Compares by identity, so only that very entity counts, not an equal one.
			if (pLayer.getEntity(i) == pEntity) {
				return true;
			}
		}
		return false;
	}

	static void idle(long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	static Class<?> next(Activity pActivity) {
		Intent intent = shadowOf(pActivity).getNextStartedActivity();
		// Each call takes one started intent off the queue; null means none is left, which tests
		// use to prove only one screen was started.
		return intent == null ? null : classOf(intent);
	}

	static Class<?> classOf(Intent pIntent) {
		try {
			return Class.forName(pIntent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object pObject, String pField) {
		try {
			Field field = findField(pObject.getClass(), pField);
			// The cast is unchecked: T is taken from the caller's target, so a wrong type fails
			// with a ClassCastException at the caller's assignment.
			return (T) field.get(pObject);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object pObject, String pField, Object pValue) {
		try {
			findField(pObject.getClass(), pField).set(pObject, pValue);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field findField(Class<?> pClass, String pField) throws NoSuchFieldException {
		// Walks up from the runtime class, so inherited fields are found too; the nearest class
		// that declares the name wins.
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(pField);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// Reached only after Object's superclass, null, ends the walk with no match.
		throw new NoSuchFieldException(pField);
	}

	/** Resets the settings that the screens share, as the program starts with them. */
	static void defaults() {
		GlobalHockey.single_mode = true;
		GlobalHockey.game_state = 0;
		GlobalHockey.nLevel = 0;
		GlobalHockey.sound_state = 1;
		GlobalHockey.particle_state = 1;
		GlobalHockey.vibrate_state = 1;
		// A new array every time, since the settings screen changes its rows and a shared one
		// would leak colours between tests.
		GlobalHockey.ball_color = new float[][] { { 0, 0, 1 }, { 1, 0, 0 }, { 0, 1, 0 } };
		GlobalHockey.player1_color = 0;
		GlobalHockey.player2_color = 1;
		GlobalHockey.puck_color = 2;
	}
}
