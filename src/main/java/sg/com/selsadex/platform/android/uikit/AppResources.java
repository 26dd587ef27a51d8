/*
 * Groups four integer resource ids by resource type in public static, non-final fields; the font
 * value 2131296268 matches the e-paper holder's sf_pro_display.
 */
package sg.com.selsadex.platform.android.uikit;

public final class AppResources {

    public static final class drawable {
        public static int ic_launcher_background = 2131231405;
        public static int ic_launcher_foreground = 2131231406;
    }

    public static final class font {
        public static int sf_pro_display = 2131296268;
    }

    public static final class string {
        public static int app_name = 2132017250;
    }

    public static final class style {
        public static int Theme_DemoApp = 2132083768;
    }
}
