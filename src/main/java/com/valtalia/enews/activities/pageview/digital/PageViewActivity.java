/*
 * Shows an issue's pages in a horizontal pager and picks, at launch, which concrete subclass to
 * open from the issue's digital flag, its orientation and a settings switch. furtherSetup wraps
 * the issue and the current screen orientation in a PhysicalIssue, hands that to the pager
 * adapter, and wires the page-change listeners, the location indicator and, for non-digital issues
 * only, the floating buttons and the section tab bar. Every logical page index sent to
 * updatePager, updatePagerWihoutSkipPageSelected or reloadPage is turned into physical coordinates
 * by the PhysicalIssue before it reaches the pager and adapter. pagesChangedInProgress and
 * isSectionSelectionInProgress are true only while a programmatic pager or tab change runs. Static
 * accessors hand the activity's issue, views and menu items to code outside the class, and the
 * class also toggles bookmarks, reports reading and page events, and writes page snapshots for
 * sharing.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.bookmark.repo.BookmarkRepository;
import com.valtalia.enews.activities.archive.BookmarkHelper;
import com.valtalia.enews.activities.npageview.NewCCIBothOrientationsPageViewActivity_;
import com.valtalia.enews.activities.npageview.NewCCILandscapePageViewActivity_;
import com.valtalia.enews.activities.npageview.NewCCIPortraitPageViewActivity_;
import com.valtalia.enews.activities.npageview.NewLightCCIBothOrientationsPageViewActivity_;
import com.valtalia.enews.activities.pageview.AbstractPageViewActivity;
import com.valtalia.enews.activities.pageview.NavigationHistoryController;
import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil;
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica.ReplicaThumbnailNavigationBarView;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIIssueEvent;
import com.valtalia.enews.events.CCIPageEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.EventPageInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.manager.CCIPageManager;
import com.valtalia.enews.manager.CCIPageViewSectionManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueOrientation;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.SystemInformationUtil;
import com.valtalia.lib.enews.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@Instrumented
@EActivity
public abstract class PageViewActivity extends AbstractPageViewActivity {

	/**
	 * Built in furtherSetup from the issue and the orientation at that moment, so it is null
	 * before furtherSetup runs. It maps logical page indices to the physical coordinates the pager
	 * uses.
	 */
	public PhysicalIssue physicalIssue;
    /**
     * Created in furtherSetup around the same PhysicalIssue, so it is also null until then.
     */
    public HorizontalPageViewPagerAdapter pagerAdapter;

    /**
     * Made visible and filled with section groups only for non-digital issues.
     */
    @ViewById protected SectionTabLayout pageViewSectionTab;


    @ViewById protected View actionbarGestureDetector;
    /**
     * Used only when the location indicator setting is on and the issue spans more than one
     * physical position. Otherwise it is hidden, and it may be null when the layout has no such
     * view.
     */
    @ViewById protected UnderlinePageIndicator indicator;
    /**
     * Set around notifyDataSetChanged and setCurrentItem calls made by this class.
     */
    public boolean pagesChangedInProgress = false;
    public boolean isPageSelectionSuppressed = false;
    /**
     * True only for the span of selectTabByPos in selectSectionTabForPage.
     */
    public boolean isSectionSelectionInProgress = false;
    /**
     * Created in onCreate only if nothing has set it before.
     */
    public BookmarkRepository bookmarkRepository;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * CLEAR_TOP together with SINGLE_TOP finishes any activities above an existing instance and
     * reuses that instance through onNewIntent instead of creating a new one.
     */
    public static void start(Issue issue, Activity callerActivity, String parentActivity) {
        start(issue, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, callerActivity, parentActivity);
    }

    /**
     * SINGLE_TOP alone reuses an instance only when it is already on top, and leaves the rest of
     * the back stack untouched.
     */
    public static void open(Issue issue, Activity callerActivity, String parentActivity) {
        start(issue, Intent.FLAG_ACTIVITY_SINGLE_TOP, callerActivity, parentActivity);
    }


    /**
     * A digital landscape issue opens the landscape screen and a digital portrait issue opens the
     * portrait screen. Every other issue, whether non-digital or digital with any other
     * orientation, opens a both-orientations screen; the single-row scrubber setting chooses
     * between the full variant and the light variant. Each branch passes the same flags, the issue
     * id and the parent activity name.
     */
    public static void start(Issue issue, int intentFlags, Activity callerActivity, String parentActivity) {
        if (issue.isDigital() && issue.getOrientation() == IssueOrientation.LANDSCAPE) {
            NewCCILandscapePageViewActivity_
                    .intent(callerActivity)
                    .flags(intentFlags)
                    .issueId(issue.getId())
                    .parentActivity(parentActivity)
                    .start();
        }else if (issue.isDigital() && issue.getOrientation() == IssueOrientation.PORTRAIT){
            NewCCIPortraitPageViewActivity_
                    .intent(callerActivity)
                    .flags(intentFlags)
                    .issueId(issue.getId())
                    .parentActivity(parentActivity)
                    .start();
        } else {
			if( CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled() ) {
				NewCCIBothOrientationsPageViewActivity_
					.intent(callerActivity)
					.flags(intentFlags)
					.issueId(issue.getId())
					.parentActivity(parentActivity)
					.start();
			} else {
				NewLightCCIBothOrientationsPageViewActivity_
					.intent(callerActivity)
					.flags(intentFlags)
					.issueId(issue.getId())
					.parentActivity(parentActivity)
					.start();
			}
        }
    }

    /**
     * Order matters here: the PhysicalIssue must exist before the adapter that takes it, and the
     * adapter must exist before it is set on the pager.
     */
    @Override
    public void furtherSetup() {
        physicalIssue = new PhysicalIssue(issue, getResources().getConfiguration().orientation, false);
        pagerAdapter = new HorizontalPageViewPagerAdapter(getSupportFragmentManager(), physicalIssue, getThumbnailPageViewController());

        pagerAdapter.setOrientationInfo(getResources().getConfiguration().orientation);
        pager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so short moves do not rebuild
        // their fragments.
        pager.setOffscreenPageLimit(3);

        Page currentPage = issue.getCurrentPage();
        if (currentPage != null) {
            // The fit-to-width menu is offered only when the current page has a PDF or a
            // fit-to-width script is present. With no current page, the menu is left as it was.
            showFitToWidthMenu(currentPage.hasPdf() || hasFitToWidthScript);
        }

        PageChangeListener pageChangeListener = new PageChangeListener(this);

		// When the indicator is used, the PageChangeListener is attached through the indicator. In
		// the other branch it is added straight to the pager, so exactly one of these two paths
		// receives it.
		if( CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDigitalLocationIndicatorEnabled()
				&& physicalIssue.getPhysicalSpanCount( isPortrait() ) > 1 ) {
			indicator.setViewPager(pager);
			indicator.setOnPageChangeListener( pageChangeListener );
			indicator.setVisibility(View.VISIBLE);
		} else {
			// The indicator view can be absent from the layout, hence the null check before hiding
			// it.
			if( indicator != null ) {
				indicator.setVisibility( View.GONE );
			}

			pager.addOnPageChangeListener( pageChangeListener );
		}

        // Stops the view framework from saving and restoring the pager's own position across
        // recreation.
        pager.setSaveEnabled( false );

		// Both the scrubber and the action bar flags must be set, and the issue's settings must
		// ask for the top menu at opening, before both bars are shown.
		if( mIsScrubberShowing && mIsActionbarShowing && CCISettingsManager.INSTANCE
				.getCCIEmbedKitIssueSettings( this, issue ).isShowTopMenuAtOpening() ) {
			showScrubberAndMenubar();
		}

        // Floating buttons and section tabs exist only for non-digital issues. onDestroy uses the
        // same test to decide whether to clear the tab listeners.
        if (!issue.isDigital()) {
            FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById( R.id.floating_root_button );

            floatingActionButton.setVisibility(View.VISIBLE);
            floatingActionButton.setOnClickListener(new FloatingButtonClickListener(this, floatingActionButton));
            // The root button's tag records whether it is collapsed. When it is, the sub-buttons
            // are hidden to match, the same state collapseFloatingButton produces.
            if (getString(R.string.floating_button_collapsed).equals(floatingActionButton.getTag())) {
                updateFloatingButtonsVisibility(true);
            }

            FloatingActionButton scrubberButton = (FloatingActionButton) findViewById(R.id.floating_thumbnail_scrubber);
            FloatingActionButton articleListButton = (FloatingActionButton) findViewById(R.id.floating_article_list);
            FloatingActionButton pageViewButton = (FloatingActionButton) findViewById(R.id.floating_thumbnail);
            FloatingActionButton currentPageViewButton = (FloatingActionButton) findViewById(R.id.floating_page_view);

            // Disabled because it stands for the page view already on screen.
            currentPageViewButton.setEnabled(false);
            scrubberButton.setOnClickListener(new ScrubberToggleListener(this));
            pageViewButton.setOnClickListener(new OverviewClickListener(this));
            articleListButton.setOnClickListener(new ArticleListClickListener(this));

            pageViewSectionTab.setVisibility(View.VISIBLE);
            pageViewSectionTab.createSectionTabsWithGroups(CCIPageViewSectionManager.INSTANCE.getGroupNames(issue));
            // This second page listener runs alongside the PageChangeListener. Tab listeners are
            // cleared first, so a repeated setup never leaves two TabSelectionListeners attached.
            pager.addOnPageChangeListener(new PageSelectedListener(this));
            pageViewSectionTab.clearOnTabSelectedListeners();
            pageViewSectionTab.addOnTabSelectedListener(new TabSelectionListener(this));
        }
    }

    /**
     * Toggles a bookmark for the data the adapter prepares. Whether one exists is decided only by
     * its refId. The menu item stays disabled during the repository work, and the snackbar's
     * action gets the original bookmark data plus a different mode value in each branch.
     */
    @Override
    public void generateBookmark() {
        mAddBookmarkMenuItem.setEnabled(false);
        BookmarkData bookmarkData = pagerAdapter.prepareBookmarkData();
        if (BookmarkHelper.checkIfAlreadyBookmarked(bookmarkRepository, bookmarkData.getRefId())) {
            // Already bookmarked: remove it and offer to restore it
            BookmarkData savedBookmarkData = BookmarkHelper.getBookmarkData(bookmarkRepository, bookmarkData.getRefId());
            // Throws a NullPointerException at once if the repository reports the refId as
            // bookmarked but returns no stored data for it.
            Objects.requireNonNull(savedBookmarkData);
            BookmarkHelper.deleteBookmark(bookmarkRepository, savedBookmarkData);
            Snackbar.make(pager, getString(R.string.text_bookmark_removed), Snackbar.LENGTH_SHORT)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action_text_color))
                    .setAction(getString(R.string.text_undo), new BookmarkClickListener2(this, bookmarkData, 0))
                    .show();
        } else {
            BookmarkHelper.saveBookmarkData(bookmarkRepository, bookmarkData);
            Snackbar.make(pager, getString(R.string.text_bookmark_added), Snackbar.LENGTH_SHORT)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action_text_color))
                    .setAction(getString(R.string.text_delete), new BookmarkClickListener2(this, bookmarkData, 1))
                    .show();
        }
        mAddBookmarkMenuItem.setEnabled(true);
    }

    /**
     * Sets the plus icon and the collapsed tag that furtherSetup reads, then hides the
     * sub-buttons.
     */
    public static void collapseFloatingButton(PageViewActivity pageViewActivity, FloatingActionButton floatingActionButton) {
        floatingActionButton.setImageDrawable(ContextCompat.getDrawable(pageViewActivity.getContext(), R.drawable.ic_plus));
        floatingActionButton.setTag(pageViewActivity.getString(R.string.floating_button_collapsed));
        pageViewActivity.updateFloatingButtonsVisibility(true);
    }

    /**
     * When collapsed, all four sub-buttons are hidden. When expanded, the scrubber, pages and
     * current-page buttons are shown, and the article list button is shown only if mHasArticleList
     * is set.
     */
    public final void updateFloatingButtonsVisibility(boolean isCollapsed) {
        View scrubberButton = findViewById(R.id.floating_thumbnail_scrubber);
        View articleListButton = findViewById(R.id.floating_article_list);
        View pagesButton = findViewById(R.id.floating_thumbnail);
        View currentPageButton = findViewById(R.id.floating_page_view);

        scrubberButton.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
        // For example, expanded with no article list leaves three buttons visible and the article
        // list button gone.
        articleListButton.setVisibility(mHasArticleList && !isCollapsed ? View.VISIBLE : View.GONE);
        pagesButton.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
        currentPageButton.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public PhysicalIssue getPhysicalIssueFromContainer() { return physicalIssue; }

    /**
     * Returns a new bar on every call: the digital kind for digital issues and the replica kind
     * for all others.
     */
    @Override
    public ThumbnailNavigationBar getThumbnailNavigationBar() {
        if (issue.isDigital()) {
            return new DigitalThumbnailNavigationBarView(issue, this, getThumbnailPageViewController());
        }

        return new ReplicaThumbnailNavigationBarView(issue, this, getThumbnailPageViewController());
    }

    /**
     * Converts the landscape index to the portrait index of its first page. If that page fills the
     * whole landscape sheet, only its own resources are needed; otherwise it and the page at
     * portrait index plus one must both have resources.
     */
    public boolean hasResourcesForLandscapePage(int index) {
        int portraitPageIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, index);
        Page page = issue.getPages().get(portraitPageIndex);
        if (PageViewIndexCalculationUtil.fillsWholeLandscapeSheet(issue, page)) {
            return issue.hasResourcesForPage(page);
        }
        Page secondPage = issue.getPages().get((portraitPageIndex + 1));
        return issue.hasResourcesForPage(page) && issue.hasResourcesForPage(secondPage);
    }

    /**
     * The meaning of index depends on the mode. In landscape it is a landscape index converted to
     * a portrait page. In portrait for a non-digital issue it is a page index used directly. In
     * portrait for a digital issue it is ignored and the issue's current page is used instead.
     * Interstitial pages leave the tab unchanged.
     */
    public static void selectSectionTabForPage(PageViewActivity pageViewActivity, int index) {

        Page currentPage = getCurrentIssue(pageViewActivity).getCurrentPage();

        if(pageViewActivity.isLandscape()){
          int pageIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(getActiveIssue(pageViewActivity),index);
          currentPage = getActiveIssue(pageViewActivity).getPages().get(pageIndex);
        }else if(!pageViewActivity.issue.isDigital()){
          currentPage= getCurrentIssue(pageViewActivity).getPages().get(index);
        }

        if (!pageViewActivity.issue.isInterstitialPage(currentPage)) {
            int sectionPos = CCIPageViewSectionManager.INSTANCE.getGroupPosByPageId(pageViewActivity.issue, currentPage.getId());
            String sectionName = CCIPageViewSectionManager.INSTANCE
                    .getGroupNameByPageId(pageViewActivity.issue, currentPage.getId());
            LogInstrumentation.d(TAG, " Page id : " + currentPage.getId() + " Section pos : " + Integer.toString(sectionPos));
            // A page outside every group falls back to the group already selected. If that is also
            // -1, nothing is selected or recorded.
            if (sectionPos == -1) {
                sectionPos = CCIPageViewSectionManager.INSTANCE.getSelectedGroupPos();
                LogInstrumentation.d(TAG, " Page id : " + currentPage.getId() + " Selected group pos: " + Integer.toString(sectionPos));
            }

            if (sectionPos != -1) {
                pageViewActivity.isSectionSelectionInProgress = true;

                // A page with real articles records the first article of its section. A page
                // without them records the group position and page index instead. A page with real
                // articles but no article model or group records nothing, though its tab is still
                // selected.
                if (CCIPageManager.INSTANCE.pageHasRealArticles(currentPage)
						&& pageViewActivity.issue.getCCIArticleJsonModel() != null
						&& pageViewActivity.issue.getCCIArticleJsonModel()
							.getArticlesInGroupByGroupName( sectionName ) != null ) {

                    Article article = pageViewActivity.issue
							.getCCIArticleJsonModel().getArticlesInGroupByGroupName( sectionName ).get( 0 );
                    CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());
                } else if (!CCIPageManager.INSTANCE.pageHasRealArticles(currentPage)) {
                    CCIPageViewSectionManager
                            .INSTANCE.setLastSelectedInfo( pageViewActivity.issue,sectionPos, currentPage.getIndex());
                    CCIArticleManager.INSTANCE.setLastSelectedArticleInfo( sectionPos, 0);
                }
                pageViewActivity.pageViewSectionTab.selectTabByPos(sectionPos);
                pageViewActivity.isSectionSelectionInProgress = false;
            }
        } else {
            LogInstrumentation.d(TAG, "Interstitials page with id : " + currentPage.getId());
        }
    }

    /**
     * Sends one reading event with -1F and an empty map as the value arguments. The issue id is
     * passed twice, once as the asset id and once as the issue id.
     */
    @Override
    public void reportEvent( Issue issue, CCIEventContextEnum context, CCIEventActionEnum action) {
        Notifier.readingEventOccurred(new CCIIssueEvent(
                context,
                action,
                issue.getIssueName(),
                -1F,
                Collections.emptyMap(),
                SystemInformationUtil.getEnvironmentInformation( getBaseContext() ),
			    new EventIssueInformation(issue.getPublicationName(),
                issue.getIssueName(),
                issue.getZoneCont(),
                issue.getEditionCont(),
				issue.getDate(),
				issue.getDataState().getCCIObjectsJsonUrl(),
				issue.getId(),
				issue.getId(), //For the Pageview assetId and issueId will be same.
				issue.getIssueInternalId())));
    }

    /**
     * Page details come from the issue's current page. With no current page, five empty strings
     * are used, so an event is still sent.
     */
    @Override
    public void reportEvent(CCIEventContextEnum context, CCIEventActionEnum action) {
        Page currentPage = issue.getCurrentPage();
        EventPageInformation eventPageInformation;

        if (currentPage != null) {
            eventPageInformation = new EventPageInformation(
                    currentPage.getSectionName(),
                    currentPage.getLayoutDesk(),
                    currentPage.getId(),
                    currentPage.getPageNo(),
                    currentPage.getName());
        } else {
            eventPageInformation = new EventPageInformation("", "", "", "", "");
        }

        Notifier.pageViewed(new CCIPageEvent(
                context,
                action,
                eventPageInformation.mPage,
                -1F,
                Collections.emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(getContext()),
                new EventIssueInformation(issue.getPublicationName(),
                        issue.getIssueName(),
                        issue.getZoneCont(),
                        issue.getEditionCont(),
						issue.getDate(),
						issue.getDataState().getCCIObjectsJsonUrl(),
						issue.getId(),
						issue.getId(), //For the Pageview assetId and issueId will be same.
						issue.getIssueInternalId()),
                eventPageInformation));
    }

    /**
     * Only digital issues move the sub-thumbnail selection, and only once the thumbnail bar
     * exists.
     */
    @Override
    public void logicalPageSelected(int pageIndex) {
        if (physicalIssue.getIssue().isDigital()) {
            if (thumbnailNavigationBarView != null) {
                thumbnailNavigationBarView.selectSubThumbnail(pageIndex);
            }
        }
    }

    @Override
    public void notifyAnalyticsServiceForPageView() {
        pagerAdapter.notifyAnalyticsServiceForPageView();
    }

    /**
     * Scans the issue's pages for the first page id of the group at position. If none matches,
     * pageIndex stays -1 and nothing happens. Otherwise the navigation history is updated before
     * the pager moves to the page.
     */
    public static void goToSectionPage(PageViewActivity pageViewActivity, int position) {

        String firstPageId = CCIPageViewSectionManager.INSTANCE.getFirstPageIdByGroupPosition(pageViewActivity.issue, position);
        int pageIndex = -1;
        for (Page page : pageViewActivity.issue.getPages()) {
            if (page.getId().equals(firstPageId)) {
                pageIndex = page.getIndex();
                break;
            }
        }

        if (pageIndex != -1) {
            // Only non-digital issues shown in landscape switch to a landscape index. Digital
            // issues, and any issue in portrait, keep the portrait page index. The converted index
            // is also the one stored by setLastSelectedInfo below.
            if (!pageViewActivity.issue.isDigital() && !pageViewActivity.isPortrait()) {
                pageIndex = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(pageViewActivity.issue, pageIndex);
            }
            Page page = pageViewActivity.issue.getPageById(firstPageId);  // Retrieves the individual page.
            String sectionName = CCIPageViewSectionManager.INSTANCE.getGroupNameByPageId(pageViewActivity.issue, page.getId()); // Retrieves the section name .
            if (CCIPageManager.INSTANCE.pageHasRealArticles(page) && pageViewActivity.issue.getCCIArticleJsonModel() != null) {
                if (pageViewActivity.issue.getCCIArticleJsonModel().getArticles().size() > 0
						&& pageViewActivity.issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName( sectionName ) != null) {
					/*
					** Stores the id of the first article of the section as the last selected article,
					** so that the article list can pre-select it.
					*/
				   Article article = pageViewActivity.issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName( sectionName ).get( 0 );
				   CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());

				}
            } else if (!CCIPageManager.INSTANCE.pageHasRealArticles(page)) {
                CCIPageViewSectionManager.INSTANCE.setLastSelectedInfo( pageViewActivity.issue ,position, pageIndex);
            }

            pageViewActivity.updatePageNavigationHistoryItem();
            pageViewActivity.updatePager(pageIndex);
        }
    }



    /**
     * Raises the flag only for the span of the adapter refresh.
     */
    @Override
    public void notifyPagesChanged() {
        pagesChangedInProgress = true;
        pagerAdapter.notifyDataSetChanged();
        pagesChangedInProgress = false;
    }

    /**
     * Moves the pager only when the target's horizontal position differs from the current item,
     * and then syncs the thumbnail to the matching logical index. The adapter receives the
     * coordinates either way, so it is updated even when the pager stays on the same page.
     */
    @Override
    public void updatePager(int pageIndex) {
        Coordinates coords = physicalIssue.getPhysicalCoordinatesForPageIndex(pageIndex, isPortrait());

        int currentIndex = pager.getCurrentItem();
        if (coords.horizontal != currentIndex) {
            // Listeners that run during setCurrentItem see the flag as true, so they can tell this
            // move apart from a swipe.
            pagesChangedInProgress = true;
            pager.setCurrentItem(coords.horizontal);
            pagesChangedInProgress = false;
            selectThumbnailAt(physicalIssue.getLogicalHorizontalIndex(coords.horizontal));
        }
        pagerAdapter.updatePager(coords);
    }

    /**
     * This getter and several below return the same field under different names, giving code
     * outside the class access to the activity's protected state.
     */
    public static NonInterceptingViewPager getPager(PageViewActivity pageViewActivity) {
        return pageViewActivity.pager;
    }

    public static ViewGroup getPageViewWrapper(PageViewActivity pageViewActivity) {
        return pageViewActivity.pageViewWrapper;
    }

    public static MenuItem getAddBookmarkMenuItem(PageViewActivity pageViewActivity) {
        return pageViewActivity.mAddBookmarkMenuItem;
    }

    /**
     * Same steps as updatePager, except pagesChangedInProgress is never raised, so page listeners
     * treat the move like any other page change.
     */
    @Override
    public void updatePagerWihoutSkipPageSelected(int pageIndex) {
        Coordinates coords = physicalIssue.getPhysicalCoordinatesForPageIndex(pageIndex,isPortrait());
        int currentIndex = pager.getCurrentItem();
        if (coords.horizontal != currentIndex) {
            pager.setCurrentItem(coords.horizontal);
            selectThumbnailAt(physicalIssue.getLogicalHorizontalIndex(coords.horizontal));
        }
        pagerAdapter.updatePager(coords);
    }

    /**
     * The back button on the history menu is shown only while the controller reports history.
     */
    @Override
    public void updatePageNavigationHistoryItem() {
        NavigationHistoryController navigationHistoryController =
                ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        navigationHistoryController.updateNavigationHistory();
        mNavigationHistoryBackButton.setVisible(navigationHistoryController.hasHistory());
    }

    /**
     * Does nothing until a thumbnail bar has been created.
     */
    public final void selectThumbnailAt(int logicalIndex) {
        if (thumbnailNavigationBarView != null) {
            thumbnailNavigationBarView.selectThumbnail(logicalIndex);
        }
    }

    /**
     * Despite its name, this controls the item's visibility. Its enabled state is handled only in
     * generateBookmark.
     */
    @Override
    public void setBookmarkMenuItemEnable(boolean isPageInFocusInSliding) {
        mAddBookmarkMenuItem.setVisible(isPageInFocusInSliding);
    }

    /**
     * Opens the overview with CLEAR_TOP and SINGLE_TOP, passing the same issue id and parent
     * activity this screen received.
     */
    public static void openIssueOverview(PageViewActivity pageViewActivity) {
        IssueOverviewActivity_
                .intent(pageViewActivity)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .issueId(pageViewActivity.issue.getId())
                .parentActivity(pageViewActivity.parentActivity)
                .start();
    }

    public static ViewGroup getWrapperView(PageViewActivity pageViewActivity) {
        return pageViewActivity.pageViewWrapper;
    }

    public static Issue getCurrentIssue(PageViewActivity pageViewActivity) {
        return pageViewActivity.issue;
    }

    public static NonInterceptingViewPager getViewPager(PageViewActivity pageViewActivity) {
        return pageViewActivity.pager;
    }

    public static Issue getFocusedIssue(PageViewActivity pageViewActivity) {
        return pageViewActivity.issue;
    }

    public static SlidingUpPanelLayout getSlidingNavigationView(PageViewActivity pageViewActivity) {
        return pageViewActivity.mSlidingNavigationView;
    }

    public static SlidingUpPanelLayout getSlidingNavigationPanel(PageViewActivity pageViewActivity) {
        return pageViewActivity.mSlidingNavigationView;
    }

    public static SlidingUpPanelLayout getSlidingNavigationLayout(PageViewActivity pageViewActivity) {
        return pageViewActivity.mSlidingNavigationView;
    }

    public static Issue getDisplayedIssue(PageViewActivity pageViewActivity) {
        return pageViewActivity.issue;
    }

    public static MenuItem getBookmarkMenuItem(PageViewActivity pageViewActivity) {
        return pageViewActivity.mAddBookmarkMenuItem;
    }

    public static Issue getLoadedIssue(PageViewActivity pageViewActivity) {
        return pageViewActivity.issue;
    }

    public static Issue getIssueInstance(PageViewActivity pageViewActivity) {
        return pageViewActivity.issue;
    }

    public static Issue getActiveIssue(PageViewActivity pageViewActivity) {
        return pageViewActivity.issue;
    }

    public static boolean isFitToWidthScript(PageViewActivity pageViewActivity) {
        return pageViewActivity.hasFitToWidthScript;
    }

    /**
     * onBackPressed reads this flag to decide whether Back first leaves fullscreen.
     */
    public boolean isFullscreenShowing = false;
    public final WebChromeClient fullscreenWebChromeClient = new CustomViewChromeClient(this);

    /**
     * The receiver registered here for the local "toggleMenuAction" broadcast is unregistered in
     * onDestroy. A repository set before this point is kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the action bar overlay the content instead of pushing it down.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        if (bookmarkRepository == null)
            bookmarkRepository = new BookmarkRepository(getContext());

        LocalBroadcastManager.getInstance(this).registerReceiver(toggleMenuReceiver,
                new IntentFilter("toggleMenuAction"));
    }

    /**
     * Unregisters the receiver and detaches the indicator, pager and tab listeners before
     * super.onDestroy. Tab listeners are cleared only for non-digital issues, the only case where
     * they were added.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(toggleMenuReceiver);
        AnalyticsService.INSTANCE.activityDestroy(this);
        if (indicator != null) {
            indicator.setOnPageChangeListener(null);
        }
        pager.clearOnPageChangeListeners();

        if (!issue.isDigital()) {
            pageViewSectionTab.clearOnTabSelectedListeners();
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The analytics service sees the new intent before the superclass handles it.
        AnalyticsService.INSTANCE.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        // Analytics start comes after super.onStart, and analytics stop in onStop comes before
        // super.onStop.
        super.onStart();
        AnalyticsService.INSTANCE.activityStart(this);
    }

    @Override
    public void onStop() {
        AnalyticsService.INSTANCE.activityStop(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Counts the scrubber as showing when its panel is anchored or expanded. That key is
        // skipped entirely when there is no panel.
        savedInstanceState.putBoolean("mIsActionbarShowing", getSupportActionBar().isShowing());
		if( mSlidingNavigationView != null ) {
			savedInstanceState.putBoolean( "mIsScrubberShowing",
				mSlidingNavigationView.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED
				|| mSlidingNavigationView.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED );
		}
        super.onSaveInstanceState(savedInstanceState);
    }

    //region SharingContent
    @Override
    public String populatePageImageUri() {
        String fileUri = null;
        Bitmap bmp;
        bmp = pagerAdapter.getPageSnapShot();
        final File path = FileManager.getInstance().getFile("images");
        try {
            path.mkdirs();
            final File image = new File(path, "snapshot_image.png");
            FileOutputStream outputStream = new FileOutputStream(image);
            final int quality = 100;
            bmp.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            fileUri = "file://" + image.getAbsolutePath();
        } catch (IOException e) {
            LogInstrumentation.d(TAG, "IOException while trying to write file for sharing: " + e.getMessage());
        }
        return fileUri;
    }
    //endregion

    @Override
    public void onPause() {
        // Before pausing, the window stops taking touches, pending input on the sliding panel is
        // cancelled and the panel is disabled. Any fullscreen custom view is also hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (mSlidingNavigationView != null) {
            mSlidingNavigationView.cancelPendingInputEvents();
            mSlidingNavigationView.setEnabled(false);
        }

        fullscreenWebChromeClient.onHideCustomView();

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While fullscreen content is showing, Back only leaves fullscreen and does not close the
        // screen.
        if( isFullscreenShowing ) {
            fullscreenWebChromeClient.onHideCustomView();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * One logical page can appear at several physical positions, and each of them is reloaded.
     */
    @Override
    public void reloadPage( int index ) {
        for (Coordinates coordinate : physicalIssue.getAllPhysicalCoordinatesForPageIndex( index, isPortrait() )) {
            pagerAdapter.reloadPage(coordinate);
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Broadcasts that arrive for a
     * non-digital issue are ignored.
     */
    public final BroadcastReceiver toggleMenuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast toggles the bars while the issue is digital.
            if (issue.isDigital()) {
                toggleScrubberAndMenubar();
            }
        }
    };
}
