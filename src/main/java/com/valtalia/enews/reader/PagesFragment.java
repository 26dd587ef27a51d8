/*
 * Shows an issue's pages in a horizontal pager with section tabs. setupViews must run after pager,
 * indicator and pageViewSectionTab are assigned. It builds a PhysicalIssue for the current
 * orientation, wires the adapter, listeners and tabs, jumps to the issue's current page, and
 * registers for download notices, which onDestroyView removes. Indexes are translated through
 * PageViewIndexCalculationUtil for non-digital issues in landscape, in both directions: to a
 * landscape index before moving the pager, and back to a portrait page index when a pager index is
 * reported. The two skip flags are raised only while the fragment itself moves the pager or the
 * tabs.
 */
package com.valtalia.enews.reader;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.bookmark.repo.BookmarkRepository;
import com.valtalia.enews.activities.archive.BookmarkHelper;
import com.valtalia.enews.activities.pageview.NavigationHistoryController;
import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil;
import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.activities.pageview.digital.HorizontalPageViewPagerAdapter;
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;
import com.valtalia.enews.cropper.CropActivity;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIPageEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.EventPageInformation;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.events.notification.PageDownloadedListener;
import com.valtalia.enews.manager.CCIPageViewSectionManager;
import com.valtalia.enews.model.Bookmark;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.SystemInformationUtil;
import com.valtalia.lib.enews.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The reader's page view: the issue's spans in a pager, a tab per section, and the menu that
 * bookmarks, shares and crops the page shown, fits it to the width and goes back in the page
 * history.
 */
public abstract class PagesFragment extends Fragment implements PagesContainer, PageDownloadedListener, FileDownloadedListener {

    public final String TAG = "PagesFragment";

    /**
     * These views must be set before setupViews, which uses them at once.
     */
    public NonInterceptingViewPager pager;
    public ViewGroup pageViewWrapper;
    public UnderlinePageIndicator indicator;
    public SectionTabLayout pageViewSectionTab;

    public Issue issue;
    public PhysicalIssue physicalIssue;
    public HorizontalPageViewPagerAdapter pagerAdapter;
    public BookmarkRepository bookmarkRepository;
    public MenuItem mAddBookmarkMenuItem;
    public MenuItem mNavigationHistoryBackButton;
    /**
     * True only while updatePager moves the pager itself.
     */
    public boolean skipOnPageSelectedListener = false;
    /**
     * True only while selectSectionTabForCurrentPage selects a tab itself.
     */
    public boolean skipOnTabSelectedListener = false;
    /**
     * When false, page changes in selectSectionTabForCurrentPage send no page-view event.
     */
    public boolean analyticOnPageChangeAllowed = true;

    public void setupViews() {
        String issueId = PagesFragment_Args.fromBundle(requireArguments()).getIssueId();
        issue = IssueManager.getInstance().get(issueId);
        bookmarkRepository = new BookmarkRepository(requireContext());
        setHasOptionsMenu(true);
        // Built for the orientation current at setup time.
        physicalIssue = new PhysicalIssue(issue, getResources().getConfiguration().orientation, false);
        pagerAdapter = new HorizontalPageViewPagerAdapter(getChildFragmentManager(), physicalIssue, null);
        pagerAdapter.setOrientationInfo(getResources().getConfiguration().orientation);
        pager.setAdapter(pagerAdapter);
        // Keeps three spans on each side of the shown one alive.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new PageChangeListener(this));
        indicator.setViewPager(pager);
        // Tabs come from the section names in page order, so a tab's position is the group
        // position that getGroupPosByPageId returns.
        pageViewSectionTab.createSectionTabsWithGroups(CCIPageViewSectionManager.INSTANCE.getGroupNames(issue));
        pageViewSectionTab.addOnTabSelectedListener(new TabSelectedListener(this));
        // An issue with no current page opens at the pager's first item.
        if (issue.getCurrentPage() != null) {
            updatePager(issue.getCurrentPage().getIndex());
        }
        // Registered here and removed in onDestroyView.
        Notifier.addPageDownloadedListener(this);
        Notifier.addFileDownloadListener(this);
    }

    @Override
    public void onDestroyView() {
        Notifier.removePageDownloadedListener(this);
        Notifier.removeFileDownloadListener(this);
        super.onDestroyView();
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mAddBookmarkMenuItem = menu.findItem(R.id.addBookmark);
        mNavigationHistoryBackButton = menu.findItem(R.id.backButton);
        updateBookmarkIcon();
    }

    // region menu
    public void toggleScrubberSelected() {
        if (getActivity() instanceof IReaderView) {
            ((IReaderView) getActivity()).toggleScrubberAndMenubar();
        }
    }

    /** Adds the page shown to the bookmarks, or removes it when it is there. */
    public void addBookmarkSelected() {
        BookmarkData bookmark = pagerAdapter.prepareBookmarkData();
        // Mode 1 when the page is already bookmarked, 0 otherwise. The pager serves as the clicked
        // view.
        int mode = BookmarkHelper.checkIfAlreadyBookmarked(bookmarkRepository, bookmark.getRefId()) ? 1 : 0;
        new BookmarkToggleListener(this, bookmark, mode).onClick(pager);
    }

    public void toggleFitToWidthMenuSelected() {
        pagerAdapter.toggleFitToWidth();
    }

    public void contentShareSelected() {
        // Builds the page image URIs on an io thread and shares them all at once. Errors are
        // dropped silently.
        Observable.fromCallable(new PageImageUriTask(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uris -> {
                    Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share.setType("image/*");
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (java.util.ArrayList) uris);
                    startActivity(Intent.createChooser(share, null));
                }, error -> { });
    }

    public void cropPageImageSelected() {
        Intent cropping = new Intent(requireContext(), CropActivity.class);
        // The task's result is turned into a String and handed to the observer together with the
        // crop intent.
        Observable.fromCallable(new PageImageUriTask(this, 1))
                .map(String::valueOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CropPageImageObserver(cropping, this));
    }

    public void backButtonSelected() {
        // The history lives on the shared IssueManager instance, which the cast expects to be that
        // class.
        NavigationHistoryController controller = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        if (controller.hasHistory()) {
            int destinationPage = controller.getLastHistory();
            // For a non-digital issue in landscape, the history index is converted to a landscape
            // index before moving the pager, as showFirstPageForSelectedSection does.
            if (!issue.isDigital() && !isPortrait()) {
                destinationPage = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, destinationPage);
            }
            updatePager(destinationPage);
        }
        // The back button stays visible only while history remains.
        if (mNavigationHistoryBackButton != null) {
            mNavigationHistoryBackButton.setVisible(controller.hasHistory());
        }
    }
    // endregion

    /** Writes a snapshot of the page shown to images/snapshot_image.png and gives its file URI. */
    public String populatePageImageUri() {
        // Each call overwrites the same file. The quality 100 makes no difference for lossless
        // PNG.
        Bitmap bmp = pagerAdapter.getPageSnapShot();
        File path = FileManager.getInstance().getFile("images");
        try {
            path.mkdirs();
            File image = new File(path, "snapshot_image.png");
            try (FileOutputStream outputStream = new FileOutputStream(image)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
            // Returns null if the folder or the file cannot be written.
            return "file://" + image.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public void updateBookmarkIcon() {
        // Does nothing before the menu or adapter exist, or while the issue has no current page.
        if (mAddBookmarkMenuItem == null || pagerAdapter == null || issue.getCurrentPage() == null) {
            return;
        }
        boolean bookmarked = BookmarkHelper.checkIfAlreadyBookmarked(bookmarkRepository, issue.getCurrentPage().getId());
        mAddBookmarkMenuItem.setIcon(ContextCompat.getDrawable(requireActivity(),
                bookmarked ? R.drawable.article_top_filled_bookmark : R.drawable.article_top_menu_add_bookmark));
    }

    public void setAnalyticOnPageChangeAllowed(boolean allowed) {
        analyticOnPageChangeAllowed = allowed;
    }

    /** Selects the tab of the section that holds the page at the pager's index. */
    public void selectSectionTabForCurrentPage(int index) {
        // Turns the pager index back into a portrait page index for a non-digital issue in
        // landscape; otherwise the index is used as it is.
        int pageIndex = !issue.isDigital() && !isPortrait()
                ? PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, index) : index;
        Page page = issue.getPages().get(pageIndex);
        // Sets the current page first, so that the bookmark icon and the event below use the new
        // page.
        issue.setCurrentPage(page);
        int sectionPos = CCIPageViewSectionManager.INSTANCE.getGroupPosByPageId(issue, page.getId());
        if (sectionPos != -1) {
            // The flag stays raised only for this one programmatic selection.
            skipOnTabSelectedListener = true;
            pageViewSectionTab.selectTabByPos(sectionPos);
            skipOnTabSelectedListener = false;
        }
        updateBookmarkIcon();
        if (analyticOnPageChangeAllowed) {
            reportSectionEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView);
        }
    }

    public void showFirstPageForSelectedSection(int position) {
        // A position outside the sections gives no page id, and then nothing moves.
        String firstPageId = CCIPageViewSectionManager.INSTANCE.getFirstPageIdByGroupPosition(issue, position);
        Page page = issue.getPageById(firstPageId);
        if (page != null) {
            // Records the page being left in the history before jumping.
            updatePageNavigationHistoryItem();
            int pageIndex = page.getIndex();
            if (!issue.isDigital() && !isPortrait()) {
                pageIndex = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, pageIndex);
            }
            updatePager(pageIndex);
        }
    }

    public void reportSectionEvent(CCIEventContextEnum context, CCIEventActionEnum action) {
        Page page = issue.getCurrentPage();
        // With no current page, the event carries empty page fields.
        EventPageInformation pageInformation = page != null
                ? new EventPageInformation(page.getSectionName(), page.getLayoutDesk(), page.getId(), page.getPageNo(), page.getName())
                : new EventPageInformation("", "", "", "", "");
        Notifier.pageViewed(new CCIPageEvent(context, action, pageInformation.mPage, -1F, Collections.emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(requireContext()),
                new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(),
                        issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId()),
                pageInformation));
    }

    /** Reloads every place in the pager that shows the page at pageIndex. */
    public void loadPage(int pageIndex) {
        // A page can sit at several places in the pager; each of them is reloaded.
        for (Coordinates coordinates : physicalIssue.getAllPhysicalCoordinatesForPageIndex(pageIndex, isPortrait())) {
            pagerAdapter.reloadPage(coordinates);
        }
    }

    @Override
    public void pageDownloaded(String downloadedIssueId, int pageIndex) {
        // Ignores other issues and a detached fragment, and reloads on the UI thread.
        if (issue.getId().equals(downloadedIssueId) && getActivity() != null) {
            getActivity().runOnUiThread(() -> new ReloadPageListener(this, pageIndex).invoke(downloadedIssueId));
        }
    }

    @Override
    public void fileDownloaded(String downloadedIssueId, String downloadedFile) {
        if (!issue.getId().equals(downloadedIssueId) || getActivity() == null) {
            return;
        }
        // Only the first page whose thumbnail is the downloaded file gets reloaded.
        for (Page page : issue.getPages()) {
            if (downloadedFile.equals(page.getThumbnail())) {
                int pageIndex = page.getIndex();
                getActivity().runOnUiThread(() -> new ReloadPageListener(this, pageIndex).invoke(downloadedIssueId));
                return;
            }
        }
    }

    // region PagesContainer
    @Override
    public boolean needToInterceptTouchEvents(MotionEvent event) {
        // Asks for interception only when the adapter cannot scroll within the page.
        return !pagerAdapter.canDoInnerScroll();
    }

    @Override
    public void updatePageNavigationHistoryItem() {
        NavigationHistoryController controller = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        controller.updateNavigationHistory();
        if (mNavigationHistoryBackButton != null) {
            mNavigationHistoryBackButton.setVisible(controller.hasHistory());
        }
    }

    @Override
    public void notifyPagesChanged() {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePager(int pageIndex) {
        // Raises the flag for the duration of this move only, so page changes made by the fragment
        // itself can be told apart from the user's.
        skipOnPageSelectedListener = true;
        updatePagerWihoutSkipPageSelected(pageIndex);
        skipOnPageSelectedListener = false;
    }

    @Override
    public void updatePagerWihoutSkipPageSelected(int pageIndex) {
        Coordinates coords = physicalIssue.getPhysicalCoordinatesForPageIndex(pageIndex, isPortrait());
        // Changes the pager item only when the horizontal position differs. The adapter always
        // receives the full coordinates.
        if (coords.horizontal != pager.getCurrentItem()) {
            pager.setCurrentItem(coords.horizontal);
        }
        pagerAdapter.updatePager(coords);
    }

    @Override
    public void notifyAnalyticsServiceForPageView() {
        pagerAdapter.notifyAnalyticsServiceForPageView();
    }

    @Override
    public PhysicalIssue getPhysicalIssueFromContainer() {
        return physicalIssue;
    }

    @Override
    public void logicalPageSelected(int verticalIndex) {
    }

    @Override
    public void setBookmarkMenuItemEnable(boolean enable) {
        if (mAddBookmarkMenuItem != null) {
            mAddBookmarkMenuItem.setVisible(enable);
        }
    }

    @Override
    public boolean isSinglePageViewMode() {
        return physicalIssue.isSinglePageViewMode();
    }
    // endregion
}
