/*
 * Receives the GCM callbacks for errors, incoming messages, registration and unregistration, logs
 * each under the tag "GCM", and passes the same context and argument on to the SphPushNotification
 * singleton, which does all of the handling.
 */
package com.zb.sph.zaobaosingapore;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.selsadex.sphpushnotificationandroidgcm.SphPushNotification;

public class GCMIntentServiceSg extends GCMBaseIntentService {

	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	public GCMIntentServiceSg() {

		// The sender ID goes to the base service, which uses it when it registers this app with
		// GCM.
		super(SENDER_ID);
	}

	@Override
	protected void onError (Context context, String errorId) {
		
		Log.d("GCM", "GCM: GCMIntentService onError");
		SphPushNotification.instance.onError(context, errorId);
	}
	
	@Override
	protected void onMessage (Context context, Intent gcmIntent) {
		
		Log.d("GCM", "GCM: GCMIntentService onMessage");
		SphPushNotification.instance.onMessage(context, gcmIntent);
	}

	@Override
	protected void onRegistered (Context context, String registrationId) {
		
		Log.d("GCM", "GCM: GCMIntentService onRegistered");
		SphPushNotification.instance.onRegistered(context, registrationId);
		
	}

	@Override
	protected void onUnregistered (Context context, String registrationId) {
		
		Log.d("GCM", "GCM: GCMIntentService onUnregistered");
		SphPushNotification.instance.onUnregistered(context, registrationId);
	}
}
