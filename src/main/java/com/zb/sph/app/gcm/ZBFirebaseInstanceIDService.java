/*
 * Runs when the Firebase instance ID token is refreshed: it logs the new token, then passes the
 * application context to FcmTokenRegistrar.registerToken to register it.
 */
package com.zb.sph.app.gcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class ZBFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("ZBFbIIDService", "Refreshed token: " + refreshedToken);

        FcmTokenRegistrar.registerToken(getApplicationContext());
    }
}
