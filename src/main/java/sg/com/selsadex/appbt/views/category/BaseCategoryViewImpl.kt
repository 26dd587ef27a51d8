/*
 * Builds the category screen and routes its navigation and podcast player. inflate must run before
 * changeState, and setFragmentManager before any podcast call; until then those calls do nothing.
 * Section, keyword and tag-footer states each pop the current destination and open a new feed, and
 * one tagged podcast player fragment is created, shown, hidden or removed.
 */
package sg.com.selsadex.appbt.views.category

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.category.CategoryView
import sg.com.selsadex.appbt.model.TagFooterLink
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.platformdata.models.network.Section

abstract class BaseCategoryViewImpl : CategoryView, KoinComponent {
    val sectionFeedFragmentFactory: SectionFeedFragmentFactory by inject()

    /**
     * Container that updatePlayerVisibility shows or hides; overriding it points that logic at
     * another view.
     */
    override var viewPlayerHostFragmentId: Int = R.id.viewPlayerHostFragment

    var rootView: View? = null
    var navController: NavController? = null
    var supportFragmentManager: FragmentManager? = null
    /**
     * Single tag by which every podcast method finds the same player fragment.
     */
    private val podcastPlayerTag = "PODCAST_PLAYER_FRAGMENT"

    override fun setFragmentManager(fragmentManager: FragmentManager) {
        supportFragmentManager = fragmentManager
    }

    override fun inflate(activity: BaseActivity) {
        // Kept so updatePlayerVisibility can later find the player host container in this layout.
        rootView = activity.layoutInflater.inflate(R.layout.activity_category, null)
        activity.setContentView(rootView)
        navController = activity.findNavController(R.id.navHostFragment)
    }

    override fun changeState(state: CategoryView.State) {
        when (state) {
            is CategoryView.State.LoadSection -> {
                // Popping first replaces the current feed instead of stacking a new one on it; the
                // subclass's startFragment then opens the section.
                navController?.let {nc ->
                    nc.popBackStack()
                    startFragment(nc, state.section)
                }
            }
            is CategoryView.State.LoadKeyword -> {
                // A keyword is opened as a section feed by wrapping its name in a Section with
                // only the name set.
                navController?.let {nc ->
                    val section =
                        Section(
                            name = state.keyword.name
                        )
                    nc.popBackStack()
                    sectionFeedFragmentFactory.startFragment(nc, section, FeedType.KEYWORD)
                }
            }
            is CategoryView.State.LoadMoreFeedByLink -> {
                navController?.let {nc ->
                    nc.popBackStack()
                    // Copies id, target and title into a fresh TagFooterLink for the factory.
                    sectionFeedFragmentFactory.startFragment(nc, state.tagFooterLink.run { TagFooterLink(linkId, target, title) }, FeedType.TAG_FOOTER_FEED)
                }
            }
            else -> {}

        }
    }

    override fun createPodcastPlayer() {
        supportFragmentManager?.apply {
            // Skipped when a tagged player already exists, so repeated calls add no second player.
            if (findFragmentByTag(podcastPlayerTag) == null)
                beginTransaction().replace(R.id.playerHostFragment, PodcastPlayerFragment.start(false), podcastPlayerTag).commit()
        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.apply {
            findFragmentByTag(podcastPlayerTag)?.let {
                beginTransaction().remove(it).commit()
            }
        }
    }

    override fun changeState(state: PodcastPlayerVisibilityState) {
        when (state) {
            is PodcastPlayerVisibilityState.Show -> {
                supportFragmentManager?.apply {
                    // With no tagged player, neither the transaction nor the container update
                    // happens.
                    findFragmentByTag(podcastPlayerTag)?.apply {
                        beginTransaction().show(this).commit()
                        updatePlayerVisibility(true)
                    }
                }
            }
            is PodcastPlayerVisibilityState.Hide -> {
                supportFragmentManager?.apply {
                    findFragmentByTag(podcastPlayerTag)?.apply {
                        beginTransaction().hide(this).commit()
                        updatePlayerVisibility(false)
                    }
                }
            }
        }
    }

    protected fun updatePlayerVisibility(isPodcastPlayerVisible: Boolean) {
        rootView?.apply {
            val viewPlayerHostContainer = findViewById<View>(viewPlayerHostFragmentId)
            // Splash always gives GONE: Show on splash is GONE, Show elsewhere VISIBLE, Hide
            // anywhere GONE.
            viewPlayerHostContainer?.visibility = if (navController?.currentDestination?.id == R.id.navigation_splash || !isPodcastPlayerVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Called for LoadSection after the back stack is popped, with navController already non-null.
     */
    abstract fun startFragment(navController: NavController, section: Section)
}
