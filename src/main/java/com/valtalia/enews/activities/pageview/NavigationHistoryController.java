/*
 * Keeps a back-navigation stack of page indices for one issue, which is looked up by id through
 * IssueManager. reset must run first: it loads the issue, clears the stack and sets whether
 * tracking is on. recordPage (when tracking is on) and setOrientation both dereference the issue
 * without a null check. recordPage, directly or through updateNavigationHistory, pushes the
 * current page, and getLastHistory pops it for back navigation. setOrientation rewrites every
 * stored index when a non-digital issue turns between portrait and landscape, and no path pushes
 * an index equal to the current top.
 */
package com.valtalia.enews.activities.pageview;

import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Stack;

@Instrumented
public class NavigationHistoryController {

    public boolean tracking = false;
    public Issue issue;

    /**
     * Holds Integer page indices with the newest on top; the stack is a raw type, so every read
     * casts back to int.
     */
    public final Stack history = new Stack();
    public String issueId;
    public boolean landscape = false;
    /**
     * Converted between the two orientations' index systems by setOrientation; reset puts it back
     * to -1.
     */
    public int savedIndex = -1;

    /**
     * Pushes newPageIndex unless it equals the current top, so repeated visits to one page leave a
     * single entry; an empty stack always accepts it. For a stack [3, 5], pushing 5 does nothing
     * and pushing 3 gives [3, 5, 3].
     */
    public static void pushIfChanged(Stack stack, final int newPageIndex) {
        if ((!stack.isEmpty() && (int) stack.peek() != newPageIndex) || stack.size() == 0) {
            LogInstrumentation.d("com.valtalia.enews.activities.pageview.NavigationHistoryController", "restoring in history with page index: " + newPageIndex);
            stack.push(newPageIndex);
        }
    }

    /**
     * Does nothing for a null page or when tracking is off. For a non-digital issue in portrait,
     * the page's own index goes through portraitPageIndexForLandscapePageIndex first, so the stack
     * holds the converted value, not getIndex().
     */
    public final void recordPage(final Page page) {
        if (page != null && tracking) {
            int pageIndex = page.getIndex();

            if (!(issue.isDigital())) {
                if (!landscape) {
                    pageIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, pageIndex);
                }
            }

            Stack stack = this.history;
            // Same top-of-stack check as pushIfChanged.
            if ((!stack.isEmpty() && (int) stack.peek() != pageIndex) || stack.size() == 0) {
                LogInstrumentation.d("com.valtalia.enews.activities.pageview.NavigationHistoryController", "storing in history with page index: " + pageIndex);
                stack.push(pageIndex);
            }
        }
    }

    /**
     * Removes and returns the newest entry, so each call moves one step further back; -1 means the
     * history is empty.
     */
    public int getLastHistory() {
        if (hasHistory()) {
            return (int) history.pop();
        }
        return -1;
    }

    public String getNavigationHistoryIssueId() {
        if (issue != null) {
            return issue.getId();
        }
        return null;
    }

    public boolean hasHistory() {
        return !this.history.isEmpty();
    }

    public void init() {
        this.issue = IssueManager.getInstance().get(this.issueId);
    }

    /**
     * Order matters: issueId must be set before init looks the issue up. The history is cleared so
     * entries from a previous issue are not replayed, and landscape goes back to false, so the
     * next setOrientation(true) counts as a change.
     */
    public void reset(final String issueId, final boolean tracking) {
        this.tracking = tracking;
        this.issueId = issueId;

        this.issue = null;
        this.init();

        this.history.clear();
        this.landscape = false;
        this.savedIndex = -1;
    }

    /**
     * Only non-digital issues with tracking on and a real change of orientation are remapped. The
     * new orientation is stored at the very end in every case, so the branches below still see the
     * old one in this.landscape.
     */
    public void setOrientation(final boolean landscape) {
        if (!this.issue.isDigital() && landscape != this.landscape && tracking) {
            if (this.landscape) {
                this.savedIndex = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(this.issue, this.savedIndex);
            } else {
                this.savedIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(this.issue, this.savedIndex);
            }

            Stack landscapeStack = new Stack();

            // Entries are rebuilt oldest first, so the new stack keeps the order of the old one.
            for (int i = 0; i < history.size(); i++) {
                int currentIndex = (int) history.get(i);
                // clamp indices that point past the last span
                if (currentIndex >= issue.getSpans().size()) {
                    currentIndex = issue.getSpans().size() - 1;
                }

                LogInstrumentation.d("com.valtalia.enews.activities.pageview.NavigationHistoryController", "current index value;" + currentIndex);
                // While this.landscape is still true, each entry maps through
                // getLandscapePageIndexForPortraitPageIndex to the first index of the sheet that
                // holds it. Consecutive entries that land on the same sheet collapse into one.
                if (this.landscape) {
                    int landscapeIndex = PageViewIndexCalculationUtil.getLandscapePageIndexForPortraitPageIndex(this.issue, currentIndex);

                    LogInstrumentation.d("com.valtalia.enews.activities.pageview.NavigationHistoryController", "landscape index value:" + landscapeIndex + " for portrait index:" + currentIndex);
                    pushIfChanged(landscapeStack, landscapeIndex);
                } else {
                    // While still portrait, a page that fills a whole landscape sheet keeps one
                    // entry, and any other page also pushes the next index. For example, 4 gives 4
                    // and 5, and a following entry of 5 is then dropped by pushIfChanged.
                    Page p = this.issue.getPages().get(currentIndex);
                    if (PageViewIndexCalculationUtil.fillsWholeLandscapeSheet(this.issue, p)) {
                        LogInstrumentation.d("com.valtalia.enews.activities.pageview.NavigationHistoryController", "portrait index value:" + currentIndex + " for landscape index:" + currentIndex);
                        pushIfChanged(landscapeStack, currentIndex);
                    } else {
                        LogInstrumentation.d("com.valtalia.enews.activities.pageview.NavigationHistoryController", "portrait index value:" + currentIndex + " and " + (currentIndex + 1) + " for landscape index:" + currentIndex);
                        pushIfChanged(landscapeStack, currentIndex);
                        pushIfChanged(landscapeStack, currentIndex + 1);
                    }
                }
            }

            // When this.landscape is true and the newest entry is the sheet of the page now shown,
            // that entry is dropped, so going back does not land on the page already on screen.
            if (!landscapeStack.isEmpty() && PageViewIndexCalculationUtil.getLandscapePageIndexForPortraitPageIndex(this.issue, this.issue.getCurrentPage().getIndex()) == (int) landscapeStack.peek() && this.landscape) {
                LogInstrumentation.d("com.valtalia.enews.activities.pageview.NavigationHistoryController", "removing last index from stack because of same current index in landscape mode:" + landscapeStack.pop());
            }

            // history is final, so it is emptied and refilled rather than replaced.
            this.history.clear();
            this.history.addAll(landscapeStack);

        }
        this.landscape = landscape;
    }

    public void updateNavigationHistory() {
        recordPage(this.issue.getCurrentPage());
    }
}
