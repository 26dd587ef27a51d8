package com.selsadex.common.nativerender;

import android.view.View;

import com.selsadex.common.nativerender.core.model.Block;

/**
 * An ad view placed among the content's blocks at its position (the index of the row it takes).
 */
public class Ad extends Block<View> {

    private final int position;

    public Ad(View adView, int position) {
        super(TYPE_AD, adView);
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    /** Called when the ad's row is shown. */
    public void onPlaced() {
    }
}
