package com.LorraVo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as Android would, with Robolectric as the host: the manifest's launcher
 * activity, then whatever it opens. Run it with: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher activity comes from the manifest, not from a named class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = open(launch);
		System.out.println("Started " + splash.getClass().getSimpleName() + " (the launcher): splash shown");
		// The splash opens the next screen at 2 s; Robolectric records the intent but does not
		// start it, so it is built by hand below.
		Screen.idle(2000);
		Activity reached = open(shadowOf(splash).getNextStartedActivity());
		System.out.println("Reached screen: " + reached.getClass().getSimpleName());
		assertEquals(StartMenu.class, reached.getClass());
	}

	@SuppressWarnings("unchecked")
	private static Activity open(Intent pIntent) {
		// The intent's class must be an Activity, which the unchecked cast takes on trust.
		return Robolectric.buildActivity((Class<Activity>) Screen.classOf(pIntent), pIntent).setup().get();
	}
}
