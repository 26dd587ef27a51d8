/*
 * Drives the search screen from state objects. changeState takes a SearchView.State and either
 * edits the input field, navigates through the NavController to the history, result or
 * section-feed fragments, fills the autocomplete list, or shows an error. A second changeState
 * overload shows or hides the podcast player fragment, found by its tag, together with its host
 * view. inflate must run first, because binding throws until then and the text watcher is built
 * lazily from it. Until setup and setFragmentManager run, navigation and podcast calls do nothing.
 */
package sg.com.selsadex.app.views.search

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.views.CustomDividerItemDecoration
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.databinding.ActivitySearchBinding
import sg.com.selsadex.app.domains.LengthException
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.app.views.search.compose.SearchFilter
import sg.com.selsadex.app.views.search.listeners.OnViewListener
import sg.com.selsadex.app.views.search.listeners.SearchViewCallback
import sg.com.selsadex.app.views.search.searchautocomplete.SearchAutoCompleteAdapter
import sg.com.selsadex.app.views.search.searchautocomplete.SearchAutoCompleteListener
import sg.com.selsadex.app.views.search.searchhistory.SearchHistoryFragment
import sg.com.selsadex.app.views.search.searchresult.SearchResultFragment
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView
import sg.com.selsadex.platformdata.models.network.Section

open class BaseSearchViewImpl : SearchView, KoinComponent {
    protected val sectionFeedFragmentFactory by inject<SectionFeedFragmentFactory>()
    /**
     * Null until setup runs, and every navigation below is guarded by ?.apply.
     */
    protected var navController: NavController? = null

    /**
     * Built on the first non-empty autocomplete state and reused afterward through update.
     */
    protected var searchAutoCompleteAdapter: SearchAutoCompleteAdapter? = null

    /**
     * One callback instance handles the search, cancel and back buttons and the keyboard action,
     * so the single listener given to setOnViewListener receives all of them.
     */
    private val viewCallback: SearchViewCallback = SearchViewCallback()
    private var _binding: ActivitySearchBinding? = null
    /**
     * Throws a NullPointerException if read before inflate assigns the backing field.
     */
    val binding: ActivitySearchBinding
        get() = _binding!!
    /**
     * Lazy because it needs binding.root, so its first access must also come after inflate.
     */
    private val textWatcher: SearchTextWatcher by lazy {
        SearchTextWatcher(binding.root)
    }

    var supportFragmentManager: FragmentManager? = null
    /**
     * Tag used to find the podcast player fragment when showing, hiding or removing it.
     */
    private val podcastPlayerFragmentTag = "PODCAST_PLAYER_FRAGMENT"

    /**
     * Id of the host view, looked up under binding.root and switched along with the fragment's
     * visibility.
     */
    override var viewPlayerHostFragmentId: Int = R.id.viewPlayerHostFragment

    override fun changeState(state: SearchView.State) {

        // The watcher is updated first, before the setText calls below notify it of text changes.
        textWatcher.setState(state)

        when (state) {

            is SearchView.State.DefaultView -> {
                // Clears the query, then pops the current destination once and navigates to the
                // search history screen.
                binding.inputSearch.setText("")
                navController?.apply {
                    popBackStack()
                    SearchHistoryFragment.start(navController = this)
                }
            }

            is SearchView.State.SearchView -> {
                binding.inputSearch.setText(state.searchKeyword.query)
                // The query comes from the state, so the search is marked as not manual;
                // performSearch reads back the text that was just set.
                val isManuallySearched = false
                performSearch(state.searchKeyword.isCategoryKeyword, isManuallySearched)
            }

            is SearchView.State.ResultView -> {
                // Minimum query length. If it were 3, "ab" would show the length error and "abc"
                // would search, while "   " would be rejected as blank despite its length.
                val searchMinimumInt = binding.root.resources?.getInteger(R.integer.search_minimum)

                var isExecutingSearch = false
                if (searchMinimumInt != null) {
                    // Each getQueryText call also rewrites the field and moves the cursor to its
                    // end.
                    if (getQueryText().isNotBlank() && getQueryText().length >= searchMinimumInt) {
                        isExecutingSearch = true
                        performSearch(isCategoryKeyword = false, isManuallySearched = true)
                    }
                }

                // A null minimum, a blank query or a query that is too short all fall through to
                // the length error.
                if (!isExecutingSearch) {
                    showError(LengthException())
                }

                binding.listAutoCompleteResults.visibility = View.GONE
            }

            is SearchView.State.CategoryView -> {
                // The keyword is written into the field only when a NavController exists.
                navController?.apply {
                    binding.inputSearch.setText(state.searchCategory.keyword)
                    sectionFeedFragmentFactory.startFragment(this, Section(feed = state.searchCategory.feed), FeedType.SEARCH_CATEGORY)
                }
            }

            is SearchView.State.AutoCompleteView -> {
                when {
                    // An empty list hides the results but keeps the existing adapter.
                    state.data.isEmpty() -> binding.listAutoCompleteResults.visibility = View.GONE
                    state.data.isNotEmpty() -> {
                        binding.listAutoCompleteResults.visibility = View.VISIBLE
                        // Only the first non-empty list builds the adapter, so the layout manager
                        // and divider are added once and decorations do not stack on later lists.
                        searchAutoCompleteAdapter?.let {
                            it.update(state.data)

                        } ?: run {
                            searchAutoCompleteAdapter =
                                SearchAutoCompleteAdapter(
                                    state.data,
                                    SearchAutoCompleteListener(binding.root.context)
                                )
                            binding.listAutoCompleteResults.layoutManager =
                                LinearLayoutManager(binding.root.context)
                            binding.listAutoCompleteResults.adapter = searchAutoCompleteAdapter

                            binding.listAutoCompleteResults.addItemDecoration(
                                CustomDividerItemDecoration(
                                    binding.root.context,
                                    DividerItemDecoration.HORIZONTAL
                                )
                            )
                        }
                    }
                }
            }

            is SearchView.State.Error -> {
                showError(state.ex)
            }
        }
    }

    override fun changeState(state: PodcastPlayerVisibilityState) {

        when (state) {

            is PodcastPlayerVisibilityState.Show -> {
                // Does nothing before setFragmentManager runs or when no fragment carries the tag,
                // and in those cases the host view keeps its visibility.
                supportFragmentManager?.apply {
                    val podcastFragment =
                        supportFragmentManager?.findFragmentByTag(podcastPlayerFragmentTag)

                    if (podcastFragment != null) {
                        beginTransaction()
                            .show(podcastFragment)
                            .commit()
                        binding.root.findViewById<View>(viewPlayerHostFragmentId)?.visibility = View.VISIBLE
                    }
                }
            }

            is PodcastPlayerVisibilityState.Hide -> {
                supportFragmentManager?.apply {
                    val podcastFragment =
                        supportFragmentManager?.findFragmentByTag(podcastPlayerFragmentTag)

                    if (podcastFragment != null) {
                        beginTransaction()
                            .hide(podcastFragment)
                            .commit()
                        // GONE rather than INVISIBLE, so the host view gives up its layout space
                        // while hidden.
                        binding.root.findViewById<View>(viewPlayerHostFragmentId)?.visibility = View.GONE
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Returns the input text, or "" when there is none. It also sets the same text back, which
     * notifies text watchers, and places the cursor at the end.
     */
    protected fun getQueryText(): String {
        return binding.inputSearch.text?.run {
            toString().also {
                binding.inputSearch.apply {
                    setText(it)
                    setSelection(it.length)
                }
            }
        } ?: ""
    }

    protected fun performSearch(isCategoryKeyword: Boolean, isManuallySearched: Boolean) {
        // Hides the soft keyboard for the input field's window before navigating.
        val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.inputSearch.windowToken, 0)

        navController?.apply {
            // No filter is passed, so the default declared for it in SearchView applies.
            val searchKeyword = getKeyword(getQueryText(), isCategoryKeyword, isManuallySearched)
            SearchResultFragment.start(this, searchKeyword)
        }
    }

    protected fun showError(e: Throwable) {

        // For any throwable, the cancel button is shown and the suggestion list is hidden; only a
        // LengthException also shows a toast.
        binding.btnCancel.visibility = View.VISIBLE
        binding.listAutoCompleteResults.visibility = View.GONE

        when (e) {
            is LengthException -> {

                val toast = Toast.makeText(binding.root.context, R.string.search_error_length, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
    }

    override fun createPodcastPlayer() {
        // Delegates to the default implementation in the SearchView interface.
        super<SearchView>.createPodcastPlayer()
    }

    override fun destroyPodcastPlayer() {

        // Removes the tagged player fragment if present. Unlike Hide, it leaves the host view's
        // visibility unchanged.
        supportFragmentManager?.apply {
            val fragment =
                supportFragmentManager?.findFragmentByTag(podcastPlayerFragmentTag)

            if (fragment != null) {
                beginTransaction().remove(fragment).commit()
            }
        }
    }

    /**
     * RECENCY maps to DATE, and every other filter value maps to RELEVANCY.
     */
    override fun getKeyword(
            searchKey: String,
            isCategoryKeyword: Boolean,
            isManuallySearched: Boolean,
            filter: SearchResultView.SearchFilter
    ): SearchKeyword = SearchKeyword(searchKey, isCategoryKeyword = isCategoryKeyword, isManualSearch = isManuallySearched,
        filter = if (filter == SearchResultView.SearchFilter.RECENCY) SearchFilter.DATE else SearchFilter.RELEVANCY)

    override fun inflate(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bundle: Bundle?
    ): View? {

        // Inflates without a parent and ignores viewGroup and bundle. A second call replaces the
        // binding, but the lazy text watcher keeps the first root.
        _binding = ActivitySearchBinding.inflate(layoutInflater, null, false)

        with(binding) {
            btnSearch.setOnClickListener(viewCallback)
            btnCancel.setOnClickListener(viewCallback)
            btnBack.setOnClickListener(viewCallback)
            inputSearch.setOnEditorActionListener(viewCallback)
            // This first access builds textWatcher from the root that was just inflated.
            inputSearch.addTextChangedListener(textWatcher)

            return root
        }
    }

    override fun setFragmentManager(fragmentManager: FragmentManager) {
        this.supportFragmentManager = fragmentManager
    }

    override fun setOnViewListener(listener: OnViewListener) {
        // Both input sources forward to the same listener. This call must follow inflate because
        // textWatcher needs the binding.
        viewCallback.setViewListener(listener)
        textWatcher.setViewListener(listener)
    }

    override fun setup(activity: BaseActivity) {
        // Takes the NavController from the activity's R.id.container host.
        navController = activity.findNavController(R.id.container)
    }

    override fun startFeedFragment(section: Section) {

        // Hides the search bar, then opens the feed with FeedType.CATEGORY, unlike the
        // SEARCH_CATEGORY type that CategoryView uses.
        binding.searchBarRoot.visibility = View.GONE

        navController?.apply {
            sectionFeedFragmentFactory.startFragment(
                navController = this,
                section = section,
                type = FeedType.CATEGORY
            )
        }
    }
}
