/*
 * Broadcast receiver that, for any broadcast it gets, creates an AdController with the second
 * notification id and asks it to load a notification ad.
 */
package com.LorraVo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Leadbolt.AdController;

public class BootReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent){
	    AdController mycontroller = new AdController(context, "YOUR_LEADBOLT_NOTIFICATION_ID_2");
	    // /Load Notification Ad
	    mycontroller.loadNotification();
	}

}
