// Stand-in for Huawei Mobile Services' availability check (com.huawei.hms.api.HuaweiApiAvailability), a device
// service: this machine has no Huawei Mobile Services, so it answers SERVICE_MISSING.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** Same value as com.google.android.gms.common.ConnectionResult.SERVICE_MISSING. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() { return INSTANCE; }

    public int isHuaweiMobileServicesAvailable(Context context) { return SERVICE_MISSING; }
}
