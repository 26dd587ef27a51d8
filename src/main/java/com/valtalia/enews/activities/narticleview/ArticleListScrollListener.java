/*
 * Reports how far the user has scrolled through an article list each time scrolling settles,
 * sending the fraction to the pager adapter as a list drag event. Only the idle scroll state
 * triggers a report, and per-frame onScroll calls are ignored.
 */
package com.valtalia.enews.activities.narticleview;

import android.widget.AbsListView;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class ArticleListScrollListener implements AbsListView.OnScrollListener {
    
    public final NewArticleListPagerAdapter adapter;

    public final CustomListView listView;

    public ArticleListScrollListener(NewArticleListPagerAdapter adapter, CustomListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogInstrumentation.d("com.valtalia.enews.activities.narticleview.NewArticleListPagerAdapter",
                "Article ListView onScrollStateChanged");
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                int lastVisiblePosition = listView.getLastVisiblePosition();
                int totalCount = listView.getCount();
                // Last visible position divided by item count. For example, position 4 of 10 items
                // gives 0.4, and the final row gives (n-1)/n rather than 1. Float division means a
                // zero count does not throw.
                float sectionProgress = (float) lastVisiblePosition / totalCount;
                adapter.reportEvent(adapter.issue,
                        CCIEventContextEnum.CCIEventContextEmbedKitArticleListView,
                        CCIEventActionEnum.CCIEventActionEmbedKitArticleListDragView,
                        sectionProgress);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
