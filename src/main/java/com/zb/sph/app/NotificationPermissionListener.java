package com.zb.sph.app;

/** Told when a permission asked through PermissionHelper.request is denied for good (the system asks no more). */
public interface NotificationPermissionListener {

    void onNotificationPermissionDenied();
}
