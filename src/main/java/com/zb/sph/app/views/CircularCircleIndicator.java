package com.zb.sph.app.views;

import android.content.Context;
import android.util.AttributeSet;

import me.relex.circleindicator.CircleIndicator;

/** The dots under the article list's rotator: one per page, the current one marked. */
public class CircularCircleIndicator extends CircleIndicator {

    public CircularCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
