/*
 * Stand-in for the apperhand SDK's AndroidSDKProvider (com.apperhand.device.android). No network:
 * it says, in the log, which activity started the SDK.
 */
package com.apperhand.device.android;

import android.app.Activity;
import android.util.Log;

public class AndroidSDKProvider {
	public static final String TAG = "apperhand";

	public static void initSDK(final Activity pActivity) {
		Log.i(TAG, "initSDK " + pActivity.getClass().getSimpleName());
	}
}
