// Stand-in for the Prebid Mobile SDK's base ad view (org.prebid.mobile.rendering.views.base.BaseAdView): an empty
// layout; no ad is shown, so a broadcast action changes nothing.
package org.prebid.mobile.rendering.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }

    public void handleBroadcastAction(String action) {
    }
}
