/*
 * Defines the contract between the home screen and its pager view. The sealed State covers the
 * cases changeState receives: prayer times, section data with an optional selected tab, and an
 * error with the context used to report it. Every method with a default body does nothing unless
 * an implementation overrides it.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.tabs.TabLayout
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipListener
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.network.model.PrayerTimeData

interface ViewPagerHomeView {
    sealed class State {
        class LoadPrayerTime(val timeList: List<PrayerTimeData>) : State()
        /**
         * The -1 default means no tab is chosen, and the current tab stays.
         */
        class RenderData(val list: List<SectionItem>, val selectedIndex: Int = -1) : State()
        /**
         * The context is carried in the state, so the view can show the error without holding a
         * context of its own.
         */
        class Error(val context: Context, val ex: Throwable) : State()
    }

    fun changeState(state: State)
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun getComposeView(): ComposeView?
    fun setSearchListener(searchListener: View.OnClickListener)
    /**
     * These defaults let a variant without subscribe, reader club or tooltip controls skip them
     * entirely.
     */
    fun setSubscribeListener(subscribeListener: View.OnClickListener) = Unit
    fun setReaderClubClickListener(entryPointListener: View.OnClickListener) = Unit
    fun showHideReaderClubEntry(isEnabled: Boolean) = Unit
    fun dispose()

    fun changeUserSubscribeStatus(isSubscribed: Boolean) = Unit
    fun setTooltipListener(tooltipListener: TooltipListener) = Unit

    /** The section tabs, once inflated; the new-section tooltip anchors on the first. */
    val tabLayout: TabLayout? get() = null
}
