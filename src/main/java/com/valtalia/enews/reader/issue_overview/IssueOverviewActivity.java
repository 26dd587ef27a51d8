/*
 * Shows an issue's pages as a grid of thumbnails grouped under section headers, with a matching
 * row of section tabs, and sends reading events about the issue. A subclass must set issueId and
 * call setCurrentIssue, which loads the issue from IssueManager, and must assign both views before
 * it calls setup. setup builds the item list with thumbnailItems, gives it to the adapter, and
 * attaches the grid layout, the scroll listener and the tab listener, each of which gets this
 * activity. scrollToSection and the trackEvent overloads rely on that setup having run with a
 * loaded issue.
 */
package com.valtalia.enews.reader.issue_overview;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.enews.authentication.AccessControllerActivity;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIIssueEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.enews.util.SystemInformationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The issue overview: every page's thumbnail in a grid under its section's header, with a tab per
 * section. A tap opens the page in the page view.
 */
public abstract class IssueOverviewActivity extends AccessControllerActivity {

    public String issueId;
    public String parentActivity;
    public Issue issue;
    public RecyclerView thumbnailRecyclerView;
    public SectionTabLayout thumbnailViewSectionTab;
    /**
     * Column count handed to the GridLayoutManager. It is read only inside setup, so a change has
     * to happen before setup is called.
     */
    public int sectionSpanSize = 2;
    public boolean isScrolling = false;
    public boolean scrollSyncSuppressed = false;
    public boolean menuCollapsed = true;

    public void setCurrentIssue() {
        issue = IssueManager.getInstance().get(issueId);
    }

    public void setup() {
        // setup leaves the grid without an adapter when no issue was found. scrollToSection would
        // then fail when it reads the item count.
        if (issue == null) {
            return;
        }
        // Thumbnail height is 160 dp converted to pixels, with the fraction dropped. At a density
        // of 2.0 that gives 320 px.
        int thumbnailHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        List<String> sectionNames = new ArrayList<>();
        // thumbnailItems fills sectionNames in the same order that it numbers sectionPos. The tab
        // at index n therefore belongs to the headers that carry sectionPos n.
        ArrayList<ThumbnailItem> items = thumbnailItems(issue, thumbnailHeight, sectionNames);
        IssueOverviewItemAdapter adapter = new IssueOverviewItemAdapter(issue, items, new ThumbnailItemClickListener(this));
        GridLayoutManager layoutManager = new GridLayoutManager(this, sectionSpanSize);
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(this, adapter));
        thumbnailRecyclerView.setLayoutManager(layoutManager);
        thumbnailRecyclerView.setAdapter(adapter);
        thumbnailRecyclerView.addOnScrollListener(new ThumbnailScrollListener(this));
        thumbnailViewSectionTab.createSectionTabsWithGroups(sectionNames);
        thumbnailViewSectionTab.addOnTabSelectedListener(new TabSelectionHandler(this));
    }

    /** Each section's header followed by its pages' thumbnails; the section names go to sectionNames. */
    public static ArrayList<ThumbnailItem> thumbnailItems(Issue issue, int thumbnailHeight, List<String> sectionNames) {
        ArrayList<ThumbnailItem> items = new ArrayList<>();
        // id counts up across headers and pages alike, so each item gets a distinct id. sectionPos
        // counts sections from 0. For example, section A with two pages and section B with one
        // page give A's header id 0 at sectionPos 0, A's pages ids 1 and 2, B's header id 3 at
        // sectionPos 1, and B's page id 4.
        long id = 0;
        int sectionPos = 0;
        for (Map.Entry<String, List<String>> section : issue.getPagesByLayoutDeskCont()) {
            sectionNames.add(section.getKey());
            items.add(ThumbnailItem.newSection(section.getKey(), id++, sectionPos));
            for (String pageId : section.getValue()) {
                // Every page id listed under a section must resolve through getPageById. Its index
                // then picks both the thumbnail file name and the bitmap, scaled to
                // thumbnailHeight.
                int pageIndex = issue.getPageById(pageId).getIndex();
                items.add(ThumbnailItem.newItem(section.getKey(), id++, ThumbnailHelper.getThumbnailFileName(issue, pageIndex),
                        ThumbnailHelper.getThumbnailBitmap(issue, pageIndex, thumbnailHeight), false, pageIndex, sectionPos, false));
            }
            sectionPos++;
        }
        return items;
    }

    public void homeSelected() {
        finish();
    }

    public void setMenuCollapsed(boolean collapsed) {
        menuCollapsed = collapsed;
    }

    /** Scrolls the grid to the header of the section at sectionPos, or to itemPos when it is not -1. */
    public void scrollToSection(int sectionPos, int itemPos) {
        // This cast needs the adapter that setup installed.
        IssueOverviewItemAdapter adapter = (IssueOverviewItemAdapter) thumbnailRecyclerView.getAdapter();
        int position = itemPos;
        // An itemPos of -1 triggers a linear search for the first header whose sectionPos matches.
        // If no header matches, position stays at -1 and the grid does not move.
        if (position == -1) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ThumbnailItem item = adapter.getItemAtPos(i);
                if (item.getType() == IssueOverviewItemAdapter.ItemType.SECTION && item.getSectionPos() == sectionPos) {
                    position = i;
                    break;
                }
            }
        }
        // An offset of 0 puts the target item flush with the top edge of the grid.
        if (position != -1) {
            ((GridLayoutManager) thumbnailRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    public static void trackEventForIssue(Context context, Issue issue, CCIEventContextEnum eventContext, CCIEventActionEnum action) {
        // The value -1F is sent for events that concern the whole issue rather than a counted
        // action.
        trackEvent(context, issue, eventContext, action, -1F);
    }

    /**
     * The int value is widened to float, and the event uses the activity's loaded issue.
     */
    public static void trackEvent(IssueOverviewActivity activity, CCIEventContextEnum eventContext, CCIEventActionEnum action, int value) {
        trackEvent(activity, activity.issue, eventContext, action, value);
    }

    /**
     * Builds a single CCIIssueEvent with an empty map, the device's environment information and
     * the issue's descriptive fields, then passes it to Notifier.readingEventOccurred. The issue's
     * id fills two of EventIssueInformation's arguments.
     */
    private static void trackEvent(Context context, Issue issue, CCIEventContextEnum eventContext, CCIEventActionEnum action, float value) {
        Notifier.readingEventOccurred(new CCIIssueEvent(eventContext, action, issue.getIssueName(), value, Collections.emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(context),
                new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(),
                        issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId())));
    }
}
