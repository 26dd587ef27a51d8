/*
 * Toggles the floating root button between its open and collapsed states, and keeps that state as
 * a string in the button's tag. Opening swaps the icon, marks the tag as open, updates the
 * visibility of the other floating buttons and shows the action bar. Any other tap collapses the
 * button and hides the action bar.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.valtalia.lib.enews.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FloatingButtonClickListener implements View.OnClickListener {
    public final PageViewActivity activity;
    public final FloatingActionButton floatingButton;

    public FloatingButtonClickListener(final PageViewActivity activity, final FloatingActionButton floatingButton) {
        super();
        this.activity = activity;
        this.floatingButton = floatingButton;
    }

    @Override
    public final void onClick(View view) {
        // Any tag that is not the collapsed string, null included, takes the collapse branch.
        if (activity.getString(R.string.floating_button_collapsed).equals(floatingButton.getTag())) {
            floatingButton.setImageDrawable(ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_closeplus));
            floatingButton.setTag(activity.getString(R.string.floating_button_open));
            this.activity.updateFloatingButtonsVisibility(false);
            this.activity.showActionBar();
        } else {
            PageViewActivity.collapseFloatingButton(this.activity, this.floatingButton);
            this.activity.hideActionBar();
        }
    }
}
