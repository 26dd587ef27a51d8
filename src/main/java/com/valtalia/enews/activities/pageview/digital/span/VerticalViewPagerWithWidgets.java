/*
 * Vertical pager subclass used by SpanFragment. Its constructors only pass through to
 * VerticalViewPager, and alongside the empty single-tap override it exposes two public string
 * constants.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.content.Context;
import android.util.AttributeSet;

import com.valtalia.enews.activities.pageview.thirdparty.verticalviewpager.VerticalViewPager;

import java.util.HashSet;

public class VerticalViewPagerWithWidgets extends VerticalViewPager {

    public static final String TOGGLE_MENU = "toggleMenu";

    public static final String TOGGLE_MENU_ACTION = "toggleMenuAction";

    public VerticalViewPagerWithWidgets(Context context) {
        super(context);

        new HashSet<String>(2);
    }

    public VerticalViewPagerWithWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);

        new HashSet<String>(2);
    }

    // Single taps are not reported from this pager.
    @Override
    public void sendSingleTapNotification() {
    }
}
