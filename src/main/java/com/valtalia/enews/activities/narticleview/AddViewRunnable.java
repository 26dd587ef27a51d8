/*
 * Runnable that appends a fixed TextView to an ArticleImageViewGroup when run, so the add can be
 * queued to run later instead of being done inline.
 */
package com.valtalia.enews.activities.narticleview;

import android.widget.TextView;

public final class AddViewRunnable implements Runnable {
    
    public final ArticleImageViewGroup group;

    public final TextView textView;
    
    public AddViewRunnable(ArticleImageViewGroup group, TextView textView) {
        this.group = group;
        this.textView = textView;
    }

    @Override
    public void run() {
        group.addView(textView);
    }
}
