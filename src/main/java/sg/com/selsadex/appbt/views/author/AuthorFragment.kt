/*
 * Shows an author's feed on top of the shared section-feed screen. startFragment writes the author
 * id, name, feed type and a placeholder section into a navigation bundle, and the lazily built
 * view model reads them back under the same keys. Once the view exists, author button clicks are
 * routed to a listener backed by the view model. The author action state is collected only while
 * the view is at least started.
 */
package sg.com.selsadex.appbt.views.author

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.views.author.AuthorParam
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.app.model.ToolbarData
import sg.com.selsadex.appbt.views.author.listeners.AuthorButtonClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedFragment
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.platformdata.models.network.Section

@StabilityInferred(parameters = 0)
class AuthorFragment : SectionFeedFragment() {

    override val viewModelSectionFeed: AuthorViewModel by viewModel {
        // A missing type key falls back to 0 before FeedType.parse.
        val type = FeedType.parse(arguments?.getInt("views.sectionfeed.key_type") ?: 0)
        val section = arguments?.getParcelable<Section>("views.sectionfeed.key_section")
        // A blank feed falls back to the section name. For example, a section made by
        // startFragment with a blank feed yields "author_bio_section_feed", and no section at all
        // yields "".
        val feed = if (section != null) {
            section.feed.ifBlank { section.name ?: "" }
        } else {
            ""
        }
        val sectionName = section?.name ?: ""
        // A missing id becomes 0L and a missing name becomes "", so the view model is built even
        // without arguments.
        val authorId: Long = arguments?.getLong(KEY_AUTHOR_ID) ?: 0L
        val authorName = arguments?.getString(KEY_AUTHOR_NAME) ?: ""
        // The values are handed over in this fixed order.
        parametersOf(type, feed, sectionName, authorId, authorName)
    }

    override val visibleScreen: VisibleScreen
        get() = VisibleScreen.Author

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val requireContext = requireContext()
        val authorViewModel = viewModelSectionFeed
        rootView.setOnAuthorClickListener(
            AuthorButtonClickListener(
                requireContext,
                authorViewModel,
                rootView::showFollowedAuthorTooltip
            )
        )
        // The brands are hidden only when the publication config is ZB.
        val showBrands: Boolean = ProductConfig.getPublicationConfig() != PublicationConfig.ZB

        val toolbarData = ToolbarData(showBrands = showBrands)
        toolbarView.setData(toolbarData)

        lifecycleScope.launch {
            // Repeat when the lifecycle is STARTED, cancel when STOPPED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new collector is requested on every start, using the current activity and
                // launcher.
                val actionStatesCollector =
                    rootView.getFollowAuthorValidationStateCollector(requireActivity(), launcher)
                // If no collector is returned, nothing is collected for that start.
                actionStatesCollector?.let {
                    authorViewModel.authorActionState.collect(it)
                }
            }
        }
    }

    companion object {

        const val KEY_AUTHOR_ID = "views.author.author_id"
        const val KEY_AUTHOR_NAME = "views.author.author_name"
        const val AUTHOR_BIO_SECTION_FEED = "author_bio_section_feed"

        /**
         * Start author fragment
         */
        fun startFragment(
            navController: NavController,
            authorId: Long,
            authorName: String,
            type: FeedType
        ) {
            val args = Bundle().apply {
                // Its name is the constant that the view model factory may use as the feed when
                // the feed is blank.
                val sectionSideMenu =
                    Section(name = AUTHOR_BIO_SECTION_FEED)
                // These keys must match the ones read in the view model block, or the fragment
                // falls back to its defaults.
                putInt("views.sectionfeed.key_type", type.value)
                putLong(KEY_AUTHOR_ID, authorId)
                putString(KEY_AUTHOR_NAME, authorName)
                putParcelable("views.sectionfeed.key_section", sectionSideMenu)
            }
            navController.navigate(R.id.navigation_author_feed, args)
        }

        /**
         * Start author fragment for the app family's author parameters; the fragment reads the id and name.
         */
        fun startFragment(navController: NavController, authorParam: AuthorParam, type: FeedType) {
            // Delegates to the overload above, so both entry points build an identical bundle.
            startFragment(navController, authorParam.authorId, authorParam.authorName, type)
        }
    }
}
