/*
 * Drives the home screen's tabbed pager. inflate builds the layout, finds the pager, tab strip,
 * error overlay and top bar, and gives the top bar its Compose content. changeState sends each
 * presenter state either to section rendering, to a toast, or to the network error overlay.
 * displaySectionItems rebuilds the adapter, page callback, tab mediator and tab-selected listeners
 * from each new list, removing the previous callback, mediator and tab-selected listeners first.
 * The view fields are null until inflate runs and again after dispose, and every use of them is
 * null-safe, so calls made outside that window do nothing.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.appconfig.AppConfigManager
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.home.HomeViewPagerAdapter
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipListener
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import timber.log.Timber
import unnamed.MainActivitySharedViewModel

/**
 * The fragment passed in hosts the pages that HomeViewPagerAdapter creates for each section list.
 */
abstract class BaseViewPagerHomeViewImpl(
    private val fragment: Fragment
) : ViewPagerHomeView, KoinComponent {
    /**
     * Koin resolves these dependencies lazily, on first access, not when the view is constructed.
     */
    val analyticHelper: AnalyticHelper by inject()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by inject()
    private val appConfigManager: AppConfigManager by inject()
    private val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val loginManager: LoginManager by inject()
    private val pushDataManager: PushDataManager by inject()
    private val storageProvider: StorageProvider by inject()

    /**
     * Set by inflate and cleared by dispose.
     */
    var rootView: View? = null
    var viewPager: ViewPager2? = null
    var internalTabLayout: TabLayout? = null
    var mediator: TabLayoutMediator? = null

    override val tabLayout: TabLayout?
        get() = internalTabLayout
    private var errorOverlayView: ComposeView? = null
    private var topBarView: ComposeView? = null
    /**
     * Only onPageSelected sets this flag, and only to true. Once any page after the first has been
     * selected, every later selection clears the analytics chapters.
     */
    var isTabScrolledPreviously = false

    private var layoutListener: TabSelectLayoutListener? = null
    private var tooltipListener: TooltipListener? = null
    private var onRefreshListener: (() -> Unit)? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The when covers three states, each handed to its own render method.
     */
    override fun changeState(state: ViewPagerHomeView.State) {
        when (state) {
            is ViewPagerHomeView.State.RenderData -> {
                displaySectionItems(state.list, state.selectedIndex)
            }

            is ViewPagerHomeView.State.Error -> {
                showError(state.context, state.ex)
            }

            is ViewPagerHomeView.State.NetworkError -> {
                showNetworkError()
            }
        }
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the caller, not this method, adds the returned view to the
        // container.
        rootView = inflater.inflate(
                AppResources.layout.fragment_viewpager_home,
                container,
                false
            )

        viewPager = rootView?.findViewById(AppResources.id.viewPager)
        internalTabLayout = rootView?.findViewById(AppResources.id.tabLayout)
        errorOverlayView = rootView?.findViewById(AppResources.id.errorOverlayComposeView)
        topBarView = rootView?.findViewById(AppResources.id.topBarComposeView)
        viewPager?.let { vpager ->
            with(vpager) {
                // Keeps one page on each side of the current page created while it is off screen.
                offscreenPageLimit = 1
                // Give the pager's internal RecyclerView a customized recycled view pool
                children.forEach {
                    if (it is RecyclerView) {
                        it.recycledViewPool = CustomizeRecycledViewPool()
                    }
                }
            }
        }
        // The Feedback action in the top bar calls launchFeedbackEmail through this function
        // reference.
        topBarView?.setContent {
            ViewPagerHomeTopBarContent(
                mainActivitySharedViewModel = mainActivitySharedViewModel,
                appConfigManager = appConfigManager,
                activityLauncher = activityLauncher,
                inAppNavigationRuleUseCase = inAppNavigationRuleUseCase,
                onFeedbackClick = ::launchFeedbackEmail
            )
        }
        return rootView
    }

    private fun launchFeedbackEmail() {
        // Returns silently when the view is not inflated, because the strings and intent need a
        // context.
        val context = rootView?.context ?: return
        val feedbackEmailBody = Utils.getFeedbackEmailBodyTemplate(
            loginManager,
            pushDataManager,
            storageProvider
        )
        activityLauncher.launchEmailIntent(
            context,
            context.getString(AppResources.string.settings_email_feedback_recipients),
            context.resources.getString(AppResources.string.cs_email_subject),
            feedbackEmailBody
        )
    }

    /**
     * The toast is shown only while the view is inflated. The context comes from the Error state,
     * not from rootView.
     */
    fun showError(context: Context, ex: Throwable) {
        rootView?.also {
            Toast.makeText(context, ex.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showNetworkError() {
        Timber.d(">>> showNetworkError")
        // Posting to the overlay delays the visibility change until the view's message queue runs
        // it on the UI thread.
        errorOverlayView?.post {
            setNetworkErrorPageVisibility(true)
        }
    }

    override fun setNetworkErrorPageVisibility(isVisible: Boolean) {
        if (isVisible) {
            errorOverlayView?.visibility = View.VISIBLE
        } else {
            errorOverlayView?.visibility = View.GONE
        }
    }

    // Display page tab item here
    open fun displaySectionItems(
        list: List<SectionItem>,
        selectedIndex: Int
    ) {
        // Every step needs the pager, so nothing is built before inflate or after dispose.
        viewPager?.also { vp ->
            vp.adapter = HomeViewPagerAdapter(this.fragment, list)

            // The previous callback is unregistered before a new one is registered.
            pageChangeCallback?.let { vp.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    //If position is not 0 (first page)
                    if (position > 0 && !isTabScrolledPreviously) {
                        isTabScrolledPreviously = true
                    }
                    if (isTabScrolledPreviously) {
                        analyticHelper.clearAllChapters()
                    }
                }
            }.also { vp.registerOnPageChangeCallback(it) }

            internalTabLayout?.also { tabLayout ->
                mediator?.detach()
                // The two true flags turn on auto-refresh, so tabs follow adapter changes, and
                // smooth scrolling when a tab is chosen. The lambda labels each tab from the same
                // list the adapter got, so the positions always match.
                mediator = TabLayoutMediator(
                    tabLayout,
                    vp,
                    true,
                    true
                ) { tab: TabLayout.Tab, position: Int ->

                    displayTabItem(tab, list[position], position)
                }
                mediator?.attach()

                tabLayout.apply {
                    // Clearing after attach also removes the listener the mediator registered. Tab
                    // taps then reach the pager only through ViewPagerOnTabSelectedListener.
                    clearOnTabSelectedListeners()
                    addOnTabSelectedListener(
                        ViewPagerOnTabSelectedListener(
                            viewPager = vp,
                            supportSwipeToReveal = true,
                            mainActivitySharedViewModel = mainActivitySharedViewModel
                        )
                    )

                    // Gets the selectedIndex to apply once the tab strip has been laid out. The
                    // field keeps a reference to it until dispose.
                    val listener = TabSelectLayoutListener(
                        tabLayout,
                        selectedIndex,
                        this@BaseViewPagerHomeViewImpl
                    )
                    layoutListener = listener
                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
            }
        }
    }

    /**
     * Subclasses can override this to style tabs. The base version uses the section name as both
     * the label and the tag.
     */
    open fun displayTabItem(
        tab: TabLayout.Tab,
        item: SectionItem,
        position: Int
    ) {
        tab.apply {
            text = item.name
            tag = item.name
        }
    }

    /**
     * The mediator is detached before the adapter is removed, so it no longer watches an adapter
     * that is being dropped.
     */
    override fun dispose() {
        mediator?.detach()
        mediator = null
        viewPager?.also { vp ->
            vp.adapter = null
        }
        viewPager = null

        internalTabLayout = null
        topBarView = null
        rootView = null
        layoutListener = null
    }

    override fun changeUserSubscribeStatus(isSubscribed: Boolean) {
        super.changeUserSubscribeStatus(isSubscribed)
    }

    override fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    override fun setSearchListener(searchListener: View.OnClickListener) {
        // No operation
    }

    override fun setSubscribeListener(listener: View.OnClickListener) {
        super.setSubscribeListener(listener)
    }

    override fun setTooltipListener(tooltipListener: TooltipListener) {
        this.tooltipListener = tooltipListener
    }

    /**
     * This base view has no Compose content of its own, so it always returns null.
     */
    override val composeView: ComposeView?
        get() = null

}
