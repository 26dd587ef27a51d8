package com.zb.sph.app.util;

/** Helpers shared by the app's screens. */
public class AppUtils {

    /** The short help tour is switched on from remote config. */
    public static boolean useShortHelpScreens() {
        return "ON".equalsIgnoreCase(RemoteConfig.getInstance().getString("short_help_screens", "OFF"));
    }
}
