/*
 * Stand-in for the Leadbolt ad SDK's AdController (com.Leadbolt). No network and no real ads: it
 * says, in the log, which notification ad it was asked to load.
 */
package com.Leadbolt;

import android.content.Context;
import android.util.Log;

public class AdController {
	public static final String TAG = "Leadbolt";

	private final Context mContext;
	private final String mSectionId;

	public AdController(final Context pContext, final String pSectionId) {
		this.mContext = pContext;
		this.mSectionId = pSectionId;
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification " + this.mSectionId);
	}
}
