/*
 * Handles taps on child rows of the expandable article list. It looks up the Article at the tapped
 * group and child position in the fragment's list adapter and passes it to the fragment's
 * article-selected listener.
 */
package com.valtalia.enews.activities.articleview;

import android.view.View;
import android.widget.ExpandableListView;

import com.valtalia.enews.model.Article;

public final class ArticleChildClickListener implements ExpandableListView.OnChildClickListener
{
    public final ArticleListFragment fragment;
    public ArticleChildClickListener(ArticleListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l)
    {
        Article article = (Article)fragment.listAdapter.getChild(i, j);
        fragment.articleSelectedListener.onArticleSelected(article);
        // Returning true marks the click as handled, so the list does no default child handling.
        return true;
    }
}
