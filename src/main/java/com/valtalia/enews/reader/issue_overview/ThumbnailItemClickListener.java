package com.valtalia.enews.reader.issue_overview;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.manager.IssueViewManager;
import com.valtalia.enews.model.DradaVoState;
import com.valtalia.enews.protocol.internal.DradaVoCallback;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;

public final class ThumbnailItemClickListener implements IssueOverviewItemAdapter.ThumbnailItemAdapterListener {

    private final IssueOverviewActivity activity;

    public ThumbnailItemClickListener(IssueOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(ThumbnailItem item, int position) {
        // The click is tracked before the null check, so it is recorded even when no issue is
        // loaded.
        IssueOverviewActivity.trackEvent(activity, CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView, CCIEventActionEnum.CCIEventActionEmbedKitIssueOverviewPageClick, item.getPageIndex());
        int pageIndex = item.getPageIndex();
        // Overview activity may be started even when issue is not available in any
        // way, so here is check if it is ready.
        if (activity.issue != null) {
            if (activity.issue.getDataState().getDownloadState() == DradaVoState.SUSPENDED) {
                // A suspended download is resumed first; the issue is opened once the download has started.
                DradaVoCallback downloadCallback = new DradaVoCallbackHandler(activity, pageIndex);
                // DradaVoCallbackHandler carries pageIndex so the opened issue starts at the
                // clicked page.
                IssueManager.getInstance().resumeDownloading(activity.issue.getId(), downloadCallback);
            } else {
                // The current page must be set before opening so page view starts at the clicked
                // page.
                activity.issue.setCurrentPage(pageIndex);
                String parentActivity = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getHomeActivityActionString();
                IssueViewManager.getInstance().openIssueInPageViewMode(activity.issue, activity, parentActivity, false);
            }
        }
    }
}
