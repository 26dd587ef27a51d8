// Stand-in for the Outbrain recommendations SDK (com.outbrain.OBSDK.Outbrain), an ad service: it keeps the partner
// key and modes it is given, and every fetch reports no fill (onOutbrainRecommendationsFailure) on the main thread.
package com.outbrain.OBSDK;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;

public class Outbrain {
    private static String partnerKey;
    private static boolean testMode;
    private static boolean testRtb;

    public static void register(Context context, String key) throws OutbrainException {
        if (key == null || key.isEmpty()) {
            throw new OutbrainException("Partner key is empty");
        }
        partnerKey = key;
    }

    public static void setTestMode(boolean enabled) { testMode = enabled; }

    public static void testRTB(boolean enabled) { testRtb = enabled; }

    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onOutbrainRecommendationsFailure(
                new OutbrainException("No recommendations for " + request.getUrl())));
    }

    public static String getUrl(OBRecommendation recommendation) { return recommendation.getUrl(); }

    public static String getOutbrainAboutURL() { return "https://www.outbrain.com/what-is/"; }
}
