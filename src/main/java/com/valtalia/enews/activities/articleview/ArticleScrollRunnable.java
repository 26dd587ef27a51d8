/*
 * Runnable that smoothly scrolls the fragment's article list so the row of a given article lands
 * half the list height below the top.
 */
package com.valtalia.enews.activities.articleview;

import android.widget.AbsListView;

import com.valtalia.enews.model.Article;

public final class ArticleScrollRunnable implements Runnable
{
    public final ArticleListFragment fragment;
    public final Article article;
    public ArticleScrollRunnable(ArticleListFragment fragment, Article article)
    {
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public final void run()
    {
        AbsListView articleList = fragment.articleList;
        // The row is 1 plus the article index plus its group index, e.g. article 2 in group 1
        // gives row 4.
        articleList.smoothScrollToPositionFromTop(1 + article.getIndex() + article.getGroup().getIndex(), fragment.articleList.getHeight() / 2);
    }
}
