/*
 * Handles a tap on a row of one article list. It resolves the tapped Article from the issue's
 * article group, records it as the last selected article and redraws the list. It then reports an
 * analytics event and notifies the pager adapter's optional events callback. The group index is
 * fixed at construction, so each listener serves one list.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.util.AnalyticsHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    
    public final NewArticleListPagerAdapter adapter;

    /**
     * Index of the article group this list shows; it is passed to getArticlesInGroup on every
     * click.
     */
    public final int groupIndex;

    public final CustomListView listView;

    public ArticleItemClickListener(NewArticleListPagerAdapter adapter, int groupIndex, CustomListView listView) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        List<Article> articleInGroup = adapter.issue.getCCIArticleJsonModel().getArticlesInGroup(groupIndex);
        // The row position indexes the group list directly, so adapter rows must follow group
        // order; a position past the end throws IndexOutOfBoundsException.
        Article article = articleInGroup.get(position);

        CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());
        // The cast requires the list's adapter to be a NewArticleListAdapter. notifyDataSetChanged
        // rebinds the rows after the last-selected article changes.
        NewArticleListAdapter articleListAdapter = (NewArticleListAdapter) listView.getAdapter();
        articleListAdapter.notifyDataSetChanged();
        CCIEventActionEnum action = CCIEventActionEnum.CCIEventActionEmbedKitArticleListCellClick;
        // The article's own index is sent as the event's drawer position.
        float drawerPosition = article.getIndex();
        CCIEventContextEnum ctx = CCIEventContextEnum.CCIEventContextEmbedKitArticleView;
        Map map = Collections.EMPTY_MAP;
        Context baseContext = adapter.activityRef.get().getBaseContext();
        AnalyticsHelper.Companion.reportArticleEvent(ctx, action, article, adapter.issue, drawerPosition, map,
                baseContext, null);

        // events is optional; without it the tap ends after the analytics report. false is passed
        // as the second argument.
        if (adapter.events != null) {
            adapter.events.onArticleSelected(article, false);
        }
    }
}
