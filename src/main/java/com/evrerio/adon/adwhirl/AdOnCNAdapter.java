/*
 * Connects an AdWhirl rotation slot to the AdOn SDK: handle builds an AdView keyed by the ration
 * on the CN platform and adds it to the layout, and the listener callbacks then either roll over
 * or show the ad.
 */
package com.evrerio.adon.adwhirl;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.adapters.AdWhirlAdapter;
import com.adwhirl.obj.Ration;
import com.evrerio.adon.android.AdListener;
import com.evrerio.adon.android.AdOnPlatform;
import com.evrerio.adon.android.AdView;

public class AdOnCNAdapter extends AdWhirlAdapter implements
		AdListener {

	public AdOnCNAdapter(AdWhirlLayout adWhirlLayout, Ration ration) {
		super(adWhirlLayout, ration);
	}

	@Override
	public void handle() {
		
		// The layout and its activity are held by reference and may be gone; if either is null,
		// the request is dropped without rollover.
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout == null) {
			return;
		}

		Activity activity = adWhirlLayout.activityReference.get();
		if (activity == null) {
			return;
		}
		
		try {
			AdView adView = new AdView(activity);
			
			// Initialize the Common SDK AdView
			adView.setLicenseKey(this.ration.key, AdOnPlatform.CN, false);

			adView.setAdListener(this);

			adWhirlLayout.addView(adView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			
		} catch (IllegalArgumentException e) {
			// A rejected key or setup passes the slot on to the next network.
			adWhirlLayout.rollover();
		}
	}

	@Override
	public void onFailedToRecevieAd(AdView adView) {
		Log.d("AdWhirl SDK", "AdMob failure");
		adView.setAdListener(null);
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout != null) {
			adWhirlLayout.rollover();
		}
	}

	@Override
	public void onRecevieAd(AdView adView) {
		AdWhirlLayout adWhirlLayout = adWhirlLayoutReference.get();
		if (adWhirlLayout != null) {
			// On success, the rollover is reset, the view is posted to the layout's handler for
			// display, and the next rotation is scheduled.
			adWhirlLayout.adWhirlManager.resetRollover();
			adWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(
					adWhirlLayout, adView));
			adWhirlLayout.rotateThreadedDelayed();
		}
	}

}
