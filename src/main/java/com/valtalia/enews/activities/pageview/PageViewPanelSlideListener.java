/*
 * Keeps the page-view activity's thumbnail bar and slider button in step with the sliding-up
 * panel. Slide offsets above the panel's anchor point go to the thumbnail bar, and collapsing or
 * anchoring resets the bar to the anchor offset. Expanding and anchoring swap the button's
 * background between a down icon and an up icon, and collapsing also hides the action bar.
 */
package com.valtalia.enews.activities.pageview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.lib.enews.R;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class PageViewPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final AbstractPageViewActivity activity;

    public PageViewPanelSlideListener(AbstractPageViewActivity abstractPageViewActivity) {
        this.activity = abstractPageViewActivity;
    }

    @Override
    public final void onPanelSlide(View view, float f) {
        // Offsets at or below the anchor point are not forwarded, so the bar only follows the
        // panel while it is pulled past its anchored height.
        if (f > this.activity.mSlidingNavigationView.getAnchorPoint()) {
            this.activity.thumbnailNavigationBarView.navigationPanelScrolled(f);
        }
    }

    @Override
    public final void onPanelExpanded(View view) {
        LogInstrumentation.d(AbstractPageViewActivity.TAG, "onPanelExpanded");
        // The button is looked up inside the panel view passed in, so that view must contain
        // slider_button_image or setBackground fails on null.
        Button button = (Button) view.findViewById(R.id.slider_button_image);
        Drawable drawable = ContextCompat.getDrawable(this.activity.getContext(), R.drawable.ic_down);
        button.setBackground(drawable);
    }

    @Override
    public final void onPanelCollapsed(View view) {
        LogInstrumentation.d(AbstractPageViewActivity.TAG, "onPanelCollapsed");
        // Reports the anchor offset rather than a collapsed one, so the bar keeps its anchored
        // layout while the panel is collapsed.
        this.activity.thumbnailNavigationBarView.navigationPanelScrolled(this.activity.mSlidingNavigationView.getAnchorPoint());
        this.activity.hideActionBar();
    }

    @Override
    public final void onPanelAnchored(View view) {
        LogInstrumentation.d(AbstractPageViewActivity.TAG, "onPanelAnchored");
        this.activity.thumbnailNavigationBarView.navigationPanelScrolled(this.activity.mSlidingNavigationView.getAnchorPoint());
        Button button = (Button) view.findViewById(R.id.slider_button_image);
        Drawable drawable = ContextCompat.getDrawable(this.activity.getContext(), R.drawable.ic_up);
        button.setBackground(drawable);
    }

    @Override
    public final void onPanelHidden(View view) {
        LogInstrumentation.d(AbstractPageViewActivity.TAG, "onPanelHidden");
    }
}
