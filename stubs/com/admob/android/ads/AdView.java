/* Stand-in for the AdMob SDK's AdView (com.admob.android.ads): only named as a field type; no ad is shown. */
package com.admob.android.ads;

public class AdView {
}
