/*
 * Tests the splash screen's timing: at 1900 ms of looper time it has not moved on, and by 2000 ms
 * it has started StartMenu and is finishing.
 */
package com.LorraVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IceHockeyTest {
	@Test
	public void splashOpensStartMenuAfterTwoSeconds() {
		IceHockey splash = Robolectric.buildActivity(IceHockey.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertFalse(splash.isFinishing());

		// These 100 ms bring the clock to exactly 2000 ms, so a splash delay even slightly longer
		// than two seconds fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(StartMenu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
