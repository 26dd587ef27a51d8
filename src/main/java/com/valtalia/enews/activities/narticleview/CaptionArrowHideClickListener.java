/*
 * Click listener that shows or hides the full-screen image caption and both media arrows together.
 * It looks each view up by id inside the target ArticleImageViewGroup and passes it to the group's
 * static toggleVisibility. Both branches of the mode switch run the same steps, so the mode does
 * not change the result. The one-argument constructor uses mode 0.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtalia.lib.enews.R;

public final class CaptionArrowHideClickListener implements View.OnClickListener {
    
   public final int mode;

   public final ArticleImageViewGroup group;
   
   public CaptionArrowHideClickListener(ArticleImageViewGroup target) {
       this(target, 0);
   }

   public CaptionArrowHideClickListener(ArticleImageViewGroup target, int mode) {
       this.mode = mode;
       this.group = target;
   }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                final String captionViewTag = ArticleImageViewGroup.CAPTION_VIEW_TAG;
                // Lookups are scoped to the group, so these ids must exist inside its own layout,
                // not elsewhere in the activity.
                LinearLayout captionLayout =
                        (LinearLayout) group.findViewById(R.id.article_image_full_screen_caption_layout);
                ImageView rightArrow = (ImageView) group.findViewById(R.id.right_media_arrow);
                ImageView leftArrow = (ImageView) group.findViewById(R.id.left_media_arrow);
                // Each of the three views is toggled on its own, so views that start with
                // different visibility stay different after every click.
                ArticleImageViewGroup.toggleVisibility(captionLayout);
                ArticleImageViewGroup.toggleVisibility(rightArrow);
                ArticleImageViewGroup.toggleVisibility(leftArrow);
                break;
            default:
                final String captionViewTag_ = ArticleImageViewGroup.CAPTION_VIEW_TAG;
                LinearLayout captionLayout_ =
                        (LinearLayout) group.findViewById(R.id.article_image_full_screen_caption_layout);
                ImageView rightArrow_ = (ImageView) group.findViewById(R.id.right_media_arrow);
                ImageView leftArrow_ = (ImageView) group.findViewById(R.id.left_media_arrow);
                ArticleImageViewGroup.toggleVisibility(captionLayout_);
                ArticleImageViewGroup.toggleVisibility(rightArrow_);
                ArticleImageViewGroup.toggleVisibility(leftArrow_);
                break;
        }
    }
}
