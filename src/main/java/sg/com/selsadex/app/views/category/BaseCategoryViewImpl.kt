/*
 * Drives the category screen's navigation and its podcast player through a NavController and a
 * FragmentManager that both start out null. inflate sets the content view and NavController, and
 * setFragmentManager supplies the fragment manager; until both have run, every method does nothing
 * through its safe calls. changeState for a CategoryView.State pops the current destination and
 * opens the matching feed, through the injected section feed factory or, for sections, the
 * subclass's startFragment. The podcast player is one fragment kept under one tag: it is created
 * once, shown or hidden together with its host view, and removed on destroy.
 */
package sg.com.selsadex.app.views.category

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.appbt.model.TagFooterLink
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.appbt.model.Keyword as AppbtKeyword
import sg.com.selsadex.platformdata.models.network.Section

@Instrumented
abstract class BaseCategoryViewImpl : CategoryView, KoinComponent {

    /**
     * Id of the view that setViewPlayerHostVisibility looks up under rootView; an implementation
     * can override it to point at a different host view.
     */
    override var viewPlayerHostFragmentId: Int = AppResources.id.viewPlayerHostFragment
    var rootView: View? = null
    var navController: NavController? = null
    var supportFragmentManager: FragmentManager? = null
    /**
     * Koin resolves this only on the first read of sectionFeedFragmentFactory, so the factory is
     * not needed when this object is built.
     */
    private val sectionFeedFragmentFactoryLazy: Lazy<SectionFeedFragmentFactory> = inject()
    val sectionFeedFragmentFactory: SectionFeedFragmentFactory get() = sectionFeedFragmentFactoryLazy.value
    /**
     * One tag is shared by create, destroy and both visibility branches, so all of them act on the
     * same player fragment.
     */
    private val podcastPlayerTag = "PODCAST_PLAYER_FRAGMENT"

    override fun changeState(state: CategoryView.State) {
        // States with no branch here, such as LoadBookmarks, have no effect unless a subclass
        // overrides changeState.
        when (state) {
            is CategoryView.State.LoadKeyword -> {
                // Each branch first pops the current top destination, then the factory starts the
                // new feed; while navController is null, before inflate, the branch is skipped.
                navController?.run {
                    // A keyword feed is opened in the factory's keyword form, which lists the keyword's
                    // articles under its name.
                    popBackStack()
                    // Only the keyword's id and name are carried into the appbt Keyword.
                    sectionFeedFragmentFactory.startFragment(this, AppbtKeyword(state.keyword.id, state.keyword.name), FeedType.KEYWORD)
                }
            }

            is CategoryView.State.LoadSection -> {
                navController?.run {
                    popBackStack()
                    // Sections go through the abstract startFragment, so each subclass chooses the
                    // destination.
                    startFragment(this, state.section)
                }
            }

            is CategoryView.State.LoadMoreFeedByLink -> {
                navController?.run {
                    popBackStack()
                    // The state's link is rebuilt as the appbt TagFooterLink from its linkId,
                    // target and title before it goes to the factory.
                    sectionFeedFragmentFactory.startFragment(
                        this,
                        state.tagFooterLink.run { TagFooterLink(linkId, target, title) },
                        FeedType.TAG_FOOTER_FEED
                    )
                }
            }

            is CategoryView.State.LoadFeedByTagAlias -> {
                navController?.run {
                    popBackStack()
                    sectionFeedFragmentFactory.startFragmentByTagAlias(
                        this,
                        state.tagAlias,
                        state.taggingName,
                        state.taggingFrom,
                        FeedType.TAG_ALIAS
                    )
                }
            }

            is CategoryView.State.LoadFeedByAuthorAlias -> {
                navController?.run {
                    popBackStack()
                    sectionFeedFragmentFactory.startFragmentByAuthorAlias(
                        this,
                        state.authorAlias,
                        state.taggingName,
                        state.taggingFrom,
                        FeedType.AUTHOR_ALIAS
                    )
                }
            }

            else -> {}
        }
    }

    override fun changeState(state: PodcastPlayerVisibilityState) {
        when (state) {
            is PodcastPlayerVisibilityState.Show -> {
                // This acts only when the player fragment already exists, so before
                // createPodcastPlayer both states leave the fragment and its host view untouched;
                // commit schedules the transaction rather than running it at once.
                supportFragmentManager?.findFragmentByTag(podcastPlayerTag)?.let {
                    supportFragmentManager?.beginTransaction()?.show(it)?.commit()
                    setViewPlayerHostVisibility(true)
                }
            }
            is PodcastPlayerVisibilityState.Hide -> {
                supportFragmentManager?.findFragmentByTag(podcastPlayerTag)?.let {
                    supportFragmentManager?.beginTransaction()?.hide(it)?.commit()
                    setViewPlayerHostVisibility(false)
                }
            }
        }
    }


    /**
     * Specify the section that should be start according to the current view
     */
    abstract fun startFragment(navController: NavController, section: Section)

    /**
     * Accordingly change the visibility of the player fragment to show or hide
     */
    fun setViewPlayerHostVisibility(isShown: Boolean) {
        // Nothing happens until inflate has set rootView, or if the layout has no view with
        // viewPlayerHostFragmentId.
        rootView?.run {
            findViewById<View?>(viewPlayerHostFragmentId)?.run {
                // Example: isShown true with no current destination gives VISIBLE, and isShown
                // false gives GONE whatever the destination.
                val state = navController?.currentDestination
                // The player stays hidden while the splash destination is shown
                visibility = if ((state == null || state.id != AppResources.id.navigation_splash) && isShown) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun createPodcastPlayer() {

        supportFragmentManager?.run {
            // The tag check stops a repeat call, or a call after the fragment manager has restored
            // the player, from adding a second player; replace swaps out whatever the container
            // holds.
            if (findFragmentByTag(podcastPlayerTag) == null) {
                beginTransaction().replace(
                    AppResources.id.playerHostFragment,
                    PodcastPlayerFragment.start(false),
                    podcastPlayerTag,
                ).commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.run {
            // Does nothing when no fragment carries the player tag.
            findFragmentByTag(podcastPlayerTag)?.run {
                beginTransaction().remove(this).commit()
            }
        }
    }

    override fun inflate(activity: BaseActivity) {
        // The layout is inflated with no parent and then set as the whole content view.
        rootView = activity.layoutInflater.inflate(AppResources.layout.activity_category, null)
        activity.setContentView(rootView)
        // This must come after setContentView, since the nav host view is looked up in the
        // activity's view hierarchy.
        navController = activity.findNavController(AppResources.id.navHostFragment)
    }

    override fun setFragmentManager(fragmentManager: FragmentManager) {
        // This must run before createPodcastPlayer and the visibility states, which all do nothing
        // while the field is null.
        supportFragmentManager = fragmentManager
    }


}
