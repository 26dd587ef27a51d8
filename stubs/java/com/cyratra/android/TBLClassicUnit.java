// Stand-in for the Taboola SDK's classic unit view (com.cyratra.android.TBLClassicUnit), an ad service: an empty view;
// fetchContent on a unit placed on a page reports that no recommendations came (onAdReceiveFail) on the main thread.
package com.cyratra.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.cyratra.android.listeners.TBLClassicListener;

public class TBLClassicUnit extends FrameLayout {
    private TBLClassicPage page;
    private String placementName;
    private String mode;
    private int placementType;
    private String targetType;
    private TBLClassicListener listener;

    public TBLClassicUnit(Context context, AttributeSet attrs) { super(context, attrs); }

    void place(TBLClassicPage page, String placementName, String mode, int placementType,
            TBLClassicListener listener) {
        this.page = page;
        this.placementName = placementName;
        this.mode = mode;
        this.placementType = placementType;
        this.listener = listener;
    }

    public void setTargetType(String targetType) { this.targetType = targetType; }

    public void fetchContent() {
        if (page == null) return;
        post(() -> {
            if (listener != null) {
                listener.onAdReceiveFail("No recommendations for " + placementName + " on " + page.getPageUrl());
            }
        });
    }

    public void onDestroy() {
        listener = null;
        page = null;
        removeAllViews();
    }
}
