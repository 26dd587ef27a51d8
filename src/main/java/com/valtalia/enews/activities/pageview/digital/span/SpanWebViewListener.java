/*
 * Keeps the web views of the span pages horizontally aligned with the adapter's current holder as
 * pages refresh and as the current one scrolls.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import com.valtalia.enews.util.DisplayUtil;

import java.util.Iterator;

public final class SpanWebViewListener implements DigitalWebView.Listener {

    public final SpanPageHolder spanPage;
    public final PageViewPagerAdapter pagerAdapter;

    public SpanWebViewListener(PageViewPagerAdapter pageViewPagerAdapter, SpanPageHolder spanPageHolder) {
        pagerAdapter = pageViewPagerAdapter;
        spanPage = spanPageHolder;
    }

    @Override
    public final void pageRefreshed() {
        // The current holder sets the reference scroll, so it never realigns itself.
        if (spanPage == pagerAdapter.currentHolder) {
            return;
        }

        if (pagerAdapter.getHolderPage(pagerAdapter.currentHolder).isSpread()) {
            pagerAdapter.alignHolderScroll(spanPage, pagerAdapter.currentHolder.webView.getScrollX());
        }
        else {
            // A non-spread current page right-aligns this page: a 2000 px wide page on a 1080 px
            // display scrolls to x = 920.
            int scrollX = pagerAdapter.getHolderPageWidth(spanPage) - DisplayUtil.getWidth(pagerAdapter.display);
            spanPage.webView.scrollTo(scrollX, 0);
        }
    }

    @Override
    public final void pageScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if ((spanPage == pagerAdapter.currentHolder) && (scrollX != oldScrollX)) {
            Iterator iterator = pagerAdapter.holders.iterator();
            while (iterator.hasNext()) {
                SpanPageHolder holder = (SpanPageHolder) iterator.next();
                // While the current web view can still scroll right, every holder follows its
                // scrollX; at the right edge only non-spread holders are reset to zero
                // translation.
                if (pagerAdapter.currentHolder.webView.canScrollHorizontally(1)) {
                    pagerAdapter.alignHolderScroll(holder, scrollX);
                }
                else if (!pagerAdapter.getHolderPage(holder).isSpread()) {
                    holder.webView.setTranslationX(0);
                }
            }
        }
    }

}
