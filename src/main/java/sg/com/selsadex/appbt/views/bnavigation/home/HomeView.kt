/*
 * Declares the home screen view contract: callers push feed states through changeState and
 * prayer-time states through changePrayerState, and wire refresh, search, feed-item, swipe and CTA
 * callbacks. Several hooks have empty default bodies, so implementers override only what they use.
 * inflate, dispose, setFeedAdapter and the refresh, click, feed-adapter and swipe setters have no
 * default and must be implemented.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.domains.enums.ActivityType
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.bnavigation.home.listeners.HomeViewListener
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener
import sg.com.selsadex.network.model.PrayerTimeData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

interface HomeView : BookmarkState {
    sealed class State {
        class RenderData(val feedComponentData: FeedComponentData) : State()
        object LoadingData : State()
        class Error(val ex: Throwable) : State()
    }

    sealed class PrayerState {
        /**
         * Holds a mutable list of prayer times, while None carries no data.
         */
        class RenderPrayerTime(val timeList: MutableList<PrayerTimeData>) : PrayerState()
        object None : PrayerState()
    }

    /**
     * Overloads the inherited BookmarkState.changeState by parameter type. This one takes feed
     * states and has no default body.
     */
    fun changeState(state: State)

    fun changePrayerState(prayerState:PrayerState) { }

    /**
     * Takes the same inflater, container and saved-state arguments as a fragment's onCreateView
     * and may return null.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?): View?
    fun setRefreshClickListener(listenerRefresh: View.OnClickListener)

    fun setClickListener(listenerSearch: View.OnClickListener)

    fun dispose()

    fun changeScreenState(activityType: ActivityType) {}

    fun setHomeViewListener(homeViewListener: HomeViewListener) { }

    fun updateCTA(ctaHomeClickListener: CTAAdsClickListener) {}

    fun setFeedAdapter(feedAdapter: FeedAdapter)

    fun setOnFeedAdapterClickListener(listener: OnFeedAdapterClickListener)

    fun setOnFeedAdapterChildClickListener(listener: OnFeedAdapterChildClickListener)

    fun setSwipeRefreshLayoutListener(callback: () -> Unit)
}
