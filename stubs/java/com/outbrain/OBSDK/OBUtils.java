// Stand-in for the Outbrain SDK's helpers (com.outbrain.OBSDK.OBUtils): dp to pixels.
package com.outbrain.OBSDK;

import android.content.Context;

public class OBUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
