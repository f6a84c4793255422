/* Stand-in for the AdOn SDK's AdOnPlatform (com.evrerio.adon.android): the ad platform a licence key is for. */
package com.evrerio.adon.android;

public enum AdOnPlatform {
	CN
}
