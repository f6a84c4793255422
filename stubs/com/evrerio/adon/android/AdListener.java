/* Stand-in for the AdOn SDK's AdListener (com.evrerio.adon.android): the callbacks of an AdOn AdView. */
package com.evrerio.adon.android;

public interface AdListener {
	public void onFailedToRecevieAd(AdView adView);

	public void onRecevieAd(AdView adView);
}
