/*
 * Receives Google Cloud Messaging callbacks for errors, incoming messages, registration and
 * unregistration. It logs each one under the "GCM" tag and passes it, with its original context
 * and arguments, to the shared SphPushNotification instance, which does the real handling.
 */
package com.zb.sph.zaobaosingapore;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.selsadex.sphpushnotificationandroidgcm.SphPushNotification;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	public GCMIntentService() {
		// The sender ID is given to the base service once, at construction. The callbacks below
		// use no other state of this class.
		super(SENDER_ID);
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.d("GCM", "GCM: GCMIntentService onError");
		SphPushNotification.instance.onError(context, errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.d("GCM", "GCM: GCMIntentService onMessage");
		SphPushNotification.instance.onMessage(context, intent);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.d("GCM", "GCM: GCMIntentService onRegistered");
		SphPushNotification.instance.onRegistered(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.d("GCM", "GCM: GCMIntentService onUnregistered");
		SphPushNotification.instance.onUnregistered(context, registrationId);
	}

}
