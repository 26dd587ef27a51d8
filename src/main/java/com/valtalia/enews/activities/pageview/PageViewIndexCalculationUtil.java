/*
 * Converts page positions between portrait, where each entry is one page, and landscape, where a
 * sheet shows one page or two side by side, and computes printed page numbers.
 * fillsWholeLandscapeSheet decides whether a page takes a sheet alone. Every conversion walks
 * forward from index 0 in steps of 1 or 2 accordingly, so each call costs time linear in the
 * index.
 */
package com.valtalia.enews.activities.pageview;

import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.util.AnalyticsService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class PageViewIndexCalculationUtil {

    /**
     * Counts pages up to and including page, matched by reference, skipping dummy and interstitial
     * pages. A spread before the target adds 2, while the target adds 1 even when it is a spread.
     * For cover, spread, target the result is 1 + 2 + 1 = 4, and a page not in the issue yields
     * the count for the whole issue.
     */
    public static int calculatePageNumberFromIndex(Issue i, Page page) {

        int pageCount = 0;
        for (int pageIndex = 0; pageIndex < i.getPages().size(); pageIndex++) {
            Page cP = i.getPages().get(pageIndex);

            boolean ignore = cP.isDummy() || i.isInterstitialPage(cP);

            if (!ignore) {
                if (cP.isSpread() && cP != page) {
                    pageCount += 2;
                } else {
                    pageCount++;
                }

                if (cP == page) {
                    break;
                }
            }

        }
        return pageCount;
    }

    @SuppressWarnings("simplifiable if statement")
    public static boolean fillsWholeLandscapeSheet(final Issue issue, final Page page) {
        final boolean firstPageIndex = page.getIndex() == 0;
        final boolean lastPageIndex = page.getIndex() == issue.getSpans().size() - 1;
        if (firstPageIndex)
            return true;
        if (page.isSpread())
            return true;
        if (page.getPresentAsSingle())
            return true;
        if (lastPageIndex)
            return true;
        if (page.isDummy())
            return true;
        return false;
    }

    /**
     * Returns the index of the first entry of the sheet that contains portraitPageIndex. With page
     * 0 alone and pages 1 and 2 paired, index 2 visits p = 0, then 1, then 3, and so returns 1. A
     * negative index returns -1.
     */
    public static int getLandscapePageIndexForPortraitPageIndex(Issue i, int portraitPageIndex) {
        int landscapePageIndex = -1;
        for (int p = 0; p <= portraitPageIndex; ) {
            landscapePageIndex = p;
            PageSpan span = i.getSpans().get(p);
            Page pe = span.getPage(0);
            boolean pageFillsScreen = fillsWholeLandscapeSheet(i, pe);
            p += (pageFillsScreen ? 1 : 2);
        }
        return landscapePageIndex;
    }

    /**
     * Same walk as above, but it counts sheets instead of remembering where each one starts. With
     * the same pages, index 2 gives sheet 1 and index 3 gives sheet 2.
     */
    public static int landscapePageIndexForPortraitPageIndex(Issue i, int portraitPageIndex) {
        int landscapePageIndex = -1;
        for (int p = 0; p <= portraitPageIndex; ) {
            landscapePageIndex++;
            PageSpan span = i.getSpans().get(p);
            Page pe = span.getPage(0);
            boolean pageFillsScreen = fillsWholeLandscapeSheet(i, pe);
            p += (pageFillsScreen ? 1 : 2);
        }
        return landscapePageIndex;
    }

    /**
     * Steps through landscapePageIndex sheets from page 0, adding 1 or 2 per sheet. With page 0
     * alone and pages 1 and 2 paired, sheet 2 passes through 0 and 1 and returns 3. Zero or a
     * negative sheet returns 0.
     */
    public static int portraitPageIndexForLandscapePageIndex(Issue issue, int landscapePageIndex) {
        int portraitPageIndex = 0;
        for (int p = 0; p < landscapePageIndex; p++) {
            // if the lookup runs past the page list, fall back to the last page
            try {
                Page pe = issue.getPages().get(portraitPageIndex);
                boolean pageFillsScreen = fillsWholeLandscapeSheet(issue, pe);
                portraitPageIndex += (pageFillsScreen ? 1 : 2);
            } catch (IndexOutOfBoundsException ex) {
                LogInstrumentation.e("com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil", "Got exception for " + issue.getDataState().getCCIObjectsJsonUrl() + " Publication name : " + issue.getPublicationName() + " Publication date : " + issue.getDate(), ex);
                AnalyticsService.INSTANCE.onCustomEventFromCCISdk("0", "Got IndexOutOfBoundsException for " + issue.getDataState().getCCIObjectsJsonUrl() + " Publication name : " + issue.getPublicationName() + " Publication date : " + issue.getDate(), ex);
                if (portraitPageIndex >= issue.getPages().size()) {
                    int index = issue.getPages().size() - 1;
                    LogInstrumentation.w("com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil", "Got some exception for index calculation , re-calculated now as : " + Integer.toString(index));
                    return index;
                }
            }
        }
        return portraitPageIndex;
    }
}
