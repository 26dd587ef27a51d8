package com.zb.sph.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import com.zb.sph.zaobaosingapore.R;

/** Helpers shared by the app's screens. */
public class AppUtils {

    /** No setting in the code picks the short help tour, so the full one is shown. */
    public static boolean useShortHelpScreens() {
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The article text zoom (percent) of a font level, 1 being the smallest. */
    public static int getTextZoom(Context context, int level) {
        return Integer.parseInt(context.getResources().getStringArray(R.array.textZoomLevelValue)[level - 1]);
    }

    /** The name of a font level, 1 being the smallest. */
    public static String getTextZoomLabel(Context context, int level) {
        return context.getResources().getStringArray(R.array.textZoomLevel)[level - 1];
    }
}
