/*
 * Reacts when the ViewPager settles on a new article page. It reports the issue's article at that
 * position to the fragment's selection listener, lets the pager adapter send its analytics view
 * event, and then calls the fragment's onPageChanged hook.
 */
package com.valtalia.enews.activities.articleview;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.model.Article;

public final class ArticlePageChangeListener implements ViewPager.OnPageChangeListener
{
    public final ArticlePageFragment fragment;

    public ArticlePageChangeListener(ArticlePageFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Scroll progress and scroll state changes are ignored; only the final page selection triggers
     * work.
     */
    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final void onPageSelected(int i)
    {
        fragment.articleSelectedListener.onArticleSelected(fragment.issue.getArticles().get(i));
        fragment.pagerAdapter.notifySelectedArticleView(i);
        fragment.onPageChanged();
    }
}
