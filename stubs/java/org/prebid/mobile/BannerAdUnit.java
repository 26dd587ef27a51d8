// Stand-in for the Prebid Mobile SDK's banner unit (org.prebid.mobile.BannerAdUnit): holds its config id and sizes;
// fetchDemand gets no bids and says NO_BIDS on the main thread, so the caller goes on to its plain ad request.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BannerAdUnit {
    private final String configId;
    private final List<int[]> sizes = new ArrayList<>();

    public BannerAdUnit(String configId, int width, int height) {
        this.configId = configId;
        sizes.add(new int[] {width, height});
    }

    public String getConfigId() { return configId; }

    public void addAdditionalSize(int width, int height) { sizes.add(new int[] {width, height}); }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(ResultCode.NO_BIDS));
    }
}
