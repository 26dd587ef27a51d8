/*
 * Reader view operations driven by CustomReaderActivity: initViews comes first, then onboarding
 * rendering keyed by step value strings, overlay visibility and bottom-nav state.
 */
package sg.com.selsadex.platform.android.epaper.customreader

/**
 * This class provides methods to manage View of readerView
 */
interface CustomReaderView {
    fun initViews()
    fun setBottomNavInteractionEnabled(enabled: Boolean)
    fun setBottomNavHidden(hidden: Boolean)
    fun setOverlayClickListener(onClick: () -> Unit)
    fun hideAllOnboardingViews()
    fun showReaderOverlay(show: Boolean)
    fun renderOnboardingUI(item: String, visible: Boolean)
}
