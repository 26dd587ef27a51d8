/*
 * Declares the contract for a home screen view that hosts a view pager: callers inflate it, then
 * push State values through changeState to show an error, prayer times, a section list or a
 * network failure. The subscribe, tooltip and tab layout hooks have do-nothing defaults, so an
 * implementer overrides only those it supports.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.tabs.TabLayout
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipListener
import sg.com.selsadex.network.model.PrayerTimeData

interface ViewPagerHomeView {

    sealed class State {
        class Error(val context: Context, val ex: Throwable) : State()
        class LoadPrayerTime(val timeList: List<PrayerTimeData>) : State()
        class RenderData(val list: List<SectionItem>, val selectedIndex: Int = -1) : State()
        class NetworkError : State()
    }

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun changeState(state: State)

    fun getComposeView(): ComposeView?

    fun setOnRefreshListener(listener: () -> Unit)

    fun setSearchListener(searchListener: View.OnClickListener)

    fun dispose()

    fun setSubscribeListener(subscribeListener: View.OnClickListener) {

    }

    fun changeUserSubscribeStatus(isSubscribed: Boolean) {

    }

    fun setTooltipListener(tooltipListener: TooltipListener){

    }

    fun setNetworkErrorPageVisibility(isVisible: Boolean)

    /**
     * Returns null unless overridden, so callers must cope with having no tab layout.
     */
    fun getTabLayout(): TabLayout? {
        return null
    }
}
