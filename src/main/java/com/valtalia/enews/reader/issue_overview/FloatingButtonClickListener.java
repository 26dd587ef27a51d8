/*
 * Toggles the floating menu button between collapsed and open, using the button's view tag as its
 * state. A tag equal to the collapsed string switches the button to open; any other tag switches
 * it back to collapsed.
 */
package com.valtalia.enews.reader.issue_overview;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.valtalia.lib.enews.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FloatingButtonClickListener implements View.OnClickListener {

    private final IssueOverviewActivity activity;
    private final FloatingActionButton button;

    public FloatingButtonClickListener(IssueOverviewActivity activity, FloatingActionButton button) {
        this.activity = activity;
        this.button = button;
    }


    @Override
    public final void onClick(View view) {
        // The resource string is the receiver of equals, so a null tag is handled too and falls
        // into the collapse branch.
        if (activity.getString(R.string.floating_button_collapsed).equals(button.getTag())) {
            button.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_closeplus));
            button.setTag(activity.getString(R.string.floating_button_open));
            // Icon, tag and the activity's menu flag change together, so the next tap reads a tag
            // that matches what is shown.
            activity.setMenuCollapsed(false);
        } else {
            button.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_plus));
            button.setTag(activity.getString(R.string.floating_button_collapsed));
            activity.setMenuCollapsed(true);
        }
    }
}
