package com.zb.sph.app.pdf.custom;

/** Told when the user taps the page image of a ViewPagerWithTapGestreDetection. */
public interface ImageOnTapCallback {
    void onImageTap();
}
