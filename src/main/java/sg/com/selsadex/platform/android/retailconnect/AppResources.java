/*
 * Holds one raw and one drawable integer resource id in public static fields that are not final.
 */
package sg.com.selsadex.platform.android.retailconnect;

public final class AppResources {

    public static final class raw {
        public static int loading_animation = 2131951631;
    }

    public static final class drawable {
        public static int baseline_downloading_24 = 2131230842;
    }
}
