/*
 * Stand-in for AndEngine's MultiTouch extension (org.anddev.andengine.extension): whether the device
 * has multi-touch, from its features. Android versions before the multi-touch API (level 5) throw.
 */
package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class MultiTouch {
	public static boolean isSupported(final Context pContext) throws MultiTouchException {
		return hasFeature(pContext, PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	public static boolean isSupportedDistinct(final Context pContext) throws MultiTouchException {
		return hasFeature(pContext, PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
	}

	private static boolean hasFeature(final Context pContext, final String pFeature) throws MultiTouchException {
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			throw new MultiTouchException();
		}
		return pContext.getPackageManager().hasSystemFeature(pFeature);
	}
}
