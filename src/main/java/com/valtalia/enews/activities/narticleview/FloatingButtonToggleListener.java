/*
 * Toggles the activity's floating action button between collapsed and open. The button's tag
 * string records the current state. Each click swaps the icon, rewrites the tag and tells the
 * activity whether its floating menu is collapsed.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.valtalia.lib.enews.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FloatingButtonToggleListener implements View.OnClickListener {
    
   public final NewArticleViewActivity activity;

   public final FloatingActionButton floatingButton;
   
   public FloatingButtonToggleListener(NewArticleViewActivity activity, FloatingActionButton floatingButton) {
       this.activity = activity;
       this.floatingButton = floatingButton;
   }

   @Override
   public void onClick(View view) {
       // The tag is compared with the collapsed string resource; any other tag, including null
       // before the first set, counts as open and leads to collapsing.
       if (activity.getString(R.string.floating_button_collapsed).equals(floatingButton.getTag())) {
           floatingButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_closeplus));
           floatingButton.setTag(activity.getString(R.string.floating_button_open));
           activity.setFloatingMenuCollapsed(false);
       } else {
           floatingButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_plus));
           floatingButton.setTag(activity.getString(R.string.floating_button_collapsed));
           activity.setFloatingMenuCollapsed(true);
       }
   }
}
