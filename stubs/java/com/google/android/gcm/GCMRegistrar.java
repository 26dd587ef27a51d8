// Stand-in for legacy Google Cloud Messaging's registrar (com.google.android.gcm.GCMRegistrar), a push service that
// no longer exists: the device is never registered (empty registration id) and register asks no server.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    private GCMRegistrar() {
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) { return ""; }

    public static void register(Context context, String... senderIds) {
    }
}
