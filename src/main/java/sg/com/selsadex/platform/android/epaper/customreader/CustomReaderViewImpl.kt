/*
 * Runs the onboarding overlay and bottom navigation of the custom reader screen, working on views
 * that belong to the activity's layout. initViews must run first: it looks up every view, fills
 * the onboarding texts in the publication's locale, aligns some texts, installs a status-bar inset
 * handler, picks and scales the section tabs image and may hide the articles menu item. After
 * that, the CustomReaderView methods show or hide single onboarding panels, the overlay and the
 * bottom navigation. Every view field is nullable and used through safe calls, so a view that
 * findViewById does not find makes the matching step do nothing.
 */
package sg.com.selsadex.platform.android.epaper.customreader

import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import sg.com.selsadex.platform.android.epaper.R
import sg.com.selsadex.platform.android.epaper.data.OnboardingStep
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.utils.getLocalizedString
import sg.com.selsadex.platform.android.epaper.utils.toPublicationLocale

class CustomReaderViewImpl(
    private val activity: CustomReaderActivity,
    private val publication: String,
) : CustomReaderView {

    /**
     * Overlay over the reader; its visibility, click handler and elevation are set by the methods
     * below.
     */
    private var readerOverlay: FrameLayout? = null

    private var swipeLeftRightLayout: LinearLayout? = null

    private var sectionTitleLayout: LinearLayout? = null

    private var swipeLottieView: LottieAnimationView? = null

    private var browseAllPagesLayout: LinearLayout? = null

    private var switchReadingViewLayout: LinearLayout? = null

    private var cropToShareLayout: LinearLayout? = null

    private var sectionTitleImage: ImageView? = null

    private var bottomNavigation: BottomNavigationView? = null

    private var bottomNavHideListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Shown or hidden by setBottomNavInteractionEnabled, and always hidden when the overlay is
     * hidden.
     */
    private var bottomNavBlocker: View? = null

    private var sectionTitleTitle: TextView? = null

    private var sectionTitleDescription: TextView? = null

    private var switchReadingTitle: TextView? = null

    private var switchReadingDescription: TextView? = null

    private var swipeLeftRightTitle: TextView? = null

    private var swipeLeftRightDescription: TextView? = null

    private var browseAllPagesTitle: TextView? = null

    private var browseAllPagesDescription: TextView? = null

    private var cropShareTitle: TextView? = null

    private var cropShareDescription: TextView? = null

    /**
     * Works out the locale from the publication string once and fills each title and description
     * with it; it must run after initViews has found the text views, or every safe call skips.
     */
    private fun setOnboardingTexts() {
        val locale = publication.toPublicationLocale()
        sectionTitleTitle?.text = activity.getLocalizedString(R.string.epaper_onboarding_section_title_title, locale)
        sectionTitleDescription?.text = activity.getLocalizedString(
            R.string.epaper_onboarding_section_title_description,
            locale
        )
        swipeLeftRightTitle?.text = activity.getLocalizedString(R.string.epaper_onboarding_swipe_left_right_title, locale)
        swipeLeftRightDescription?.text = activity.getLocalizedString(
            R.string.epaper_onboarding_swipe_left_right_description,
            locale
        )
        switchReadingTitle?.text = activity.getLocalizedString(R.string.epaper_onboarding_switch_reading_view_title, locale)
        switchReadingDescription?.text = activity.getLocalizedString(
            R.string.epaper_onboarding_switch_reading_view_description,
            locale
        )
        browseAllPagesTitle?.text = activity.getLocalizedString(R.string.epaper_onboarding_browse_all_pages_title, locale)
        browseAllPagesDescription?.text = activity.getLocalizedString(
            R.string.epaper_onboarding_browse_all_pages_description,
            locale
        )
        cropShareTitle?.text = activity.getLocalizedString(R.string.epaper_onboarding_crop_share_title, locale)
        cropShareDescription?.text = activity.getLocalizedString(
            R.string.epaper_onboarding_crop_share_description,
            locale
        )
    }

    /**
     * True only when the smallest width is at least SMALLEST_SCREEN_WIDTH dp and the device is in
     * portrait; a 700dp device in landscape gives false.
     */
    private fun Context.isTabletPortrait(): Boolean {
        val config = resources.configuration
        return config.smallestScreenWidthDp >= SMALLEST_SCREEN_WIDTH &&
                config.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * The cast assumes the parent is a LinearLayout; any other parent throws ClassCastException.
     * Setting the params back makes the view lay itself out again with the new gravity.
     */
    private fun TextView.applyTextGravity() {
        val params = layoutParams as LinearLayout.LayoutParams
        params.gravity = if (context.isTabletPortrait()) Gravity.END else Gravity.CENTER_HORIZONTAL
        layoutParams = params
    }

    private fun installWindowInsetsListener() {
        val rootView = activity.window.decorView

        // Paints the status bar colour on the decor view and pads its top by the status bar
        // height, so content starts below the bar; the insets are returned unchanged.
        rootView.setOnApplyWindowInsetsListener { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars())
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.status_bar_color))
            view.setPadding(0, statusBarInsets.top, 0, 0)
            insets
        }
    }

    /**
     * Hides only the five onboarding panels; the overlay, blocker and bottom navigation keep their
     * state.
     */
    override fun hideAllOnboardingViews() {
        sectionTitleLayout?.visibility = View.GONE
        switchReadingViewLayout?.visibility = View.GONE
        swipeLeftRightLayout?.visibility = View.GONE
        browseAllPagesLayout?.visibility = View.GONE
        cropToShareLayout?.visibility = View.GONE
    }

    override fun initViews() {
        readerOverlay = activity.findViewById(R.id.reader_overlay)
        sectionTitleLayout = activity.findViewById(R.id.onboarding_section_title_layout)
        sectionTitleTitle = activity.findViewById(R.id.onboarding_section_title_title)
        sectionTitleDescription = activity.findViewById(R.id.onboarding_section_title_description)
        swipeLeftRightLayout = activity.findViewById(R.id.onboarding_swipe_left_right)
        // Only the swipe animation resource is attached here; this class never starts playback.
        swipeLottieView = activity.findViewById<LottieAnimationView?>(R.id.onboarding_swipe_left_right_lottie)?.apply {
            setAnimation(R.raw.swipe)
        }
        swipeLeftRightTitle = activity.findViewById(R.id.onboarding_swipe_left_right_title)
        swipeLeftRightDescription = activity.findViewById(R.id.onboarding_swipe_left_right_description)
        browseAllPagesLayout = activity.findViewById(R.id.onboarding_browse_all_pages)
        browseAllPagesTitle = activity.findViewById(R.id.onboarding_browse_all_pages_title)
        browseAllPagesDescription = activity.findViewById(R.id.onboarding_browse_all_pages_description)
        switchReadingViewLayout = activity.findViewById(R.id.onboarding_switch_reading_view)
        switchReadingTitle = activity.findViewById(R.id.onboarding_switch_reading_title)
        switchReadingDescription = activity.findViewById(R.id.onboarding_switch_reading_description)
        cropToShareLayout = activity.findViewById(R.id.onboarding_crop_to_share)
        cropShareTitle = activity.findViewById(R.id.onboarding_crop_share_title)
        cropShareDescription = activity.findViewById(R.id.onboarding_crop_share_description)

        sectionTitleImage = activity.findViewById(R.id.sectionTitleImageView)

        bottomNavigation = activity.findViewById(R.id.reader_bottom_navigation)
        bottomNavBlocker = activity.findViewById(R.id.bottom_nav_blocker)

        // Only the crop/share and browse-all-pages texts get the gravity rule; missing views are
        // dropped before the loop.
        listOf(
            cropShareTitle,
            cropShareDescription,
            browseAllPagesTitle,
            browseAllPagesDescription
        ).filterNotNull().forEach { it.applyTextGravity() }

        // These steps come after the lookups because each of them reads the fields or views set
        // above.
        setOnboardingTexts()
        installWindowInsetsListener()
        setSectionTabsImage()
        hideArticlesMenuItem()
    }

    private fun hideArticlesMenuItem() {
        // Looks the navigation view up again instead of using the field, and returns at once if it
        // is absent.
        val navigationView = activity.findViewById<BottomNavigationView?>(R.id.reader_bottom_navigation) ?: return
        // The item is hidden only when the boolean resource is false; otherwise its visibility is
        // left as it is.
        if (!activity.resources.getBoolean(R.bool.epaper_show_article_list)) {
            navigationView.menu.findItem(R.id.navigation_articles)?.isVisible = false
        }
    }

    private fun setSectionTabsImage() {
        sectionTitleImage?.apply {
            setImageResource(
                when {
                    // Names are compared without case; a name that matches none of these five
                    // falls to the st_bar image.
                    publication.equals(Publication.BERITA_HARIAN.publicationName, ignoreCase = true) -> R.drawable.bh_bar
                    publication.equals(Publication.TAMIL_MURASU.publicationName, ignoreCase = true) -> R.drawable.tm_bar
                    publication.equals(Publication.ZAO_BAO.publicationName, ignoreCase = true) -> R.drawable.zb_bar
                    publication.equals(Publication.SHIN_MING.publicationName, ignoreCase = true) -> R.drawable.sm_bar
                    publication.equals(Publication.BUSINESS_TIMES.publicationName, ignoreCase = true) -> R.drawable.bt_bar
                    else -> R.drawable.st_bar
                }
            )
            // Scaling waits for layout, because the view's height is zero until it has been
            // measured.
            addImageScalingListener(this)
        }
    }

    private fun addImageScalingListener(sectionTabsImage: ImageView) {
        sectionTabsImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so the scaling runs once, on the first layout pass only.
                sectionTabsImage.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val drawable = sectionTabsImage.drawable ?: return
                val drawableHeight = drawable.intrinsicHeight
                val viewHeight = sectionTabsImage.height

                // Scales uniformly so the drawable's height fills the view; a 120px view and a
                // 60px drawable give 2.0, which also doubles the width.
                val scaleFactor = viewHeight.toFloat() / drawableHeight

                val matrix = Matrix().apply { setScale(scaleFactor, scaleFactor) }
                sectionTabsImage.imageMatrix = matrix
            }
        })
    }

    companion object {
        /**
         * Default elevation when interaction is enabled; the higher value, used when it is
         * disabled, draws the overlay above siblings with lower elevation.
         */
        const val READER_OVERLAY_DEFAULT_ELEVATION = 2f
        const val READER_OVERLAY_ELEVATION = 100f

        /**
         * Smallest-width threshold in dp, used by isTabletPortrait.
         */
        const val SMALLEST_SCREEN_WIDTH = 600
    }

    /**
     * The item string is matched against the OnboardingStep values; a string that matches none
     * changes nothing.
     */
    override fun renderOnboardingUI(item: String, visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        when (item) {
            OnboardingStep.SwipeLeftRight.value -> swipeLeftRightLayout?.visibility = visibility
            OnboardingStep.BrowseAllPages.value -> browseAllPagesLayout?.visibility = visibility
            OnboardingStep.CropToShare.value -> cropToShareLayout?.visibility = visibility
            OnboardingStep.SwitchReadingView.value -> switchReadingViewLayout?.visibility = visibility
            OnboardingStep.SectionTitle.value -> sectionTitleLayout?.visibility = visibility
        }
    }

    override fun setBottomNavHidden(hidden: Boolean) {
        bottomNavigation?.visibility = if (hidden) View.GONE else View.VISIBLE
        // After every later layout pass, if this call asked for hiding and the view has become
        // visible again, it is forced back to GONE. The listener keeps the hidden value of its own
        // call and does nothing when that value was false; the next call replaces it.
        bottomNavHideListener?.let { bottomNavigation?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            bottomNavigation?.let { navView ->
                if (navView.visibility == View.VISIBLE && hidden) {
                    navView.visibility = View.GONE
                }
            }
        }
        bottomNavHideListener = listener
        bottomNavigation?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    override fun setBottomNavInteractionEnabled(enabled: Boolean) {
        // Enabled shows the blocker and puts back the default overlay elevation; disabled removes
        // the blocker and raises the overlay to 100.
        bottomNavBlocker?.visibility = if (enabled) View.VISIBLE else View.GONE
        readerOverlay?.elevation = if (enabled) READER_OVERLAY_DEFAULT_ELEVATION else READER_OVERLAY_ELEVATION
    }

    override fun setOverlayClickListener(onClick: () -> Unit) {
        // Replaces any earlier click handler on the overlay and makes it clickable.
        readerOverlay?.setOnClickListener {
            onClick()
        }
    }

    override fun showReaderOverlay(show: Boolean) {
        // Hiding the overlay also hides the blocker; showing it leaves the blocker as it was.
        if (!show) {
            bottomNavBlocker?.visibility = View.GONE
        }
        readerOverlay?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
