/*
 * Describes a category screen view that shows a podcast player, takes a fragment manager, inflates
 * into an activity and then switches its content through changeState with a State value.
 */
package sg.com.selsadex.app.views.category

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView
import sg.com.selsadex.platformdata.models.articles.TagFooterLink
import sg.com.selsadex.platformdata.models.network.Keyword
import sg.com.selsadex.platformdata.models.network.Section

interface CategoryView: PodcastPlayerView {
    /**
     * Each subclass names what the view should load next, along with the data that load needs.
     */
    sealed class State {
        class LoadKeyword(val keyword: Keyword): State()
        class LoadSection(val section: Section): State()
        class LoadAuthor(val authorId: Long, val authorName: String, val authorAlias: String): State()

        class LoadFeedByTagAlias(val tagAlias: String, val taggingName: String, val taggingFrom: String): State()
        class LoadFeedByAuthorAlias(val authorAlias: String, val taggingName: String, val taggingFrom: String): State()
        class LoadMoreFeedByLink(val tagFooterLink: TagFooterLink): State()
        /**
         * Bookmarks and the plain feed carry a Context instead of a model object.
         */
        class LoadBookmarks(val context: Context): State()
        class LoadFeed(val context: Context, val searchCategory: String): State()
    }

    fun setFragmentManager(supportFragmentManager: FragmentManager)

    fun inflate(activity: BaseActivity)

    fun changeState(state: State)

    /**
     * A layout resource id for the fragment that hosts the player view.
     */
    @get:IdRes
    val viewPlayerHostFragmentId: Int
}
