/*
 * Keeps the section tabs in step with the thumbnail grid. Once scrolling comes to rest, it takes
 * the first visible grid item, walks back to the section header at or above it, and selects that
 * section's tab. It then records a drag tracking event carrying the grid's vertical scroll offset.
 * Nothing happens while the activity's scrollSyncSuppressed flag is set.
 */
package com.valtalia.enews.reader.issue_overview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class ThumbnailScrollListener extends RecyclerView.OnScrollListener {

    private final IssueOverviewActivity activity;

    public ThumbnailScrollListener(IssueOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!activity.scrollSyncSuppressed) {

                // isScrolling is raised around the tab selection, so TabSelectionHandler does not
                // scroll the grid back to the start of the section.
                activity.isScrolling = true;

                int selectedItemPos = ((GridLayoutManager) activity.thumbnailRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                IssueOverviewItemAdapter adapter = (IssueOverviewItemAdapter) activity.thumbnailRecyclerView.getAdapter();

                ThumbnailItem selectedItem = adapter.getItemAtPos(selectedItemPos);

                // A page item is replaced by the nearest header at or above it. For example, with
                // headers at positions 0 and 5 and the first visible position at 7, the header at
                // 5 is used.
                if (selectedItem.getType().ordinal() != IssueOverviewItemAdapter.ItemType.SECTION.ordinal())
                    selectedItem = adapter.getParentSectionOfItemAtPos(selectedItemPos);

                LogInstrumentation.d("com.valtalia.enews.reader.issue_overview.IssueOverviewActivity", "Item pos : " + Long.toString(selectedItem.getSectionPos()));

                // The header's sectionPos is used directly as the index of the tab to select.
                activity.thumbnailViewSectionTab.selectTabByPos(selectedItem.getSectionPos());

                activity.isScrolling = false;

                // The event is recorded only after the tab sync and only on idle states that are
                // not suppressed.
                IssueOverviewActivity.trackEvent(activity, CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView, CCIEventActionEnum.CCIEventActionEmbedKitIssueOverviewDragView, activity.thumbnailRecyclerView.computeVerticalScrollOffset());
            }
        }
    }
}
