package com.valtalia.enews.activities.narticleview;

import android.view.View;

/**
 * A gallery arrow of an article image: the left one steps to the previous image, the right one to
 * the next, on the article page at the given position.
 */
public final class ArrowClickListener implements View.OnClickListener {
    public final ArticleImageViewGroup group;
    public final int position;
    public final boolean leftSide;

    public ArrowClickListener(ArticleImageViewGroup group, int position, boolean leftSide) {
        this.group = group;
        this.position = position;
        this.leftSide = leftSide;
    }

    @Override
    public void onClick(View view) {
        if (group.listener != null) {
            group.listener.changeImage(position, leftSide);
        }
    }
}
