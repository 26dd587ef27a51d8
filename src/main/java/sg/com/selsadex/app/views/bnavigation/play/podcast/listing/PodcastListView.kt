/*
 * Defines the view contract for the podcast list screen. It combines the base view with the
 * player-state and podcast-action view roles, so one object can take all three kinds of updates.
 * Callers inflate it for a PodcastType, attach listeners, and then push PodcastListState values
 * through changeState.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import sg.com.selsadex.app.base.BaseView
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.app.views.bookmarks.BackPressedViewCallback
import sg.com.selsadex.app.views.bookmarks.OnViewListener
import sg.com.selsadex.appbt.views.podcast.PodcastActionView
import sg.com.selsadex.app.views.podcast.PodcastStateView
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

interface PodcastListView : BaseView,PodcastStateView,PodcastActionView {
  fun inflate(
    type: PodcastType,
    inflater: LayoutInflater,
    parent: ViewGroup?,
    savedInstanceState: Bundle?
  ): View?
  fun changeState(state: PodcastListState)
  /**
   * Only delegates to the BaseView default, so toolbar setup behaves as BaseView defines it.
   */
  override fun setupToolbar(toolbar: Toolbar, callback: () -> Unit) {
    super.setupToolbar(toolbar, callback)
  }
  /**
   * The click listener and the update callback are always set together, in one call.
   */
  fun setItemClickListener(listener: PodcastItemClickListener,viewCallback : PodcastUpdateCallback)
  fun setOnViewListener(listener: OnViewListener)
  fun setBackPressedViewCallback(callback: BackPressedViewCallback)
  /**
   * A closed set of four list states, so a when over them can cover every case. Failed carries
   * only a message string, and Success carries the podcasts to show.
   */
  sealed class PodcastListState {
    object Loading : PodcastListState()
    object Empty : PodcastListState()
    class Failed(val error: String) : PodcastListState()
    class Success(val podcasts: List<PodcastData>) : PodcastListState()
  }
}
