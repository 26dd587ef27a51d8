/*
 * Clears the view pager adapter's media-in-operation flag on every scroll change of the observed
 * view tree, with no conditions.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    public final NewArticleViewPagerAdapter adapter;

    public ScrollChangedListener(NewArticleViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollChanged() {
        adapter.setMediaInOperation(false);
    }
}
