package com.valtalia.enews.activities.pageview.digital.span;

import com.valtalia.enews.util.DisplayUtil;

import java.util.ArrayList;

public final class PageSpanListener implements DigitalWebView.Listener
{
    public final VerticalPageViewPagerAdapter adapter;
    public final PageSpan2 span;

    public PageSpanListener(VerticalPageViewPagerAdapter adapter, PageSpan2 pageSpan)
    {
        this.adapter = adapter;
        this.span = pageSpan;
    }

    @Override
    public final void pageRefreshed()
    {
        // Only non-current spans realign themselves on refresh; the current holder is the
        // reference that the others follow.
        if (span == adapter.currentHolder)
            return;

        // Align with the current holder's scroll position when it shows a spread
        if (adapter.getPhysicalPage(adapter.currentHolder).isSpread())
        {
            adapter.alignHolder(span, adapter.currentHolder.webView.getScrollX());
        }
        else
        {
            // A non-spread current page scrolls this span to its right edge: the scaled width
            // minus the display width, e.g. 1600 - 1080 = 520.
            int right = adapter.getScaledWidth(span) - DisplayUtil.getWidth(adapter.display);
            span.webView.scrollTo(right, 0);
        }
    }

    @Override
    public final void pageScrolled(final int l, final int t, final int oldl, final int oldt)
    {
        // Only current holder broadcasts
        if (span != adapter.currentHolder)
            return;

        // A purely vertical scroll leaves x unchanged, so there is nothing to align.
        if (l == oldl)
            return;

        // Keep the x position of all the web views in step with the current holder's web view
        for (final PageSpan2 pageSpan2 : adapter.pageHolders)
        {
            // Once the current view can no longer scroll right, non-spread pages have their
            // translation reset to 0 and are not aligned.
            if (adapter.currentHolder.webView.canScrollHorizontally(1))
            {
                adapter.alignHolder(pageSpan2, l);
            }
            else if (!adapter.getPhysicalPage(pageSpan2).isSpread())
            {
                pageSpan2.webView.setTranslationX(0);
            }
        }
    }
}
