/*
 * Stand-in for the AdOn SDK's AdView (com.evrerio.adon.android): a real, empty View that keeps its
 * licence key, platform and listener. No network: no ad is fetched or shown.
 */
package com.evrerio.adon.android;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {
	private String mLicenseKey;
	private AdOnPlatform mPlatform;
	private AdListener mAdListener;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setLicenseKey(final String pLicenseKey, final AdOnPlatform pPlatform, final boolean pTestMode) {
		if(TextUtils.isEmpty(pLicenseKey)) {
			throw new IllegalArgumentException("An AdOn licence key is needed");
		}
		this.mLicenseKey = pLicenseKey;
		this.mPlatform = pPlatform;
	}

	public String getLicenseKey() {
		return this.mLicenseKey;
	}

	public AdOnPlatform getPlatform() {
		return this.mPlatform;
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	public AdListener getAdListener() {
		return this.mAdListener;
	}
}
