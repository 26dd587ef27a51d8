package com.zb.sph.app;

/** Told which button the reader pressed on a permission explanation (PermissionHelper.show). */
public interface PermissionCallback {

    void onGranted();

    void onCancel();
}
