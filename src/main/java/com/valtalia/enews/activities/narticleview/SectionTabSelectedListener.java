/*
 * Responds to a chosen section tab by moving the article list pager to that tab's page and
 * publishing a section navigation event through Notifier. The event bundles environment details,
 * issue information and the issue's current page. It works with PagerTabSyncListener through two
 * fragment flags. pendingSelect makes this listener skip selections that the pager caused.
 * listReady, held true around the pager move, stops the pager listener from selecting the tab
 * again.
 */
package com.valtalia.enews.activities.narticleview;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCISectionEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.EventPageInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.util.SystemInformationUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.Map;

public final class SectionTabSelectedListener implements TabLayout.OnTabSelectedListener {
    
    public final NewArticleListFragment fragment;
    
    public SectionTabSelectedListener(NewArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selection came from PagerTabSyncListener, which has already moved the pager, so it
        // is neither moved again nor reported as navigation.
        if (fragment.pendingSelect) {
            return;
        }
        // setCurrentItem can call onPageSelected on PagerTabSyncListener, which returns early
        // while this flag is true.
        fragment.listReady = true;
        fragment.articleListPagerView.setCurrentItem(tab.getPosition());
        CCIEventContextEnum ctx = CCIEventContextEnum.CCIEventContextEmbedKitArticleListView;
        CCIEventActionEnum action = CCIEventActionEnum.CCIEventActionEmbedKitSectionNavigation;
        Page currentPage = fragment.issue.getCurrentPage();
        EventPageInformation pageInfo;
        if (currentPage != null) {
            pageInfo = new EventPageInformation(
                    currentPage.getSectionName(),
                    currentPage.getLayoutDesk(),
                    currentPage.getId(), currentPage.getPageNo(),
                    currentPage.getName());
        } else {
            // Without a current page, every page field is an empty string, and the event's section
            // name below is empty too.
            pageInfo = new EventPageInformation("", "", "", "", "");
        }
        Map map = Collections.emptyMap();
        // A fixed -1 is sent, outside the 0-to-1 fraction that ArticleListScrollListener reports,
        // because tab navigation measures no progress.
        float sectionProgress = -1;
        CCISectionEvent cciPageEvent = new CCISectionEvent(ctx,
                action,
                currentPage != null ? currentPage.getSectionName() : "",
                sectionProgress,
                map,
                SystemInformationUtil.getEnvironmentInformation(fragment.requireContext()),
                new EventIssueInformation(fragment.issue.getPublicationName(),
                        fragment.issue.getIssueName(),
                        fragment.issue.getZoneCont(),
                        fragment.issue.getEditionCont(),
                        fragment.issue.getDate(),
                        fragment.issue.getDataState().getCCIObjectsJsonUrl(),
                        fragment.issue.getId(),
                        fragment.issue.getId(),
                        fragment.issue.getIssueInternalId()),
                pageInfo);
        Notifier.sectionNavigated(cciPageEvent);
        // Reset after the event, so later pager swipes sync the tabs again.
        fragment.listReady = false;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
