/*
 * Adds author and bookmark navigation to the category view and leaves every other state to its
 * base class. Section feeds open through a copy of the section whose name is never blank.
 */
package sg.com.selsadex.app.views.category

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import sg.com.selsadex.appbt.views.author.AuthorFragment
import sg.com.selsadex.app.views.author.AuthorParam
import sg.com.selsadex.app.views.bookmarks.BookmarksFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.platformdata.models.network.Section

@Instrumented
class CategoryViewImpl : BaseCategoryViewImpl() {

    /**
     * LoadAuthor and LoadBookmarks are handled here; every other state goes to the base class.
     */
    override fun changeState(state: CategoryView.State) {
        when (state) {
            is CategoryView.State.LoadAuthor -> navController?.let { navCtrl ->
                if (navCtrl is NavHostController)
                    // A NavHostController is popped through the instrumented NavigationController
                    // helper; any other controller pops directly. The pop comes before the push,
                    // so the author screen takes the place of the current top entry instead of
                    // stacking on it.
                    NavigationController.popBackStack(navCtrl)
                else navCtrl.popBackStack()
                val authorParam = AuthorParam(
                    state.authorId,
                    state.authorName,
                    state.authorAlias
                )
                AuthorFragment.startFragment(navCtrl, authorParam,
                    FeedType.AUTHOR
                )
            }
            is CategoryView.State.LoadBookmarks -> navController?.let { navCtrl ->
                navCtrl.popBackStack()
                BookmarksFragment.startFragment(navCtrl)
            }
            else -> super.changeState(state)
        }
    }

    override fun startFragment(navController: NavController, section: Section){
        // A blank name falls back to the feed, so a section with name " " and feed "world" is
        // shown as "world".
        val tName = section.name.ifBlank { section.feed }
        // The section is rebuilt from four fields so that only the name differs from the one
        // passed in.
        val sectionCategory = Section(
            feed = section.feed,
            endpoint = section.endpoint,
            name = tName,
            tagging = section.tagging
        )
        // Category sections always open with FeedType.CATEGORY_BY_PATH.
        sectionFeedFragmentFactory.startFragment(
            navController, sectionCategory,
            FeedType.CATEGORY_BY_PATH
        )
    }

}
