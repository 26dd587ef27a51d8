package com.zb.sph.app.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * The app's remote settings, read from Firebase Remote Config. A key the server has not set, or
 * any value while Firebase is not set up, gives the caller's default.
 */
public class RemoteConfig {

    private static final RemoteConfig instance = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return instance;
    }

    private FirebaseRemoteConfigValue value(String key) {
        try {
            FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue(key);
            return value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? null : value;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public String getString(String key, String defaultValue) {
        FirebaseRemoteConfigValue value = value(key);
        return value == null ? defaultValue : value.asString();
    }

    public int getInt(String key, int defaultValue) {
        FirebaseRemoteConfigValue value = value(key);
        try {
            return value == null ? defaultValue : (int) value.asLong();
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /** Fetches the server's values and makes them current once they arrive. */
    public void fetch() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }
}
