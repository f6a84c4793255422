/*
 * Stand-in for AdWhirl's AdWhirlLayout (com.adwhirl): a real layout on an activity that the
 * adapters put their ad views in. No network: there is no next ad to fetch, so rollover and
 * rotation only say, in the log, what they were asked.
 */
package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class AdWhirlLayout extends FrameLayout {
	public static final String TAG = "AdWhirl SDK";

	public final WeakReference<Activity> activityReference;
	public final AdWhirlManager adWhirlManager = new AdWhirlManager();
	public final Handler handler = new Handler(Looper.getMainLooper());

	public AdWhirlLayout(final Activity pActivity) {
		super(pActivity);
		this.activityReference = new WeakReference<Activity>(pActivity);
	}

	public void rollover() {
		Log.i(TAG, "rollover");
	}

	public void rotateThreadedDelayed() {
		Log.i(TAG, "rotateThreadedDelayed");
	}

	/** Shows the given ad view as the layout's only child. */
	public static class ViewAdRunnable implements Runnable {
		private final AdWhirlLayout mAdWhirlLayout;
		private final View mView;

		public ViewAdRunnable(final AdWhirlLayout pAdWhirlLayout, final View pView) {
			this.mAdWhirlLayout = pAdWhirlLayout;
			this.mView = pView;
		}

		@Override
		public void run() {
			this.mAdWhirlLayout.removeAllViews();
			this.mAdWhirlLayout.addView(this.mView);
		}
	}
}
