/*
 * Robolectric tests that the screens and the boot broadcast reach the ad SDKs, and that the AdOn
 * adapter fills an AdWhirlLayout and answers its callbacks. Every check reads back the messages
 * those SDK classes write to the Android log under their TAG, as collected by ShadowLog and listed
 * by logs(). ShadowLog.clear() between phases keeps earlier messages from being counted again.
 */
package com.LorraVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.Leadbolt.AdController;
import com.adwhirl.AdWhirlLayout;
import com.adwhirl.obj.Ration;
import com.apperhand.device.android.AndroidSDKProvider;
import com.evrerio.adon.adwhirl.AdOnCNAdapter;
import com.evrerio.adon.android.AdOnPlatform;
import com.evrerio.adon.android.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void screensStartTheSdkAndLoadNotificationAdsAndSoDoesBoot() {
		Screen.defaults();
		Robolectric.buildActivity(StartMenu.class).setup();
		// The counts are exact, so any extra SDK start or notification load while StartMenu sets
		// up fails the test.
		assertEquals(2, logs(AndroidSDKProvider.TAG).size());
		List<String> notifications = logs(AdController.TAG);
		assertEquals(2, notifications.size());
		assertEquals("loadNotification YOUR_LEADBOLT_NOTIFICATION_ID_1", notifications.get(0));

		ShadowLog.clear();
		// Robolectric delivers the broadcast through the main looper, so the idle lets the
		// receiver run before the log is read.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Screen.idle(10);
		notifications = logs(AdController.TAG);
		assertEquals(1, notifications.size());
		assertEquals("loadNotification YOUR_LEADBOLT_NOTIFICATION_ID_2", notifications.get(0));
	}

	@Test
	public void adOnAdapterPutsItsViewInTheLayoutAndAnswersItsCallbacks() {
		AdWhirlLayout layout = layout();
		Ration ration = new Ration();
		ration.key = "cn-key";
		AdOnCNAdapter adapter = new AdOnCNAdapter(layout, ration);
		// With a non-empty key, handle() must add exactly one AdView carrying the ration's key,
		// the CN platform and the adapter itself as listener.
		adapter.handle();
		assertEquals(1, layout.getChildCount());
		AdView adView = (AdView) layout.getChildAt(0);
		assertEquals("cn-key", adView.getLicenseKey());
		assertEquals(AdOnPlatform.CN, adView.getPlatform());
		assertSame(adapter, adView.getAdListener());

		adapter.onRecevieAd(adView);
		// The idle runs anything posted to the main looper, such as work on the layout's handler;
		// afterwards the same view must still be child 0.
		Screen.idle(10);
		assertSame(adView, layout.getChildAt(0));
		assertSame(adapter, adView.getAdListener());
		assertEquals(List.of("resetRollover", "rotateThreadedDelayed"), logs(AdWhirlLayout.TAG));

		ShadowLog.clear();
		// A failure must clear the listener and log "AdMob failure" before "rollover", in that
		// order.
		adapter.onFailedToRecevieAd(adView);
		assertNull(adView.getAdListener());
		assertEquals(List.of("AdMob failure", "rollover"), logs(AdWhirlLayout.TAG));
	}

	@Test
	public void anEmptyKeyRollsTheLayoutOver() {
		AdWhirlLayout layout = layout();
		Ration ration = new Ration();
		// AdView.setLicenseKey throws on an empty key, so the adapter must not let that escape; it
		// must add no view and roll over once.
		ration.key = "";
		new AdOnCNAdapter(layout, ration).handle();
		assertEquals(0, layout.getChildCount());
		assertEquals(List.of("rollover"), logs(AdWhirlLayout.TAG));
	}

	private static AdWhirlLayout layout() {
		// The layout becomes the activity's content view, so it has a parent and a live activity
		// behind its activityReference.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdWhirlLayout layout = new AdWhirlLayout(activity);
		activity.setContentView(layout);
		return layout;
	}

	/**
	 * Returns only the message texts for one tag, in logged order; other tags are left out.
	 */
	private static List<String> logs(String pTag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
