package com.zb.sph.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings, kept in shared preferences; AppInitializer opens them at start. */
public class AppSettings {

    private static final String KEY_HELP_SCREEN_SEEN = "help_screen_seen";

    private static SharedPreferences preferences;

    static void init(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean isHelpSeen() {
        return preferences.getBoolean(KEY_HELP_SCREEN_SEEN, false);
    }

    public static void setHelpScreenShown(boolean shown) {
        preferences.edit().putBoolean(KEY_HELP_SCREEN_SEEN, shown).apply();
    }
}
