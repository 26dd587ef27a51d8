package com.zb.sph.app.util;

import android.content.Context;

/** This device's form, as the subscription pages ask for it. */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** A tablet: its smallest side is at least 600 dp. */
    public boolean isTablet() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
