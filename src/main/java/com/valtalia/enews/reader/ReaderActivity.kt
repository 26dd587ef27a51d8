/*
 * Presents one issue in a reader screen. onCreate first runs prepareData, which reads the issue
 * id, parent activity and view mode from the launching intent and looks the issue up in
 * IssueManager; only if that succeeds does it inflate one of two layouts, chosen by
 * issue.isDigital, and run setupViews. setupViews builds a ThumbnailPageViewController with a
 * digital or replica thumbnail bar, placed in a sliding panel for digital issues or pinned above
 * the bottom navigation otherwise. It then wires a Navigation component graph whose start
 * destination and top-level items depend on embed-kit settings and on whether the issue has
 * articles. Fragments call back through the IReaderView and ThumbnailViewContainer methods to jump
 * to pages, toggle the scrubber and report thumbnail clicks, while fullScreenEnabled is shared
 * state read by the full-screen toggle, the back handling and the toggle-button visibility logic.
 */
package com.valtalia.enews.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.view.OnBookmarkListener
import com.valtalia.enews.activities.narticleview.NewArticlePageActivity_
import com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica.ReplicaThumbnailNavigationBarView
import com.valtalia.enews.authentication.AccessControllerActivity
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.exception.ContentNotFoundException
import com.valtalia.enews.external.ExternalLibServiceHandler
import com.valtalia.enews.interstitial.InterstitialService
import com.valtalia.enews.manager.IssueViewManager
import com.valtalia.enews.model.Bookmark
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.DradaVoState
import com.valtalia.enews.model.Page
import com.valtalia.enews.protocol.internal.DradaVoCallback
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.AccessibilityUtil
import com.valtalia.enews.util.AnalyticsHelper
import com.valtalia.enews.util.SystemInformationUtil
import com.valtalia.enews.util.logger.TimberUtils
import com.valtalia.lib.enews.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.ref.WeakReference
import timber.log.Timber

open class ReaderActivity : AccessControllerActivity(), IReaderView, ICloseableUI,
    ThumbnailViewContainer, OnBookmarkListener {
    /**
     * Tag passed to the LogInstrumentation calls in the panel listener, bookmark handling and
     * error paths.
     */
    val TAG: String = ReaderActivity::class.simpleName!!

    /**
     * Drives showing and hiding of the thumbnail scrubber; created in setupViews and set to null
     * in onDestroy, which is why every caller checks it for null first.
     */
    var mThumbnailPageViewController: ThumbnailPageViewController? = null

    /**
     * Digital or replica thumbnail bar; besides its interface it is cast to View so it can be
     * added to the layout, given an id, constraints, visibility and elevation.
     */
    var thumbnailNavigationBarView: ThumbnailNavigationBar? = null

    /**
     * Looked up in prepareData; when present, its interstitial string is stored on the issue and
     * the page spans are rebuilt before any view is created.
     */
    var interstitialService: InterstitialService? = null
    /**
     * True while the page view is in full-screen mode; set by showPageViewInFullScreen, cleared by
     * showPageViewInNormal, and read by the toggle click listener, tapOnNonClickableArea and
     * onBackPressed.
     */
    @JvmField
    var fullScreenEnabled = false

    //Accessibility
    private var accessibilityManager: AccessibilityManager? = null
    /**
     * Created and registered in onCreate, removed in onDestroy; kept in a field because removal
     * needs the same listener instance.
     */
    private var accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener? =
        null

    /**
     * Assigned in setupViews after setContentView; must not be read before then.
     */
    lateinit var navView: BottomNavigationView
    /**
     * Set from the intent extra in prepareData and passed on as a navigation argument to every
     * destination.
     */
    lateinit var issueId: String
    /**
     * Set from the intent extra when present; forwarded in the navigation bundle and in the intent
     * that returns to the article list.
     */
    lateinit var parentActivity: String
    /**
     * Optional extra, so setupViews checks isInitialized before reading it; any non-empty value
     * other than "PAGE" asks for the article list as the start destination.
     */
    lateinit var readerViewMode: String
    /**
     * Assigned only if the IssueManager lookup in prepareData succeeds; prepareData's result is
     * exactly whether this property got initialised.
     */
    lateinit var issue: Issue
    /**
     * Assigned only in the digital branch of setupViews; the digital paths of toggleScrubber read
     * it directly, the replica path checks isInitialized.
     */
    lateinit var mSlidingNavigationView: SlidingUpPanelLayout
    /**
     * Holds this activity through a WeakReference; registered in onCreate only after prepareData
     * succeeds and unregistered in onDestroy.
     */
    private val finishReceiver = ICloseableUI.FinishBroadcastReceiver(WeakReference(this))

    /**
     * Setup is split in two phases: data first, then views, because the layout choice and every
     * view step read issue.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // prepareData must run before setContentView since the layout depends on issue.isDigital.
        if (prepareData()) {
            registerFinishReceiver(finishReceiver, this)
            accessibilityManager =
                getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
            // When accessibility is switched on or off, the activity is recreated, so the whole
            // view setup runs again on fresh views. The listener is removed in onDestroy.
            accessibilityStateListener =
                AccessibilityManager.AccessibilityStateChangeListener { recreate() }
            // Registering here means a toggle of accessibility rebuilds the screen, so settings
            // that read accessibility state, such as auto-disappear of the full-screen button, are
            // re-evaluated.
            accessibilityManager?.addAccessibilityStateChangeListener(accessibilityStateListener!!)
            // reader_view contains the sliding_layout panel used by digital issues;
            // new_reader_view contains the readerview_wrapper ConstraintLayout that the replica
            // thumbnail bar is added to.
            if (issue.isDigital) {
                setContentView(R.layout.reader_view)
            } else {
                setContentView(R.layout.new_reader_view)
            }
            setupViews()
        } else {
            // Without an issue no layout is inflated, so the activity shows a short error toast
            // and finishes instead of touching any view.
            Toast.makeText(
                applicationContext, R.string.error_opening_issue, Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    /**
     * Enters full-screen mode: slides the thumbnail bar away if it is showing, hides the action
     * bar, section tab and bottom navigation, and switches the toggle button to its close icon.
     * Auto-disappear of the button is active only when accessibility is off and the setting is on;
     * for example, with accessibility enabled it stays off whatever the setting says, so the
     * button remains reachable.
     */
    open fun showPageViewInFullScreen(fullScreenViewController: View? = null) {
        val autoDisappearActive =
            !AccessibilityUtil.isAccessibilityEnabled(applicationContext) && CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isFullScreenButtonAutoDisappear
        if (mThumbnailPageViewController != null && mThumbnailPageViewController!!.hasShown()) {
            mThumbnailPageViewController!!.slideDown(if (thumbnailNavigationBarView is View) thumbnailNavigationBarView as View else null)
        }
        getSupportActionBar()?.hide()
        findViewById<View>(R.id.pageViewSectionTab)?.visibility = View.GONE
        findViewById<View>(R.id.reader_bottom_navigation)?.visibility = View.GONE
        fullScreenEnabled = true
        // The safe cast yields null when no view is given or it is not a FullScreenToggleButton,
        // in which case only the layout changes happen and the button styling is skipped.
        val fullScreenToggleButton: FullScreenToggleButton? =
            fullScreenViewController as? FullScreenToggleButton
        fullScreenToggleButton?.setAutoDisappearEnabled(autoDisappearActive)
        fullScreenToggleButton?.setBackgroundResource(
            R.drawable.full_screen_close
        )
    }

    /**
     * Leaves full-screen mode; the section tab returns only when isDisplayPageViewSectionBar is
     * set, while the bottom navigation is always made visible. The thumbnail bar is not slid back
     * up here.
     */
    open fun showPageViewInNormal(fullScreenViewController: View? = null) {
        getSupportActionBar()?.show()
        findViewById<View>(R.id.pageViewSectionTab)?.visibility =
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDisplayPageViewSectionBar) View.VISIBLE else View.GONE
        findViewById<View>(R.id.reader_bottom_navigation)?.visibility = View.VISIBLE
        fullScreenEnabled = false
        val fullScreenToggleButton: FullScreenToggleButton? =
            fullScreenViewController as? FullScreenToggleButton
        // Auto-disappear is switched off outside full screen so the button stays visible in normal
        // mode.
        fullScreenToggleButton?.setAutoDisappearEnabled(false)
        fullScreenToggleButton?.setBackgroundResource(R.drawable.full_screen_open)
    }

    override fun closeUI() {
        finish()
    }

    /**
     * Posts the jump to the UI thread so it can be requested from any thread; the controller is
     * checked inside the runnable because onDestroy may have cleared it before the runnable runs.
     */
    override fun doJump(page: Page) {
        val closeRunnable = Runnable {
            if (mThumbnailPageViewController != null) {
                mThumbnailPageViewController?.doJump(page)
            }
        }

        runOnUiThread(closeRunnable)
    }

    /**
     * Used when the bookmarked issue is not known locally: closes open dialogs, then asks
     * IssueViewManager to fetch the issue and show the bookmarked item. Any bookmark type other
     * than PAGE is treated as an article, and the action string is the package name plus
     * BOOKMARK_ACTION_SUFFIX.
     */
    private fun openBookmarkIssue(item: BookmarkData) {
        dismissProgressDialog()
        dismissAllAccessDialog()
        if (item.type != Bookmark.Type.PAGE.ordinal) {
            IssueViewManager.getInstance().startDradaVoAndShowArticleInReaderView(
                item.issueURL, WeakReference(this), packageName + BOOKMARK_ACTION_SUFFIX, item.refId
            )
        } else {
            IssueViewManager.getInstance().startDradaVoAndShowPageInReaderView(
                item.issueURL, WeakReference(this), packageName + BOOKMARK_ACTION_SUFFIX, item.refId
            )
        }
    }

    /**
     * Keys shared by the launching intent extras and the navigation arguments, so destinations can
     * read the same names.
     */
    companion object {
        @JvmField
        val ISSUE_ID_EXTRA = "issueId"
        /**
         * Appended to packageName to form the action passed to IssueViewManager whenever content
         * is opened from a bookmark.
         */
        private const val BOOKMARK_ACTION_SUFFIX = ".activities.bookmarkViewActivity.action.VIEW"
        @JvmField
        val PARENT_ACTIVITY_EXTRA = "parentActivity"
        @JvmField
        val READER_VIEW_MODE_EXTRA = "readerViewMode"
    }

    /**
     * Returns to the article list for this issue; CLEAR_TOP with SINGLE_TOP reuses an existing
     * article activity instance above which this reader sits rather than stacking a new one. The
     * intent is built from issue.id and parentActivity only.
     */
    override fun showArticleView(pSkipSetCurrentPage: Boolean, pHasArticleId: Boolean) {

        val backToArticleListIntent = NewArticlePageActivity_.intent(this)
            .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .issueId(issue.id)
            .parentActivity(parentActivity)
        backToArticleListIntent.start()
    }

    /**
     * Opens another issue through IssueViewManager with a fixed portal action string rather than
     * the bookmark action.
     */
    override fun startDradaVoAndOpenIssue(issueUrl: String) {
        IssueViewManager.getInstance().startDradaVoAndShowIssueInReaderView(
            issueUrl, WeakReference<Activity>(
                this
            ),
            "com.valtalia.enewsportal.action.VIEW"
        )
    }

    /**
     * A landscape sheet is ready when every portrait page it shows has resources. The landscape
     * index is mapped to a portrait index; if that page fills the whole sheet only it is checked,
     * otherwise it and the following page must both have resources. For example, if the mapping
     * gives portrait index 3 and page 3 does not fill the sheet, pages 3 and 4 are both checked,
     * so index 4 must exist in issue.pages.
     */
    override fun hasResourcesForLandscapePage(landscapePageIndex: Int): Boolean {
        val portraitPageIndex =
            PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, landscapePageIndex)
        val portraitPage = issue.pages[portraitPageIndex]
        return if (PageViewIndexCalculationUtil.fillsWholeLandscapeSheet(issue, portraitPage)) {
            issue.hasResourcesForPage(portraitPage)
        } else {
            val otherPage = issue.pages[portraitPageIndex + 1]
            issue.hasResourcesForPage(portraitPage) && issue.hasResourcesForPage(otherPage)
        }
    }

    /**
     * Linear search over every span and every page in it; the first page whose id matches is
     * jumped to and the search stops. If no page matches, nothing happens.
     */
    override fun gotoPage(pageId: String) {
        for (i in 0 until issue.spans.size) {
            val pageSpan = issue.spans[i]
            for (p in 0 until pageSpan.size()) {
                val page = pageSpan.getPage(p)
                if (pageId == page.id) {
                    this.doJump(page)
                    return
                }
            }
        }
    }

    /**
     * Lets callbacks that arrive late skip UI work once the activity is finishing or already
     * destroyed.
     */
    override fun isNotClosingNow(): Boolean =
        !isFinishing && !isDestroyed

    override fun shouldShowBookmarkSelectionView(shouldShow: Boolean) {
        if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBottomNavigation) {
            return
        }

    }

    /**
     * Builds the whole UI in a fixed order: toolbar and action bar, thumbnail bar, navigation
     * graph, bottom navigation, then the full-screen toggle. The thumbnail controller must exist
     * before its bar is created, and the bar before it is attached to the controller.
     */
    private fun setupViews() {

        val toolbar = findViewById<Toolbar>(R.id.reader_toolbar)
        // Both layouts must contain reader_toolbar; the non-null assertion fails otherwise.
        toolbar!!.setNavigationIcon(R.drawable.home_icon_with_tint)
        setSupportActionBar(toolbar)

        // With the top-menu option the navigation items are shown in the toolbar as well as, or
        // instead of, the bottom bar.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableReaderNavigationInTopMenu) {
            toolbar.inflateMenu(R.menu.reader_bottom_navigation_menu)
        }

        // These flags are later overridden in onCreateOptionsMenu by the back-button and title
        // settings.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // Digital issues host the thumbnail bar inside a sliding-up panel whose state drives the
        // bar.
        if (issue.isDigital) {
            mSlidingNavigationView = findViewById<View>(R.id.sliding_layout) as SlidingUpPanelLayout

            if (!issue.isDigital) {
                val bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.n_article_section_tab_height)

                mSlidingNavigationView!!.setPadding(0, bottomMargin + 4, 0, 0)
            }

            // Lets touches on the drag view reach the panel so the user can drag it.
            mSlidingNavigationView!!.setEnableDragViewTouchEvents(true)
            // The controller receives the application context through a WeakReference together
            // with the panel it controls.
            mThumbnailPageViewController = ThumbnailPageViewController(
                issue, WeakReference<Context?>(
                    applicationContext
                ), mSlidingNavigationView!!
            )
            // Panel states map to UI changes: anchored tells the bar the anchor offset and sets
            // the up icon on the slider button, expanded sets the down icon, collapsed calls
            // hideActionBar, and hidden only logs.
            mSlidingNavigationView!!.setPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
                override fun onPanelAnchored(panel: View) {
                    LogInstrumentation.d(TAG, "onPanelAnchored")
                    if (thumbnailNavigationBarView != null) {
                        thumbnailNavigationBarView!!.navigationPanelScrolled(mSlidingNavigationView!!.anchorPoint)
                    }
                    val button =
                        panel.findViewById<View>(R.id.slider_button_image) as Button
                    button.background = ContextCompat.getDrawable(this@ReaderActivity, R.drawable.ic_up)
                }

                override fun onPanelCollapsed(panel: View) {
                    LogInstrumentation.d(TAG, "onPanelCollapsed")
                    hideActionBar()
                }

                override fun onPanelExpanded(panel: View) {
                    LogInstrumentation.d(TAG, "onPanelExpanded")
                    val button =
                        panel.findViewById<View>(R.id.slider_button_image) as Button
                    button.background =
                        ContextCompat.getDrawable(this@ReaderActivity, R.drawable.ic_down)
                }

                override fun onPanelHidden(panel: View) {
                    LogInstrumentation.d(TAG, "onPanelHidden")
                }

                override fun onPanelSlide(panel: View, slideOffset: Float) {
                    // Only offsets beyond the anchor point are forwarded to the bar; for example
                    // with an anchor point of 0.3 an offset of 0.5 is passed on while 0.2 is
                    // ignored.
                    if (slideOffset > mSlidingNavigationView!!.anchorPoint) {
                        if (thumbnailNavigationBarView != null) {
                            thumbnailNavigationBarView!!.navigationPanelScrolled(slideOffset)
                        }
                    }
                }
            })

            // The panel starts collapsed, so the scrubber is hidden until toggleScrubber anchors
            // it.
            mSlidingNavigationView!!.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED

            thumbnailNavigationBarView = if (issue.isDigital) {
                DigitalThumbnailNavigationBarView(issue, this, mThumbnailPageViewController)
            } else {
                ReplicaThumbnailNavigationBarView(issue, this, mThumbnailPageViewController)
            }

            // The controller needs the bar before it can show or select thumbnails.
            mThumbnailPageViewController?.setThumbnailNavigationView(thumbnailNavigationBarView!!)

            val slidingLayout =
                mSlidingNavigationView!!.findViewById<View>(R.id.sliding_content) as LinearLayout
            // The bar lives in the panel's sliding_content LinearLayout, so it moves with the
            // panel.
            slidingLayout.addView(thumbnailNavigationBarView as View)

        } else {

            // Replica path: mSlidingNavigationView is only assigned in the digital branch, so the
            // check normally passes null and the controller works without a panel.
            mThumbnailPageViewController = ThumbnailPageViewController(
                issue, WeakReference<Context?>(
                    applicationContext
                ),
                if (::mSlidingNavigationView.isInitialized) mSlidingNavigationView else null
            )

            thumbnailNavigationBarView = if (issue.isDigital) {
                DigitalThumbnailNavigationBarView(issue, this, mThumbnailPageViewController)
            } else {
                ReplicaThumbnailNavigationBarView(issue, this, mThumbnailPageViewController)
            }
            val thumbnailView = thumbnailNavigationBarView as View
            // Add the thumbnail view to the ConstraintLayout
            thumbnailView.id = View.generateViewId()
            // Full width and its own height, so the bar spans the screen above the bottom
            // navigation.
            thumbnailNavigationBarView!!.let { (it as View).layoutParams =
                    (ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        )}
            mThumbnailPageViewController?.setThumbnailNavigationView(thumbnailNavigationBarView!!)

            val constraintLayout: ConstraintLayout = findViewById(R.id.readerview_wrapper)
            constraintLayout.addView(thumbnailView)


            // Starts invisible; toggleScrubber makes it visible before sliding it up.
            thumbnailNavigationBarView!!.let { (it as View).setVisibility(View.INVISIBLE) }

            // Cloning keeps the layout's existing constraints; only the bar's
            // bottom-to-top-of-bottom-navigation link with zero margin is added, and applyTo
            // commits it.
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            // Anchor the thumbnail view's bottom to the top of the bottom navigation
            constraintSet.connect(
                thumbnailView.getId(), ConstraintSet.BOTTOM,
            findViewById<View>(R.id.reader_bottom_navigation).getId(), ConstraintSet.TOP, 0
            )
            constraintSet.applyTo(constraintLayout)
        }

        // Found in both layouts; visibility is decided further down by the bottom-navigation
        // setting.
        navView = findViewById(R.id.reader_bottom_navigation)

        // Both layouts must contain the reader_nav_host_fragment nav host.
        val navController = findNavController(R.id.reader_nav_host_fragment)

        /**
         * Define Top Level Bottom Navigation Items
         */
        val appBarConfiguration: AppBarConfiguration
        // Chooses the top-level destinations, which get no Up arrow in the action bar. Bookmarks
        // join the set only when enabled in the reader view, and articles only when enabled and
        // the issue has at least one; for example, bookmarks on and no articles gives pages,
        // overview and bookmark. The fallback listener returns false so Up from a top-level
        // destination does nothing extra.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabledInReaderView) {
            // Pages, Articles, Overview, Bookmarks - 4 Item Bottom Navigation
            appBarConfiguration = if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled && issue.articles.isNotEmpty()) {
                AppBarConfiguration.Builder(
                    setOf(
                        R.id.navigation_pages, R.id.navigation_articles, R.id.navigation_overview, R.id.navigation_bookmark
                    )
                ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
            } else {
                AppBarConfiguration.Builder(
                    setOf(
                        R.id.navigation_pages, R.id.navigation_overview, R.id.navigation_bookmark
                    )
                ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
            }

        } else {
            // Pages, Articles, Overview - 3 Item Bottom Navigation
            appBarConfiguration =
                if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled && issue.articles.isNotEmpty()) {
                    AppBarConfiguration.Builder(
                        setOf(
                            R.id.navigation_pages, R.id.navigation_articles, R.id.navigation_overview
                        )
                    ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
                } else {
                    AppBarConfiguration.Builder(
                        setOf(
                            R.id.navigation_pages, R.id.navigation_overview
                        )
                    ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
                }
        }

        // Ties the action bar title and Up arrow to the current destination using the
        // configuration chosen above.
        setupActionBarWithNavController(navController, appBarConfiguration)

        /**
         * Create a Navigation Graph
         */
        val mobileNavigation = navController.navInflater
            .inflate(R.navigation.mobile_navigation)

        // Articles become the start destination only when a view mode was passed, is non-empty, is
        // not "PAGE", and the issue has articles with articles enabled; for example mode "ARTICLE"
        // on an issue without articles still starts on pages. The full-screen toggle is hidden for
        // the article start and shown for the pages start.
        if (::readerViewMode.isInitialized&& readerViewMode.isNotEmpty() && readerViewMode != "PAGE" && (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled && issue.articles.isNotEmpty())) {

            // In this case start with articles List Fragment
            mobileNavigation.setStartDestination(R.id.navigation_articles)
            findViewById<View>(R.id.full_screen_toggle_button)?.visibility = View.GONE
        }
        else {
            /**
             * Start With Pages Fragment
             */
            mobileNavigation.setStartDestination(R.id.navigation_pages)
            findViewById<View>(R.id.full_screen_toggle_button)?.visibility = View.VISIBLE
        }

        /**
         * Arguments for the start destination
         */
        val bundle = Bundle()
        // The same bundle is the start destination's arguments and is reused for every
        // bottom-navigation jump, so all destinations receive issueId and parentActivity.
        bundle.putString(ISSUE_ID_EXTRA, issueId)
        bundle.putString(PARENT_ACTIVITY_EXTRA, parentActivity)

        /**
         * Add graph to the NavController
         */
        navController.setGraph(mobileNavigation, bundle)
        // The pages show the full-screen toggle; leaving them slides the thumbnail bar away.
        navController.addOnDestinationChangedListener(DestinationChangedListener(this, 0))

        // The bottom bar is shown only when the setting asks for it; otherwise it is hidden and no
        // selection listener is attached.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBottomNavigation) {
            navView.visibility = View.VISIBLE

            // Item visibility mirrors the top-level sets: articles only when enabled and present,
            // bookmarks only when enabled in the reader view.
            navView.menu.findItem(R.id.navigation_articles).isVisible =
                if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled) issue.articles.isNotEmpty() else false
            navView.menu.findItem(R.id.navigation_bookmark).isVisible =
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabledInReaderView

            // Each selection is reported to analytics and then navigated to with single-top and
            // pop-up-to the same destination inclusive, so selecting an item again replaces its
            // entry instead of stacking copies. Returning true marks the item as selected.
            navView.setOnItemSelectedListener {
                reportNavigationEvent(it.itemId)
                navController.navigate(
                    it.itemId, bundle, NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(it.itemId, true)
                        .build()
                )
                true
            }

            // Keeps the checked bottom item in sync when the destination changes by other means,
            // such as the top menu or back. The fixed indexes assume the menu order pages,
            // articles, overview, bookmark.
            navController.addOnDestinationChangedListener { controller, destination, arguments ->
                if (controller.currentDestination != null) {
                    // These IDs need to be the same as in the bottom bar menu
                    when (destination.id) {
                        R.id.navigation_overview -> navView.menu.getItem(2).setChecked(true)
                        R.id.navigation_articles -> navView.menu.getItem(1).setChecked(true)
                        R.id.navigation_bookmark -> navView.menu.getItem(3).setChecked(true)
                        R.id.navigation_pages -> navView.menu.getItem(0).setChecked(true)
                    }
                }
            }
        } else {
            navView.visibility = View.GONE
        }

        // The clicked view is passed on so the show methods can restyle the toggle button itself;
        // fullScreenEnabled decides the direction.
        findViewById<View>(R.id.full_screen_toggle_button)?.setOnClickListener { fullScreenViewController: View? ->
            if (fullScreenEnabled) {
                showPageViewInNormal(fullScreenViewController)
            } else {
                showPageViewInFullScreen(fullScreenViewController)
            }
        }
    }

    /**
     * Maps the chosen destination to an analytics action; articles and any other id fall to the
     * generic bottom-menu click. The menu item id is sent as the event value, converted to a
     * float.
     */
    private fun reportNavigationEvent(menuItemId: Int) {
        val actionEnum = when (menuItemId) {
            R.id.navigation_overview -> {
                CCIEventActionEnum.CCIEventActionEmbedKitShowOverview
            }

            R.id.navigation_bookmark -> {
                CCIEventActionEnum.CCIEventActionEmbedKitShowBookmarkList
            }

            R.id.navigation_pages -> {
                CCIEventActionEnum.CCIEventActionEmbedKitShowAllPages
            }

            else -> {
                CCIEventActionEnum.CCIEventActionEmbedKitBottomMenuClick
            }
        }

        AnalyticsHelper.reportEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitReaderView,
            actionEnum,
            SystemInformationUtil.getEnvironmentInformation(this),
            "Reader navigation",
            menuItemId.toFloat()
        )
    }

    /**
     * False when the controller is missing, for example after onDestroy.
     */
    override fun scrubberHasShown(): Boolean {
        return if (mThumbnailPageViewController != null) {
            mThumbnailPageViewController!!.hasShown()
        } else {
            false
        }
    }

    override fun hideScrubberAndMenubar() {
    }

    override fun toggleScrubberAndMenubar() {
    }

    override fun hideActionBar() {
    }

    /**
     * Replica issues slide the thumbnail bar itself; digital issues move the sliding panel between
     * anchored and collapsed.
     */
    override fun toggleScrubber() {
        if (!issue.isDigital) {
            if (mThumbnailPageViewController != null) {
                val scrubberHasShown = mThumbnailPageViewController!!.hasShown()
                if (scrubberHasShown) {
                    // After sliding down, the elevation is reset to zero after 700 ms, once the
                    // slide animation has had time to finish, so the hidden bar no longer sits
                    // above other views.
                    mThumbnailPageViewController!!.slideDown(
                        if (thumbnailNavigationBarView is View) thumbnailNavigationBarView as View else null
                    )
                    (thumbnailNavigationBarView as? View)?.let { thumbnailView ->
                        thumbnailView.postOnAnimationDelayed({ thumbnailView.elevation = 0f }, 700)
                    }
                } else {
                    (thumbnailNavigationBarView as? View)?.visibility = View.VISIBLE
                    // The bar is made visible first because it starts INVISIBLE; the slide-up
                    // callback re-shows the full-screen toggle through tapOnNonClickableArea.
                    mThumbnailPageViewController?.slideUp(
                        if (thumbnailNavigationBarView is View) thumbnailNavigationBarView as View else null,
                        { tapOnNonClickableArea() }
                    )
                    // Raising the bar one unit above the toggle button's elevation draws it on top
                    // of the button while it is shown.
                    val fullScreenToggle = findViewById<View>(R.id.full_screen_toggle_button)
                    fullScreenToggle?.let { fullScreenToggle ->
                        if (thumbnailNavigationBarView is View) {
                            (thumbnailNavigationBarView as View).elevation = fullScreenToggle.elevation + 1
                        }
                    }
                }
            }
        } else {
            // Show/Hide Scrubber bar in SlidingPanelLayout
            if (mSlidingNavigationView.panelState !== SlidingUpPanelLayout.PanelState.ANCHORED) {
                // Any state other than ANCHORED, including EXPANDED, moves to ANCHORED, and only
                // this showing step is reported to analytics; an anchored panel collapses without
                // a report.
                mSlidingNavigationView.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
                AnalyticsHelper.reportEvent(
                    issue,
                    CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                    CCIEventActionEnum.CCIEventActionEmbedKitShowScrubber,
                    context!!
                )
            } else {
                mSlidingNavigationView.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }
    }

    /**
     * Brings the full-screen toggle back when it has disappeared; the auto-disappear flag follows
     * fullScreenEnabled, so it hides again only in full screen. The cast requires the view to be a
     * FullScreenToggleButton.
     */
    override fun tapOnNonClickableArea() {
        val fullScreenToggleButton = findViewById<View>(R.id.full_screen_toggle_button)
        if (fullScreenToggleButton != null && fullScreenToggleButton.visibility != View.VISIBLE) {
            (fullScreenToggleButton as FullScreenToggleButton).setVisibilityWithAutoDisappearance(
                View.VISIBLE, fullScreenEnabled
            )
        }
    }

    /**
     * Forwards the selection to the thumbnail bar when it exists.
     */
    fun selectThumbnail(horizontalIndex: Int) {
        if (thumbnailNavigationBarView != null) {
            thumbnailNavigationBarView?.selectThumbnail(horizontalIndex)
        }
    }

    fun selectSubThumbnail(verticalIndex: Int) {
    }

    /**
     * Handles a tap in the thumbnail bar. The visible page container is taken as the first child
     * of the last top-level fragment, the nav host. For a PagesContainer, the first page of the
     * tapped physical span becomes the current page unless it is a dummy or interstitial page. For
     * a PagesFragment, page-change analytics are paused while the pager moves so the jump is
     * reported only once as a scrubber click, and resumed at the end.
     */
    override fun onThumbnailClicked(thumbnailIndex: Int) {
        var horizontalIndex = thumbnailIndex
        val fragmentChild = supportFragmentManager.fragments.last()?.childFragmentManager?.fragments?.get(0)
        if (fragmentChild is PagesContainer) {
            val physicalIssue = (fragmentChild as PagesContainer)
                .physicalIssueFromContainer
            val pageSpanForIssueIndex =
                physicalIssue?.getPhysicalSpan(horizontalIndex)
            val pageForIssueIndex = pageSpanForIssueIndex?.getPage(0)
            if (pageForIssueIndex != null && !pageForIssueIndex.isDummy && !issue.isInterstitialPage(
                    pageForIssueIndex
                )
            ) {
                issue.setCurrentPage(pageForIssueIndex)
            }
        }

        if (fragmentChild is PagesFragment) {
            val pagesFragment = fragmentChild
            pagesFragment.setAnalyticOnPageChangeAllowed(false)
            val currentPage = issue.currentPage
            val pageInformation = if (currentPage != null) {
                EventPageInformation(
                    currentPage.sectionName,
                    currentPage.layoutDesk,
                    currentPage.id,
                    currentPage.pageNo,
                    currentPage.name
                )
            } else {
                // Without a current page the event still goes out, with empty page fields.
                EventPageInformation("", "", "", "", "")
            }
            val environmentInformation = SystemInformationUtil.getEnvironmentInformation(context!!)
            val issueInformation = EventIssueInformation(
                issue.publicationName,
                issue.issueName,
                issue.zoneCont,
                issue.editionCont,
                issue.date,
                issue.dataState.cCIObjectsJsonUrl,
                issue.id,
                issue.id,
                issue.issueInternalId
            )
            // Reported as a scrubber page click with value -1 and no extra attributes.
            Notifier.readingEventOccurred(
                CCIPageEvent(
                    CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                    CCIEventActionEnum.CCIEventActionEventKitScrubberViewPageClicked,
                    pageInformation.mPage,
                    -1.0f,
                    emptyMap(),
                    environmentInformation,
                    issueInformation,
                    pageInformation
                )
            )
            // Records the current position in the navigation history before the pager moves.
            pagesFragment.updatePageNavigationHistoryItem()
            // Replica issues shown two pages per sheet in landscape use landscape indexes, so the
            // tapped portrait index is converted unless fit-to-width is on or the device is in
            // portrait. Digital issues keep the index as tapped.
            if (!issue.isDigital && !CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth && resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                horizontalIndex =
                    PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(
                        issue,
                        horizontalIndex
                    )
            }

            (supportFragmentManager.fragments.last()?.childFragmentManager?.fragments?.get(0) as? PagesContainer)?.updatePagerWihoutSkipPageSelected(
                horizontalIndex
            )

            // After the jump the bookmark icon is refreshed so it reflects whether the new page is
            // bookmarked.
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabled) {
                val fragmentChild = supportFragmentManager.fragments.last()?.childFragmentManager?.fragments?.get(0)
                if (fragmentChild is PagesFragment) {
                    (fragmentChild as PagesFragment).updateBookmarkIcon()
                }
            }

            pagesFragment.setAnalyticOnPageChangeAllowed(true)
        } else {
            // Reached when the visible child is not a PagesFragment; only logged.
            LogInstrumentation.e("PagesFragment", "fragmentchild is not a PagesFragment Class")
        }
    }

    /**
     * Three cases: a known issue whose download is suspended resumes downloading and opens the
     * bookmark once the download starts; any other known issue opens it at once; an unknown issue
     * asks the user to confirm a download first.
     */
    override fun onBookmarkClicked(item: BookmarkData) {
        val mIssue = IssueManager.getInstance().get(item.issueId)
        if (mIssue != null) {
            // Identity comparison works here because enum constants are singletons.
            if (mIssue.dataState.downloadState === DradaVoState.SUSPENDED) {
                IssueManager.getInstance().resumeDownloading(
                    item.issueId,
                    object : DradaVoCallback {
                        // Reads the issue again from IssueManager by the id given to the callback
                        // before opening the content.
                        override fun downloadStarted(issueId: String) {
                            openBookmarkContent(
                                item, IssueManager.getInstance()[issueId]
                            )
                        }

                        override fun downloadFailed(
                            issueId: String?,
                            errorInformation: CCIeNewsErrorInformation?
                        ) {
                        }

                        override fun downloadCompleted(issue: Issue) {}
                        override fun openIssue(issue: Issue) {}
                    })
            } else {
                openBookmarkContent(item, mIssue)
            }
        } else {
            // Download confirmation: the positive button fetches the issue and opens the bookmark
            // through openBookmarkIssue; cancel just closes the dialog.
            val builder = MaterialAlertDialogBuilder(
                this
            ).setTitle(R.string.download).setMessage(
                R.string.download_confirmation_message
            )
                .setPositiveButton(R.string.download) { dialog, which ->
                    openBookmarkIssue(item)
                }
                .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
            builder.show()
        }
    }

    /**
     * Non-page bookmarks select the article by refId and open it in the reader; a
     * ContentNotFoundException shows a toast and is logged instead of propagating. Page bookmarks
     * set the issue's current page from refId and show the issue in page view mode.
     */
    private fun openBookmarkContent(
        bookmark: BookmarkData,
        mIssue: Issue
    ) {
        if (bookmark.type != Bookmark.Type.PAGE.ordinal) {
            try {
                mIssue.setCurrentArticle(bookmark.refId)
                IssueViewManager.getInstance().showArticleInReader(
                    bookmark.refId,
                    mIssue,
                    this,
                    packageName + BOOKMARK_ACTION_SUFFIX
                )
            } catch (e: ContentNotFoundException) {
                Toast.makeText(
                    this,
                    R.string.bookmarked_article_not_found,
                    Toast.LENGTH_SHORT
                ).show()
                LogInstrumentation.e(TAG, "openBookmarkContent: " + e.message, e)
            }
        } else {
            val page = mIssue.getPageById(bookmark.refId)
            mIssue.currentPage = page
            IssueViewManager.getInstance().showIssueInPageViewMode(
                mIssue, this, packageName + BOOKMARK_ACTION_SUFFIX
            )
        }
    }

    /**
     * Applies the back-button and title settings on top of the flags set in setupViews. With the
     * top-menu option the navigation menu is inflated into the toolbar, bookmark and article items
     * get the same visibility rules as the bottom bar, and MenuHelper disables the item of the
     * current destination.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        supportActionBar?.run {
            setDisplayShowHomeEnabled(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBackButtonInReader)
            setDisplayHomeAsUpEnabled(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBackButtonInReader)
            setDisplayShowTitleEnabled(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShouldShowTitleInReader)
        }

        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableReaderNavigationInTopMenu) {
            val toolbar: Toolbar = findViewById(R.id.reader_toolbar)
            toolbar.inflateMenu(R.menu.reader_bottom_navigation_menu)

            val bookmarkBottomNavMenu = menu?.findItem(R.id.navigation_bookmark)
            bookmarkBottomNavMenu?.run {
                isVisible =
                    CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabledInReaderView
            }

            menu?.findItem(R.id.navigation_articles)?.run {
                isVisible =
                    if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled) issue.articles?.isNotEmpty() == true else false
            }

            val navController = findNavController(R.id.reader_nav_host_fragment)
            navController.currentBackStackEntry?.destination?.id?.let {
                MenuHelper.disableMenu(
                    context!!,
                    menu,
                    it
                )
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home finishes the activity instead of navigating up. With the top-menu option, a navigation
     * item shows the full-screen toggle for pages; any other item slides the thumbnail bar away
     * and resets its elevation after 700 ms. It then navigates with the same single-top, pop-up-to
     * options and arguments as the bottom bar, reports the event, and still falls through to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Top left overlay item
            finish()
            return true
        } else if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableReaderNavigationInTopMenu && (item.itemId == R.id.navigation_pages || item.itemId == R.id.navigation_overview || item.itemId == R.id.navigation_articles || item.itemId == R.id.navigation_bookmark)
        ) {
            if (item.itemId == R.id.navigation_pages) {
                findViewById<View>(R.id.full_screen_toggle_button)?.visibility = View.VISIBLE
            } else {
                if (mThumbnailPageViewController != null && mThumbnailPageViewController!!.hasShown()) {
                    mThumbnailPageViewController!!.slideDown(if (thumbnailNavigationBarView is View) thumbnailNavigationBarView as View else null)
                    (thumbnailNavigationBarView as? View)?.let { thumbnailView ->
                        thumbnailView.postOnAnimationDelayed({ thumbnailView.elevation = 0f }, 700)
                    }
                }
            }

            val navController = findNavController(R.id.reader_nav_host_fragment)

            val bundle = Bundle()
            bundle.putString(ISSUE_ID_EXTRA, issueId)
            bundle.putString(PARENT_ACTIVITY_EXTRA, parentActivity)

            navController.navigate(
                item.itemId, bundle, NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(item.itemId, true)
                    .build()
            )

            reportNavigationEvent(item.itemId)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onThumbnailImageSet() {
    }

    /**
     * Returns the activity itself, so the non-null assertions on context elsewhere hold while it
     * exists.
     */
    override fun getContext(): Context? {
        return this
    }

    /**
     * Reads the intent extras, finds the interstitial service and looks up the issue; returns true
     * only if the issue was found. A missing extra leaves its lateinit property unset.
     */
    private fun prepareData(): Boolean {
        intent.extras?.run {
            if (containsKey(ISSUE_ID_EXTRA)) {
                issueId = getString(ISSUE_ID_EXTRA)!!
            }
            if (containsKey(PARENT_ACTIVITY_EXTRA)) {
                parentActivity = getString(PARENT_ACTIVITY_EXTRA)!!
            }
            if (containsKey(READER_VIEW_MODE_EXTRA)) {
                readerViewMode = getString(READER_VIEW_MODE_EXTRA)!!
            }
        }

        interstitialService = ExternalLibServiceHandler.getLibServiceOfType(
            InterstitialService::class.java
        )

        // A NullPointerException from the lookup is logged with the issue id and the count of
        // current issues, and leaves issue unset so this method returns false.
        try {
            issue = IssueManager.getInstance().get(issueId)
        } catch (e: NullPointerException) {
            val platformIssueId = issueId
            val platformCurrentIssuesCount: Int =
                (IssueManager.getInstance() as IssueManager).numberOfCurrentIssues
            TimberUtils.logExceptionWithMessage(
                e,
                "Got NullPointerException for issue : " + platformIssueId + " - Count : " + platformCurrentIssuesCount
            )
        }

        // Interstitials are applied before any view is built: a null string becomes empty, it is
        // stored on the issue, and page spans are rebuilt so indexes already include interstitial
        // pages.
        if (::issue.isInitialized) {
            if (interstitialService != null) {
                var interstitialString = interstitialService?.getInterstitialString()
                if (interstitialString == null) {
                    interstitialString = ""
                }
                issue.interstitialString = interstitialString
                Timber.w(
                    TimberUtils.processTimberLogMessage(
                        "ReaderActivity : Interstitial String : " + issue.interstitialString
                    )
                )
                issue.resetPageSpansWithInterstitials()
            }
            return true
        }
        return false
    }

    /**
     * Removes the accessibility listener while its reference is still held, unregisters the finish
     * receiver, then drops the controller and thumbnail bar so late callbacks find null and skip
     * their work.
     */
    override fun onDestroy() {
        if (accessibilityManager != null && accessibilityStateListener != null) {
            accessibilityManager!!.removeAccessibilityStateChangeListener(
                accessibilityStateListener!!
            )
        }
        unregisterFinishReceiver(finishReceiver, this)
        accessibilityStateListener = null
        accessibilityManager = null
        mThumbnailPageViewController = null
        thumbnailNavigationBarView = null
        super.onDestroy()
    }

    /**
     * In full screen, back restores normal mode instead of leaving. showPageViewInNormal gets no
     * view here, so the toggle button is restyled explicitly and shown without auto-disappearance.
     */
    override fun onBackPressed() {
        if (fullScreenEnabled) {
            showPageViewInNormal()
            findViewById<FullScreenToggleButton>(R.id.full_screen_toggle_button)?.let { fullScreenToggle ->
                fullScreenToggle.setBackgroundResource(R.drawable.full_screen_open)
                fullScreenToggle.setVisibilityWithAutoDisappearance(View.VISIBLE, false)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Delegates to IssueManager's navigation history controller to record the current position.
     */
    fun updatePageNavigationHistoryItem() {
        (IssueManager.getInstance() as IssueManager).navigationHistoryController.updateNavigationHistory()
    }
}
