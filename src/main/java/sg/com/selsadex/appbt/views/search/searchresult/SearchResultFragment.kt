/*
 * Hosts the search results screen, with the view, feed adapter and view model taken from injection
 * and the view model seeded with the keyword in the arguments bundle. onCreateView reads that
 * keyword and wires the filter, paging and feed click listeners, which later call back into this
 * fragment's searchKeyword and viewModel. It also subscribes to the view model's live data for
 * actions, bookmark updates, ad visibility and bookmark results. Pause and resume are passed on to
 * the view model, and bookmark state is refreshed on every resume.
 */
package sg.com.selsadex.appbt.views.search.searchresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.appbt.utils.AppPermissionUtil
import sg.com.selsadex.appbt.utils.SignupPromptDialogType
import sg.com.selsadex.appbt.views.bnavigation.home.observers.BookmarksObserver
import sg.com.selsadex.appbt.views.bnavigation.home.observers.BookmarksUpdateObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.appbt.views.bookmarks.BookmarkViewObserver
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.app.views.search.listeners.SearchFeedClickListener

@StabilityInferred(parameters = 0)
class SearchResultFragment : BaseFragment() {

    companion object {
        // For launching fragment
        fun start(navController: NavController, searchKeyword: SearchKeyword) {
            val bundle = Bundle().apply {
                putParcelable(KEY_KEYWORD, searchKeyword)
            }
            navController.navigate(R.id.nav_result, bundle)
        }

        const val KEY_KEYWORD = "searchresultfragment.key_search_keyword"
    }

    /**
     * Public because SearchFilterListener and SectionFeedListener read it; it stays null when the
     * arguments carry no keyword, which makes both listeners do nothing.
     */
    var searchKeyword: SearchKeyword? = null
    /**
     * Built on first access with the keyword from the arguments, falling back to a default
     * SearchKeyword() when the bundle or key is missing, so the view model always gets a
     * parameter.
     */
    private val viewModelLazy: Lazy<SearchResultViewModel> = viewModel {
        parametersOf(
            arguments?.getParcelable<SearchKeyword>(KEY_KEYWORD) ?: SearchKeyword()
        )
    }
    private val rootViewLazy: Lazy<SearchResultView> = inject()
    private val feedAdapterLazy: Lazy<FeedAdapter> = inject()

    val viewModel: SearchResultViewModel
        get() = viewModelLazy.value
    val feedAdapter: FeedAdapter
        get() = feedAdapterLazy.value
    val rootView: SearchResultView
        get() = rootViewLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = rootView.inflate(inflater, container, savedInstanceState)
        // Must run before feedAdapter.setSearchTerm below, which otherwise receives null.
        arguments?.getParcelable<SearchKeyword>(KEY_KEYWORD)?.apply {
            searchKeyword = this
            rootView.setSearchTerm(query)
        }
        rootView.setSearchFilterCheckedListener(SearchFilterListener(this))

        // One listener object serves as both the adapter click and the child click listener, and
        // the view model fills three of its constructor roles.
        val feedAdapterClickListener =
            SearchFeedClickListener(rootView, this, viewModel, viewModel, viewModel)
        rootView.setAdapter(feedAdapter)
        feedAdapter.setSearchTerm(searchKeyword?.query)
        rootView.setSectionFeedListener(SectionFeedListener(this))
        rootView.setFeedAdapterClickListener(feedAdapterClickListener, feedAdapterClickListener)
        // Observers are registered only when the fragment has a context, and each is bound to
        // viewLifecycleOwner so it stops with the view rather than with the fragment.
        context?.apply {
            viewModel.observeLiveDataAction(viewLifecycleOwner, SearchResultActionObserver(this, rootView))
            viewModel.observeBookmarkUpdateLiveData(
                viewLifecycleOwner,
                BookmarksUpdateObserver(BookmarkViewObserver(feedAdapter, rootView))
            )
            viewModel.observeBookmarksActionLiveData(
                viewLifecycleOwner,
                BookmarksObserver(BookmarkViewObserver(feedAdapter))
            )
            viewModel.liveDataVisibleForAdsRequest.observe(
                viewLifecycleOwner,
                Observer {
                    rootView.setViewVisibleForAdsRequest(it)
                }
            )
            // LOGIN_REQUIRED casts the context to ComponentActivity, so the host must be one;
            // every other result is ignored.
            viewModel.liveDataBookmarkActionResult.observe(viewLifecycleOwner, Observer {
                when(it) {
                    BookmarkActionResult.ADDED -> {
                        Utils.showBookmarkToast(requireContext(), true)
                    }
                    BookmarkActionResult.REMOVED -> {
                        Utils.showBookmarkToast(requireContext(), false)
                    }
                    BookmarkActionResult.LOGIN_REQUIRED ->
                        AppPermissionUtil.showSignupPromptDialog(
                            requireContext() as ComponentActivity,
                            SignupPromptDialogType.SIGNUP_PROMPT_FOR_BOOKMARK
                        )
                    else -> {}
                }
            })
        }

        return v
    }

    override fun onPause() {
        super.onPause()
        viewModel.onFragmentPause()
    }

    override fun onResume() {
        super.onResume()
        // Bookmarks are refreshed before the view model hears of the resume, so the feed's
        // bookmark state is updated each time the screen comes back.
        viewModel.updateFeedBookmarks()
        viewModel.onFragmentResume()
    }
}
