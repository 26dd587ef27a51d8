/*
 * This is the contract a podcast listing view gives its fragment. The fragment calls inflate with
 * the podcast type and installs listeners, then drives the screen through changeState.
 * Player-state and action updates come through the inherited state and action view types.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.base.BaseView
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.appbt.views.bookmarks.BackPressedViewCallback
import sg.com.selsadex.appbt.views.bookmarks.OnViewListener
import sg.com.selsadex.appbt.views.podcast.PodcastActionView
import sg.com.selsadex.app.views.podcast.PodcastStateView
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

interface PodcastListView : BaseView, PodcastStateView, PodcastActionView {

    fun setBackPressedViewCallback(callback: BackPressedViewCallback)
    /**
     * The click listener and the update callback are installed together in one call.
     */
    fun setItemClickListener(listener: PodcastItemClickListener, viewCallback: PodcastUpdateCallback)
    fun changeState(state: PodcastListState)
    fun inflate(
        type: PodcastType,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    fun setOnViewListener(listener: OnViewListener)

    /**
     * One state is shown at a time. Loading and Empty carry no data, Success holds the podcasts to
     * show, and Failed holds an error message.
     */
    sealed class PodcastListState {

        object Loading: PodcastListState()
        object Empty: PodcastListState()
        class Success(val podcasts: List<PodcastData>) : PodcastListState()
        class Failed(val error: String) : PodcastListState()
    }
}
