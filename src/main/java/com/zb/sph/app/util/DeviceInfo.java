package com.zb.sph.app.util;

import android.content.Context;

import com.selsadex.zb.util.ScreenUtility;

/** This device's form, as the subscription pages ask for it: the older app's screen checks under this name. */
public class DeviceInfo extends ScreenUtility {

    public DeviceInfo(Context context) {
        super(context);
    }
}
