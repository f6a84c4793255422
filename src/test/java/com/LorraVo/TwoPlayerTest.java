/*
 * Tests a two-player match, with single_mode cleared in setUp. The engine's touch controller is
 * chosen when the match starts, from the package manager's multitouch features, and the match
 * reports its choice in a toast. With both features, two pointers drag both strikers at once;
 * without them, a single touch still drags striker 2.
 */
package com.LorraVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerTest {
	@Before
	public void setUp() {
		Screen.defaults();
		GlobalHockey.single_mode = false;
	}

	@Test
	public void twoFingersDragBothStrikers() {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		// Both features must be set before the activity is built, since the controller is chosen
		// during setup.
		shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
		PlayHockey match = Robolectric.buildActivity(PlayHockey.class).setup().get();
		assertTrue(match.getEngine().getTouchController() instanceof MultiTouchController);
		assertEquals("MultiTouch detected --> Drag multiple Sprites with multiple fingers!", ShadowToast.getTextOfLatestToast());

		Sprite striker1 = Screen.get(match, "mStriker1");
		Sprite striker2 = Screen.get(match, "mStriker2");
		// Pointer 0 goes down on striker 1, then pointer 1 on striker 2; the action carries the
		// new pointer's index 1 in its index bits.
		send(match, MotionEvent.ACTION_DOWN, 160, 352);
		send(match, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 352, 160, 117);
		// One move event carries both pointers, so both strikers set off for their targets
		// together.
		send(match, MotionEvent.ACTION_MOVE, 100, 400, 220, 80);
		Screen.idle(100);
		// After 100 ms both have started moving: striker 1 left of 110 and striker 2 right of 210.
		assertTrue(striker1.getX() + 32 < 110);
		assertTrue(striker2.getX() + 32 > 210);
		Screen.idle(900);
		assertEquals(100, striker1.getX() + 32, 1f);
		assertEquals(400, striker1.getY() + 32, 1f);
		assertEquals(220, striker2.getX() + 32, 1f);
		assertEquals(80, striker2.getY() + 32, 1f);
	}

	@Test
	public void withoutMultiTouchTheMatchRunsOnSingleTouch() {
		// No multitouch feature is set, so the match must fall back to single touch.
		PlayHockey match = Robolectric.buildActivity(PlayHockey.class).setup().get();
		assertFalse(match.getEngine().getTouchController() instanceof MultiTouchController);
		assertEquals("Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)", ShadowToast.getTextOfLatestToast());

		Sprite striker2 = Screen.get(match, "mStriker2");
		// With single_mode false, striker 2 follows this touch instead of being played by the
		// computer.
		Screen.touch(match, MotionEvent.ACTION_DOWN, 160, 117);
		Screen.touch(match, MotionEvent.ACTION_MOVE, 220, 80);
		Screen.idle(1000);
		assertEquals(220, striker2.getX() + 32, 1f);
		assertEquals(80, striker2.getY() + 32, 1f);
	}

	/** A MotionEvent of one or two pointers (ids 0 and 1), given as x, y pairs. */
	private static void send(PlayHockey pMatch, int pAction, float... pXY) {
		// For 100, 400, 220, 80 the count is 2; an odd trailing value would be dropped by the
		// integer division.
		int count = pXY.length / 2;
		PointerProperties[] properties = new PointerProperties[count];
		PointerCoords[] coords = new PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new PointerProperties();
			properties[i].id = i;
			coords[i] = new PointerCoords();
			coords[i].x = pXY[2 * i];
			coords[i].y = pXY[2 * i + 1];
		}
		// The trailing arguments are meta state 0, button state 0, x and y precision 1, device id
		// 0, edge flags 0, source 0 and flags 0.
		MotionEvent event = MotionEvent.obtain(0, 0, pAction, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		Screen.view(pMatch).dispatchTouchEvent(event);
		event.recycle();
	}
}
