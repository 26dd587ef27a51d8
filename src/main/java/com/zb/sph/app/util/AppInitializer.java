package com.zb.sph.app.util;

import android.content.Context;

import com.selsadex.foundationkitandroid.FoundationKitManager;

/** Readies the app's settings and data layer once, from the splash screen. */
public class AppInitializer {

    public static final AppInitializer initializer = new AppInitializer();

    public void start(Context context) {
        Context app = context.getApplicationContext();
        AppSettings.init(app);
        FoundationKitManager.getInstance(app);
    }
}
