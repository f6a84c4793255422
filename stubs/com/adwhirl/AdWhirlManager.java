/* Stand-in for AdWhirl's AdWhirlManager (com.adwhirl): there are no rations to roll over here; it says what it was asked. */
package com.adwhirl;

import android.util.Log;

public class AdWhirlManager {
	public void resetRollover() {
		Log.i(AdWhirlLayout.TAG, "resetRollover");
	}
}
