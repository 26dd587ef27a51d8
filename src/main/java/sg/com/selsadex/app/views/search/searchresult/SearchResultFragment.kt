/*
 * Shows the results of a search for the keyword passed in the fragment's arguments. The keyword
 * goes into the view model's constructor and is also kept in the fragment, where filter changes
 * and load-more requests edit and resend it. onCreateView inflates the injected view, attaches the
 * injected adapter and its listeners, and binds view-model live data to observers tied to the
 * view's lifecycle. Pause and resume are passed on to the view model.
 */
package sg.com.selsadex.app.views.search.searchresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.utils.AppPermissionUtil
import sg.com.selsadex.appbt.utils.SignupPromptDialogType
import sg.com.selsadex.app.utils.service.CoverStateObserver
import sg.com.selsadex.app.views.bnavigation.home.observers.BookmarksObserver
import sg.com.selsadex.app.views.bnavigation.home.observers.BookmarksUpdateObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.appbt.views.bookmarks.BookmarkViewObserver
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.app.views.search.listeners.SearchFeedClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.OnSectionFeedViewListener
import sg.com.selsadex.app.views.search.compose.SearchFilter
import sg.com.selsadex.bigbrother.feed.SectionFeedAnalyticManager
import androidx.activity.ComponentActivity
import sg.com.selsadex.appbt.views.search.searchresult.OnSearchFilterChangedListener
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultActionObserver
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView

@StabilityInferred(parameters = 0)
open class SearchResultFragment : BaseFragment() {
    /**
     * Falls back to an empty SearchKeyword() when the argument is absent, so the view model always
     * gets a non-null keyword.
     */
    val viewModel: SearchResultViewModel by viewModel {
        val searchKeyword = arguments?.getParcelable<SearchKeyword>(KEY_KEYWORD)
        parametersOf(searchKeyword ?: SearchKeyword())
    }

    private val sectionFeedAnalyticManager: SectionFeedAnalyticManager by inject()

    val rootView: SearchResultView by inject()

    /**
     * The feed adapter takes no analytics manager: its cards report through their own listeners.
     */
    val feedAdapter: FeedAdapter by inject()

    /**
     * Stays null when no keyword argument was given, and then the filter and load-more callbacks
     * below do nothing.
     */
    private var searchKeyword: SearchKeyword? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = rootView.inflate(inflater, container, savedInstanceState)
        // The keyword is read from the arguments again here, apart from the copy given to the view
        // model.
        val keyword = arguments?.getParcelable<SearchKeyword>(KEY_KEYWORD)
        if (keyword != null) {
            this.searchKeyword = keyword
            rootView.setSearchTerm(keyword.query)
        }
        rootView.setSearchFilterCheckedListener(object : OnSearchFilterChangedListener {
            override fun onCheckChanged(searchFilter: SearchResultView.SearchFilter) {
                val searchKeyword = this@SearchResultFragment.searchKeyword
                if (searchKeyword != null) {
                    // Sets the filter on the stored keyword itself, so later load-more calls keep
                    // the chosen filter. RECENCY maps to DATE and any other choice maps to
                    // RELEVANCY.
                    searchKeyword.filter = if (searchFilter == SearchResultView.SearchFilter.RECENCY) SearchFilter.DATE else SearchFilter.RELEVANCY
                    viewModel.search(searchKeyword)
                }
            }
        })
        // One listener takes the view model in three constructor slots and is also passed twice to
        // setFeedAdapterClickListener below.
        val searchFeedClickListener = SearchFeedClickListener(
            rootView, this, viewModel, viewModel, viewModel
        )
        rootView.setAdapter(feedAdapter)
        // Passes null when no keyword was given.
        feedAdapter.setSearchTerm(this.searchKeyword?.query)
        rootView.setSectionFeedListener(object : OnSectionFeedViewListener {
            override fun loadMore() {
                val searchKeyword = this@SearchResultFragment.searchKeyword
                if (searchKeyword != null) {
                    // Unlike the filter callback, this passes true as the second argument to
                    // search.
                    viewModel.search(searchKeyword, true)
                }
            }

            override fun refreshed() {}
        })
        rootView.setFeedAdapterClickListener(
            searchFeedClickListener, searchFeedClickListener
        )
        // Observers are registered only when the fragment has a context. Binding them to
        // viewLifecycleOwner detaches them when the view is destroyed, and each new view registers
        // them again.
        val context = context
        if (context != null) {
            viewModel.observeLiveDataAction(viewLifecycleOwner, SearchResultActionObserver(
                context, rootView
            ))
            // A separate BookmarkViewObserver is built for each bookmark stream. Only this one is
            // given rootView.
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
                CoverStateObserver(this, 13)
            )
            // Added and removed results show a toast, with true for added and false for removed.
            // Any other result is ignored.
            viewModel.liveDataBookmarkActionResult.observe(viewLifecycleOwner) { bookmarkActionResult ->
                when (bookmarkActionResult) {
                    BookmarkActionResult.ADDED -> Utils.showBookmarkToast(requireContext(), true)
                    BookmarkActionResult.REMOVED -> Utils.showBookmarkToast(requireContext(), false)
                    // This branch requires the host context to be a ComponentActivity, because the
                    // cast fails otherwise.
                    BookmarkActionResult.LOGIN_REQUIRED -> AppPermissionUtil.showSignupPromptDialog(
                        requireContext() as ComponentActivity,
                        SignupPromptDialogType.SIGNUP_PROMPT_FOR_BOOKMARK
                    )
                    else -> {}
                }
            }
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        viewModel.onFragmentPause()
    }

    override fun onResume() {
        super.onResume()
        // Bookmark states are refreshed before onFragmentResume is sent to the view model.
        viewModel.updateFeedBookmarks()
        viewModel.onFragmentResume()
    }

    companion object {
        /**
         * The same key is used by start() to write the keyword and by the view-model factory and
         * onCreateView to read it.
         */
        const val KEY_KEYWORD = "searchresultfragment.key_search_keyword"

        /**
         * Puts the keyword in a new bundle under KEY_KEYWORD and navigates to the nav_result
         * destination, which is how the fragment receives its keyword.
         */
        fun start(navController: NavController, searchKeyword: SearchKeyword) {
            val bundle = Bundle()
            bundle.putParcelable(KEY_KEYWORD, searchKeyword)
            navController.navigate(R.id.nav_result, bundle)
        }
    }
}
