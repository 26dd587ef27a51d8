package com.zb.sph.app.fragment;

/**
 * Told by ZBScrollView when the reader changes the article's text zoom (a percentage).
 */
public interface ZoomListener {

    void onTextZoomChanged(int textZoom);
}
