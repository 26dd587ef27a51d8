/*
 * Base activity for the page-reading screen of one issue. It looks up the issue from the intent
 * extra, sets up the toolbar, the optional sliding thumbnail panel and the options menu, and
 * leaves page rendering, the thumbnail bar, the page image URI and analytics to subclasses through
 * abstract methods. Setup runs in a fixed order: afterGettingExtraValues loads the issue and
 * prepares navigation history, onCreate reads the issue's articles, and setup builds the panel and
 * registers the broadcast receiver before calling furtherSetup. The issue's current page and the
 * navigation history controller held by the IssueManager singleton are shared state. For
 * non-digital issues, onPause and onResume convert page indexes between portrait and landscape
 * numbering.
 */
package com.valtalia.enews.activities.pageview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.foundation.layout.SharedHelpers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media2.session.b2;

import app.comparators2.PageJumpRunnable;

import com.valtalia.enews.activities.archive.BookmarkGenerator;
import com.valtalia.enews.activities.articleview.ArticleViewActivity_;
import com.valtalia.enews.activities.narticleview.NewArticlePageActivity_;
import com.valtalia.enews.activities.narticleview.NewArticleViewActivity_;
import com.valtalia.enews.activities.pageview.digital.HorizontalPageViewPagerAdapter;
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.cookiemanager.CookieManagerActivity;
import com.valtalia.enews.cropper.CropActivity;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.events.notification.PageDownloadedListener;
import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.manager.PageSharingManager;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.DradaVoState;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.PagesContainer;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;
import com.valtalia.enews.util.Device;
import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.KillableRunable;
import com.valtalia.lib.enews.R;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.androidannotations.annotations.AfterExtras;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

/**
 * Implements the pages container, download listener, thumbnail container and bookmark generator
 * interfaces, so the reader, the Notifier and the thumbnail bar can call back into this activity.
 */
@EActivity
@Instrumented
public abstract class AbstractPageViewActivity extends CookieManagerActivity implements PagesContainer, PageDownloadedListener,
        FileDownloadedListener, ThumbnailViewContainer, BookmarkGenerator {

    protected static final String TAG = AbstractPageViewActivity.class.getCanonicalName();
    protected boolean mHasArticleList;
    /**
     * Random for each instance and sent as the "token" extra of the broadcast from onCreate, so
     * that broadcast identifies which activity instance sent it.
     */
    public final UUID broadcastToken = UUID.randomUUID();
    protected static final String BROADCAST_ACTION_STRING = "com.valtalia.enews.activities.pageview";
    protected boolean mTopMenuControlsMenu = true;
    /**
     * Both flags are restored in onCreate from saved-state keys of the same names and default to
     * true when there is no saved state.
     */
    protected boolean mIsActionbarShowing = true;
    protected boolean mIsScrubberShowing = true;
    protected MenuItem mAddBookmarkMenuItem;
    @SystemService
    protected LayoutInflater layoutInflater;
    /**
     * Intent action that onOptionsItemSelected launches for Up navigation. When it is null or
     * empty, menu selections reaching that method fall back to onBackPressed.
     */
    @Extra
    protected String parentActivity;
    /**
     * Key used to look up the issue in afterGettingExtraValues and to reset navigation history
     * when it names a different issue.
     */
    @Extra
    protected String issueId;
    @ViewById(resName = "pageview_wrapper")
    protected ViewGroup pageViewWrapper;
    @ViewById(resName = "actionbar_gesture_detector")
    protected View actionBarGestureView;
    @ViewById(resName = "pager")
    protected NonInterceptingViewPager pager;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why showFitToWidthMenu and
     * toggleFitToWidthMenuSelected check it first.
     */
    public MenuItem fitToWidthMenuItem;
    public ActivityTokenReceiver broadcastReceiver;
    /**
     * Assigned in afterGettingExtraValues. Most methods dereference it directly; only the scrubber
     * and menubar show/hide methods guard against null.
     */
    protected Issue issue;
    public ThumbnailPageViewController thumbnailPageViewController;
    protected MenuItem mContentShareMenuItem;
    protected ThumbnailNavigationBar thumbnailNavigationBarView;
    /**
     * Together with hasPdf, decides in onCreateOptionsMenu whether the fit-to-width item is shown:
     * it is shown if either flag is true.
     */
    protected boolean hasFitToWidthScript = false;
    protected boolean hasPdf = false;
    protected MenuItem mNavigationHistoryBackButton;
    /**
     * Created in onCreate on the thread running it, the main thread. onDestroy removes all of its
     * pending callbacks and messages.
     */
    public Handler handler;
    protected SlidingUpPanelLayout mSlidingNavigationView;
    /**
     * Read once in onCreate from the current configuration and never updated in this class. It
     * selects between portrait and landscape page numbering throughout.
     */
    public boolean portrait;
    public FrameLayout progressOverlay;
    /**
     * Set by showArticleView and cleared in onPause, so that pause skips the landscape-to-portrait
     * conversion of the current page exactly once.
     */
    public boolean articleViewOpening = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before anything posts to it and before onDestroy, which calls it without a
        // null check.
        handler = new Handler();
        // Announces this instance on the local action that setup's receiver also listens on, with
        // this instance's token attached.
        final Intent broadcastIntent = new Intent(BROADCAST_ACTION_STRING);
        broadcastIntent.putExtra("token", broadcastToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

        // initialize analytic service
        AnalyticsServiceManager.INSTANCE.initiate();

        // Any orientation other than portrait, including undefined, counts as landscape here.
        portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Paired with the removal in onDestroy so the Notifier stops calling this activity after
        // it is gone.
        Notifier.addPageDownloadedListener(this);

        ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().setOrientation(portrait);

        // Relies on issue already being set by afterGettingExtraValues. A digital issue with 3
        // articles on a phone with the article index enabled gives true, and the same issue on a
        // tablet gives false. A non-digital issue with any articles gives true, and zero articles
        // always gives false.
        mHasArticleList = issue.getArticles().size() > 0 && ((issue.enabledArticleIndex() && !Device.tabletScreenMode(this)) || !issue.isDigital());

        if (savedInstanceState != null) {
            mIsActionbarShowing = savedInstanceState.getBoolean("mIsActionbarShowing", true);
            mIsScrubberShowing = savedInstanceState.getBoolean("mIsScrubberShowing", true);
        }
    }

    /**
     * Subclass hook called from setup after the panel and broadcast receiver are in place and
     * before the thumbnail bar is added to the panel.
     */
    public abstract void furtherSetup();

    @AfterExtras
    public void afterGettingExtraValues() {

        // Initiates the PageSharingManager component for this issue.
        PageSharingManager.INSTANCE.initiate(issueId);

        // Either a null issueId or an unknown id ends up as a NullPointerException in the try
        // block below.
        issue = IssueManager.getInstance().get(issueId);
        try {
            // Non-digital issues prime the article manager with this issue, keeping its currently
            // selected group position and article index.
            if (!issue.isDigital()) {
                CCIArticleManager manager = CCIArticleManager.INSTANCE;
                manager.initWithIssue(issue, manager.getSelectedGroupPos(), manager.getSelectedArticleIndex());
            }
        } catch (NullPointerException e) {
            // Builds a log message naming what was null. With a null issueId the message starts
            // "IssueId" and carries no id. With an id "abc" but no issue it reads "Issue" + "abc"
            // + " is null in " + TAG. With an issue present it carries the publication name and
            // date instead.
            String nameWhichIsNull = issueId == null ? "IssueId" : "Issue";
            String nameOfIssueOrId = issue == null ?
                    issueId == null ? "" : issueId :
                    issue.getPublicationName() + " Date : " + issue.getDate();
            String defLog = SharedHelpers.newBuilder(nameWhichIsNull).append(nameOfIssueOrId).append(" is null in ").append(TAG).toString();
            LogInstrumentation.e(TAG, nameWhichIsNull + " is null", e);
            AnalyticsService.INSTANCE.onCustomEventFromCCISdk("0", defLog, e);
            // Rethrown after logging and reporting, so the activity still fails to start on bad
            // input.
            throw e;
        }

        // analytics: page view
        this.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView);

        // Reopening the same issue keeps its history and only reinitialises the controller. A
        // different issue resets the history to this id, enabled or disabled according to the
        // embed kit settings.
        if (issueId.equals(((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().getNavigationHistoryIssueId())) {
            ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().init();
        } else {
            boolean enabled = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isNavigationHistoryEnabled();
            ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().reset(issueId, enabled);
        }

    }

    @AfterViews
    public void setup() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Java binds && tighter than ||, so the bar is hidden when the show-at-opening setting is
        // off, or when the issue is digital and its top bar is not always visible.
        if (!CCISettingsManager.INSTANCE.getCCIEmbedKitIssueSettings(this,issue).isShowTopMenuAtOpening()||
                !issue.isTopBarAlwaysVisible() && issue.isDigital()) {
            getSupportActionBar().hide();
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowCustomHomeButton()) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_icon_with_tint);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        String customTitle = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCustomPageViewTitle();
        // A null or whitespace-only custom title falls back to the issue's publication name.
        setTitle(customTitle == null || customTitle.trim().isEmpty() ? issue.getPublicationName() : customTitle);

        // The sliding panel and its controller are only created in this branch. Otherwise
        // mSlidingNavigationView and thumbnailPageViewController stay null, which onResume,
        // onDestroy and slidingButtonClicked check for.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled()) {
            mSlidingNavigationView = (SlidingUpPanelLayout) pageViewWrapper.findViewById(R.id.sliding_layout);
            if (!issue.isDigital()) {
                // Non-digital issues move the panel down by the section tab height plus 4 pixels.
                mSlidingNavigationView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.n_article_section_tab_height) + 4, 0, 0);
            }
            mSlidingNavigationView.setEnableDragViewTouchEvents(true);
            // The controller gets a weak reference to the application context rather than the
            // activity.
            thumbnailPageViewController = new ThumbnailPageViewController(issue, new WeakReference<Context>(getApplicationContext()), mSlidingNavigationView);
            mSlidingNavigationView.setPanelSlideListener(new PageViewPanelSlideListener(this));
            // The panel always starts collapsed. showThumbnailNavigationView later moves it to
            // ANCHORED.
            mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            thumbnailNavigationBarView = getThumbnailNavigationBar();
            thumbnailPageViewController.setThumbnailNavigationView(thumbnailNavigationBarView);
        }
        IntentFilter filter = new IntentFilter(BROADCAST_ACTION_STRING);
        // Registered here and unregistered in onDestroy. It listens on the same action the
        // onCreate broadcast uses.
        broadcastReceiver = new ActivityTokenReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);

        furtherSetup();

        // The bar is added only after furtherSetup, so a subclass can finish preparing it first.
        // The null check covers a subclass returning no bar.
        if (thumbnailNavigationBarView != null && CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled())
            ((LinearLayout)mSlidingNavigationView.findViewById(R.id.sliding_content)).addView((View) thumbnailNavigationBarView);
    }

    /**
     * Only called when the single-row scrubber setting is enabled.
     */
    public abstract ThumbnailNavigationBar getThumbnailNavigationBar();

    public ThumbnailPageViewController getThumbnailPageViewController() {
        return thumbnailPageViewController;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.n_pageview, menu);
        mAddBookmarkMenuItem = menu.findItem(R.id.addBookmark);
        MenuItem cropPageImageMenuItem = menu.findItem(R.id.cropPageImage);
        // Crop, bookmark, history back and content share items are each shown or hidden from their
        // own settings flag. The back item also needs existing history.
        cropPageImageMenuItem.setVisible(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableCrop());
        mAddBookmarkMenuItem.setVisible(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabled());
        mNavigationHistoryBackButton = menu.findItem(R.id.backButton);
        mNavigationHistoryBackButton.setVisible(((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().hasHistory());
        mContentShareMenuItem = menu.findItem(R.id.contentShare);
        mContentShareMenuItem.setVisible(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isContentShareEnabled());
        fitToWidthMenuItem = menu.findItem(R.id.toggleFitToWidthMenu);
        // Checking the script of the issue whether it has a keyword named isFitToWidth to show the menu item named fit to width or fit to height
        File script = issue.getFile("script.js");
        if (script != null && script.exists()) {
            String scriptText = FileBatchIO.readText(script);
            if (scriptText != null && !scriptText.isEmpty()) {
                hasFitToWidthScript = scriptText.contains("isFitToWidth");
            }
        }
        // The item is hidden only when the issue has neither such a script nor a PDF.
        if (!hasFitToWidthScript && !hasPdf) {
            // Hide the fit to width menu item
            fitToWidthMenuItem.setVisible(false);
        } else {
            fitToWidthMenuItem.setVisible(true);
            // The title names the mode a tap switches to: while fit-to-width is the current
            // setting, the item reads fit to height.
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth()) {
                fitToWidthMenuItem.setTitle(getResources().getString(R.string.fit_to_height));
                fitToWidthMenuItem.setIcon(R.drawable.menu_fit_to_height);
            } else {
                fitToWidthMenuItem.setTitle(getResources().getString(R.string.fit_to_width));
                fitToWidthMenuItem.setIcon(R.drawable.menu_fit_to_width);
            }
        }

        // Returning true makes the menu display.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted to the
        // handler runs after destruction.
        handler.removeCallbacksAndMessages(null);
        // The controller is destroyed and dropped only if it was created, which happens only under
        // the scrubber setting.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled() && thumbnailPageViewController != null) {
            thumbnailPageViewController.destroy();
            thumbnailPageViewController = null;
        }

        // The null check covers a destroy that happens before setup registered the receiver.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }

        Notifier.removeFileDownloadListener(this);
        Notifier.removePageDownloadedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection returns true. Without a parent action any item triggers back navigation.
        // With one, only home is handled: it starts the parent action inside this app's package
        // with CLEAR_TOP and SINGLE_TOP, so an existing instance is brought forward instead of
        // stacked.
        if (parentActivity == null || parentActivity.isEmpty()) {
            onBackPressed();
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    Intent intent = new Intent();
                    intent.setAction(parentActivity);
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, non-digital issues in landscape store their current page in portrait
        // numbering. This is skipped once when an article view is opening.
        if (!issue.isDigital() && !isPortrait() && !articleViewOpening) {
            Page currentPage = issue.getCurrentPage();
            int portraitIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, currentPage.getIndex());
            issue.setCurrentPage(portraitIndex);
        }
        articleViewOpening = false;
        // Saves the current page on the controller. For a non-digital controller issue whose
        // landscape flag is false, the index first goes through
        // landscapePageIndexForPortraitPageIndex; otherwise it is stored as is.
        NavigationHistoryController controller = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        int currentIndex = issue.getCurrentPage().getIndex();
        // remember the current page, in the controller's landscape index when needed
        controller.savedIndex = !controller.issue.isDigital() && !controller.landscape
                ? PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(controller.issue, currentIndex) : currentIndex;
    }

    @Override
    public void onResume() {
        super.onResume();

        NavigationHistoryController controller = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        // The orientation is updated before the comparison below so the controller's landscape
        // flag matches this activity.
        controller.setOrientation(portrait);

        // Uses the same conversion as onPause so savedIndex and currentItem are in the same
        // numbering.
        int controllerIndex = controller.issue.getCurrentPage().getIndex();
        int currentItem = !controller.issue.isDigital() && !controller.landscape
                ? PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(controller.issue, controllerIndex) : controllerIndex;
        // -1 means nothing was saved. If the page changed while away, the saved page is recorded
        // in history: saved 4 with current 7 records page 4, while saved 7 with current 7 records
        // nothing.
        if (controller.savedIndex != -1 && controller.savedIndex != currentItem) {
            controller.recordPage(controller.issue.getPages().get(controller.savedIndex));
        }
        // Resets the marker so a later resume without a pause does not record again.
        controller.savedIndex = -1;

        // Reverses onPause's conversion, putting a non-digital landscape issue's current page back
        // into landscape numbering.
        if (!issue.isDigital() && !isPortrait()) {
            Page currentPage = issue.getCurrentPage();
            int landscapeIndexForPortraitIndex = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, currentPage.getIndex());
            issue.setCurrentPage(landscapeIndexForPortraitIndex);
        }

        // Null until the options menu has been created.
        if (mNavigationHistoryBackButton != null) {
            mNavigationHistoryBackButton.setVisible(controller.hasHistory());
        }

        updatePager(issue.getCurrentPage().getIndex());

        // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again, and re-enables the panel
        // if it exists.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (mSlidingNavigationView != null) {
            mSlidingNavigationView.setEnabled(true);
        }
    }

    /**
     * Called from fileDownloaded with the index of the page whose thumbnail arrived.
     */
    public abstract void reloadPage(int index);

    @Override
    public void fileDownloaded(String downloadedIssueId, String fileName) {
        // Events for other issues are ignored. The first page whose thumbnail name equals the file
        // name is chosen, and -1 means no page matched.
        if (downloadedIssueId.equals(issue.getId())) {
            int pageIndex = -1;
            for (Page page : issue.getPages()) {
                if (fileName.equals(page.getThumbnail())) {
                    pageIndex = page.getIndex();
                    break;
                }
            }
            // No reload while the activity is finishing.
            if (pageIndex != -1 && !isFinishing()) {
                reloadPage(pageIndex);
            }
            // Once the whole issue is downloaded, this activity stops listening for file
            // downloads.
            if (issue.getDataState().getDownloadState() == DradaVoState.DOWNLOADED) {
                Notifier.removeFileDownloadListener(this);
            }
        }
    }

    @Override
    public void pageDownloaded(String downloadedIssueId, int pageIndex) {
        if (downloadedIssueId.equals(issue.getId())) {
            // Download callbacks are moved to the UI thread before the page index is acted on.
            runOnUiThread(new b2(this, pageIndex, 4));
        }
    }

    @OptionsItem
    public void addBookmarkSelected() {
        // generateBookmark comes from the BookmarkGenerator interface.
        generateBookmark();
        // analytics: bookmark
        this.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitArticleBookmarkButtonClick);
    }

    @OptionsItem
    public void backButtonSelected() {
        NavigationHistoryController controller = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        if (controller.hasHistory()) {
            int destinationPage = controller.getLastHistory();
            // History entries are converted to landscape numbering for non-digital issues shown in
            // landscape before the pager moves.
            if (!issue.isDigital() && !portrait) {
                destinationPage = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, destinationPage);
            }
            updatePager(destinationPage);
        }
        // Visibility is refreshed after navigating because the history may have changed.
        mNavigationHistoryBackButton.setVisible(controller.hasHistory());
    }

    @OptionsItem
    public void openArchiveSelected() {

    }

    @OptionsItem
    public void contentShareSelected() {
        LogInstrumentation.d(TAG, "content share selected");
        // The share task runs on the shared thread-pool executor, through the instrumentation
        // wrapper, so it stays off the UI thread.
        AsyncTaskInstrumentation.executeOnExecutor(new ContentShareTask(this), AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @OptionsItem
    public void cropPageImageSelected() {
        // The overlay goes up before the background work starts and blocks touches while the image
        // URI is prepared.
        showProgressBar(true);
        LogInstrumentation.d(TAG, "cropPageImageSelected: ");
        Intent cropping = new Intent();
        cropping.setClass(getContext(), CropActivity.class);
        cropping.setAction("com.valtalia.enews.cropper.action.VIEW");
        // The callable runs on the IO scheduler. Its result is delivered on the main thread to an
        // observer that holds the prepared crop intent.
        Observable.fromCallable(new PageImageUriCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiTypeObserver(this, cropping));
    }

    public abstract String populatePageImageUri();

    public void doJump(final Page page) {
        // Posts the jump to the UI thread, so goToPage may be called from any thread.
        this.runOnUiThread(new PageJumpRunnable(18, this, page));
    }

    @Override
    public boolean needToInterceptTouchEvents(MotionEvent ev) {

        // Never asks the container to intercept touch events.
        return false;
    }


    @Override
    public boolean isSinglePageViewMode() {

        // Single-page mode is reported exactly when the activity is in portrait.
        return portrait;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void showThumbnailNavigationView() {
        // Only digital issues use the panel here. The state is set only when it differs, so
        // repeated calls do nothing.
        if (issue.isDigital() && mSlidingNavigationView.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED) {
            mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }
    }

    public void hideThumbnailNavigationView() {
        if (issue.isDigital() && mSlidingNavigationView.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @OptionsItem
    public void toggleThumbnailsSelected() {
        // Any state other than COLLAPSED, such as ANCHORED or EXPANDED, counts as shown and is
        // collapsed.
        if (mSlidingNavigationView.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            hideThumbnailNavigationView();
        } else {
            showThumbnailNavigationView();
        }
    }

    public void showArticleView(boolean disablePageIndexBackButton, boolean smartMenuEnabled) {
        // A true first argument makes the next onPause keep the current page in landscape
        // numbering.
        articleViewOpening = disablePageIndexBackButton;
        // Non-digital issues open the smart article page only when the isSmart resource and
        // smartMenuEnabled are both true, and the new article view otherwise. Digital issues open
        // the classic article view. All three pass the issue id and parent action on.
        if (!issue.isDigital()) {
            if (getResources().getBoolean(R.bool.isSmart) && smartMenuEnabled) {
                NewArticlePageActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).issueId(issue.getId()).parentActivity(parentActivity).start();
            } else {
                NewArticleViewActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).issueId(issue.getId()).parentActivity(parentActivity).start();
            }
        } else {
            ArticleViewActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).issueId(issue.getId()).parentActivity(parentActivity).start();
        }
    }

    @OptionsItem
    public void showArticleViewSelected() {
        // Passes false, so the usual page-index conversion still runs on pause.
        showArticleView(false, false);
    }

    public void removeRunnableCallback(KillableRunable runnable, ViewGroup viewGroup) {
        // Marks the runnable killed and removes any of its pending posts from the view's queue.
        runnable.setIsKilled(true);
        viewGroup.removeCallbacks(runnable);
    }

    @OptionsItem
    public void toggleFitToWidthMenuSelected() {
        // Flips the stored setting, then tells the pager adapter. The cast assumes the pager holds
        // a HorizontalPageViewPagerAdapter.
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().setPageFitToWidth(!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
        ((HorizontalPageViewPagerAdapter) pager.getAdapter()).toggleFitToWidth();

        // change fit to width menu title
        if (fitToWidthMenuItem != null) {
            // The new title is chosen by comparing the item's current title, not the setting, so
            // title and icon always swap to the opposite mode.
            if (fitToWidthMenuItem.getTitle().equals(getString(R.string.fit_to_height))) {
                fitToWidthMenuItem.setIcon(R.drawable.menu_fit_to_width);
                fitToWidthMenuItem.setTitle(getString(R.string.fit_to_width));
            } else {
                fitToWidthMenuItem.setIcon(R.drawable.menu_fit_to_height);
                fitToWidthMenuItem.setTitle(getString(R.string.fit_to_height));
            }
        }
    }

    public void toggleScrubberAndMenubar() {
        // Visibility of the action bar alone decides whether both scrubber and bar are shown or
        // hidden.
        if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
            hideScrubberAndMenubar();
        } else {
            showScrubberAndMenubar();
        }
    }

    public void showScrubberAndMenubar() {

        // Returns early when the issue is not loaded yet.
        if (issue == null) {
            return;
        }

        showThumbnailNavigationView();

        showActionBar();
    }

    public void hideScrubberAndMenubar() {

        if (issue == null) {
            return;
        }

        hideThumbnailNavigationView();

        hideActionBar();
    }

    public void enableActionBarGestures() {

        // While the bar is hidden, the gesture view gets a scrubber touch listener. showActionBar
        // replaces it once the bar is visible again.
        if (actionBarGestureView != null) {
            actionBarGestureView.setOnTouchListener(new ScrubberTouchListener(this, 0));
        }
    }

    public void showActionBar() {

        if (getSupportActionBar() == null) {
            return;
        }

        if (!getSupportActionBar().isShowing()) {

            if (actionBarGestureView != null) {
                // Runs only when the bar is actually hidden, so showing it twice does not replace
                // the listener again.
                actionBarGestureView.setOnTouchListener(new TouchConsumer(1));
            }

            getSupportActionBar().show();
        }
    }

    public void hideActionBar() {

        if (issue == null) {
            return;
        }

        if (getSupportActionBar() == null) {
            return;
        }

        // Gestures are enabled only on an actual hide, matching the replacement in showActionBar.
        if (getSupportActionBar().isShowing()) {
            getSupportActionBar().hide();
            enableActionBarGestures();
        }
    }

    @Override
    public void onThumbnailClicked(int thumbnailIndex) {
        // History is updated before the pager moves, then the page view is reported. Thumbnail
        // indexes use portrait numbering and are converted for non-digital landscape display.
        updatePageNavigationHistoryItem();
        updatePager(!issue.isDigital() && !portrait ? PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, thumbnailIndex) : thumbnailIndex);
        notifyAnalyticsServiceForPageView();
    }

    @Override
    public void onThumbnailImageSet() {
    }

    public boolean isLandscape() {

        return !portrait;
    }

    public boolean isPortrait() {

        return portrait;
    }

    public void showFitToWidthMenu(boolean hasPdf) {
        // Visibility here follows hasPdf alone, while onCreateOptionsMenu also considers the
        // script flag.
        this.hasPdf = hasPdf;
        if (fitToWidthMenuItem != null) {
            fitToWidthMenuItem.setVisible(hasPdf);
        }
    }

    public void showProgressBar(boolean isVisible) {
        // Builds a full-screen, half-transparent black overlay with a centred 200x200
        // indeterminate spinner and adds it to pageview_wrapper. Its touch consumer keeps touches
        // from reaching the pages underneath.
        if (isVisible) {
            progressOverlay = new FrameLayout(this);
            FrameLayout.LayoutParams progressbarOverlayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            progressOverlay.setBackgroundColor(getResources().getColor(R.color.transparent_black_percent_50));

            ProgressBar showProgressBar = new ProgressBar(this);
            showProgressBar.setIndeterminate(true);

            FrameLayout.LayoutParams progressBarPara = new FrameLayout.LayoutParams(200, 200);
            progressBarPara.gravity = Gravity.CENTER;

            ViewGroup parentViewGroup = (ViewGroup) findViewById(R.id.pageview_wrapper);
            progressOverlay.addView(showProgressBar, progressBarPara);
            progressOverlay.setOnTouchListener(new TouchConsumer(0));
            parentViewGroup.addView(progressOverlay, progressbarOverlayParams);
        } else {
            // Hiding removes the overlay from whatever parent holds it and drops the reference.
            // Hiding with no overlay does nothing.
            if (progressOverlay != null) {
                progressOverlay.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) progressOverlay.getParent();
                parent.removeView(progressOverlay);
                progressOverlay = null;
            }
        }
    }

    @Click(resName = "slider_button_image")
    public void slidingButtonClicked() {
        if (mSlidingNavigationView != null) {
            SlidingUpPanelLayout.PanelState panelState = mSlidingNavigationView.getPanelState();
            LogInstrumentation.d(TAG, "sliding button state:" + panelState.name());
            // Toggles only between ANCHORED and EXPANDED. A collapsed or other state is left as it
            // is.
            if (panelState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        }
    }

    /**
     * Subclasses report analytics events. The second overload also names the issue.
     */
    public abstract void reportEvent(CCIEventContextEnum context, CCIEventActionEnum action);

    public abstract void reportEvent(Issue issue, CCIEventContextEnum context, CCIEventActionEnum action);

    public void goToPage(String pageId) {
        // Linear search through every span and every page in it. The first page with a matching id
        // is jumped to, and an unknown id does nothing.
        for (int i = 0; i < issue.getSpans().size(); i++) {
            PageSpan span = issue.getSpans().get(i);
            for (int j = 0; j < span.size(); j++) {
                Page page = span.getPage(j);
                if (pageId.equals(page.getId())) {
                    doJump(page);
                    return;
                }
            }

        }
    }
}
