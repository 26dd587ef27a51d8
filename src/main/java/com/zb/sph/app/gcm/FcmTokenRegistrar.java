package com.zb.sph.app.gcm;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.selsadex.sphpushnotificationandroidgcm.SphPushNotification;

/** Hands the device's current FCM token to the push server, as a new registration. */
class FcmTokenRegistrar {

    static void registerToken(Context context) {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            SphPushNotification.instance.onRegistered(context, token);
        }
    }
}
