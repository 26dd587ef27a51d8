/*
 * Runs the search screen's view layer: it inflates the search layout, sends button, editor-action
 * and text-change events to a shared callback and text watcher, and turns State values into UI
 * changes and navigation to the history, category feed and result screens. Navigation goes through
 * a NavController obtained in setup, and podcast player work through a FragmentManager handed in
 * by setFragmentManager. Both stay null until those calls, and until then the work that needs them
 * is skipped without error. inflate must run before any call that touches binding.
 */
package sg.com.selsadex.appbt.views.search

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
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.views.CustomDividerItemDecoration
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.databinding.ActivitySearchBinding
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.LengthException
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.app.views.search.SearchTextWatcher
import sg.com.selsadex.appbt.views.search.SearchView.State
import sg.com.selsadex.app.views.search.listeners.OnViewListener
import sg.com.selsadex.app.views.search.listeners.SearchViewCallback
import sg.com.selsadex.app.views.search.searchautocomplete.SearchAutoCompleteAdapter
import sg.com.selsadex.app.views.search.searchautocomplete.SearchAutoCompleteListener
import sg.com.selsadex.appbt.views.search.searchhistory.SearchHistoryFragment
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultFragment
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.platformdata.models.network.Section

open class BaseSearchViewImpl : SearchView, KoinComponent {
    private var _binding: ActivitySearchBinding? = null
    /**
     * Throws if read before inflate or after _binding is cleared.
     */
    val binding: ActivitySearchBinding
        get() = _binding!!
    /**
     * One callback instance serves the three buttons and the editor action.
     */
    private val viewCallback: SearchViewCallback = SearchViewCallback()
    /**
     * Lazy because the watcher needs binding.root; first use must come after inflate, including in
     * setOnViewListener.
     */
    private val textWatcher = lazy { SearchTextWatcher(binding.root) }
    val sectionFeedFragmentFactory: SectionFeedFragmentFactory by inject()

    var navController: NavController? = null
    var supportFragmentManager: FragmentManager? = null
    private var autoCompleteAdapter: SearchAutoCompleteAdapter? = null
    /**
     * Single tag used to find the player fragment when adding, removing, showing or hiding it.
     */
    private val podcastPlayerTag: String = "PODCAST_PLAYER_FRAGMENT"
    /**
     * Id of the host view whose visibility follows the player's show and hide.
     */
    override var viewPlayerHostFragmentId: Int = R.id.viewPlayerHostFragment

    override fun inflate(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflated without a parent; the caller attaches the returned root. Each call replaces the
        // earlier binding.
        _binding = ActivitySearchBinding.inflate(layoutInflater, null, false)
        binding.apply {
            btnSearch.setOnClickListener(viewCallback)
            btnCancel.setOnClickListener(viewCallback)
            btnBack.setOnClickListener(viewCallback)
            inputSearch.setOnEditorActionListener(viewCallback)
            inputSearch.addTextChangedListener(textWatcher.value)
        }
        return binding.root
    }

    override fun setFragmentManager(fragmentManager: FragmentManager) {
        supportFragmentManager = fragmentManager
    }

    override fun createPodcastPlayer() {
        val fragmentManager = supportFragmentManager
        fragmentManager?.let { fm ->
            // The player is only added once and only for the ST publication
            if ((fm.findFragmentByTag(podcastPlayerTag) == null) &&
                (ProductConfig.publicationConfig == PublicationConfig.ST)
            ) {
                // replace swaps out any fragment already in the player container for a new player
                // started with false.
                fm.beginTransaction().replace(
                    com.zb.sph.zaobaosingapore.R.id.playerHostFragment,
                    PodcastPlayerFragment.start(false),
                    podcastPlayerTag
                ).commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        val fragmentManager = supportFragmentManager
        // Does nothing when there is no fragment manager or no tagged player.
        fragmentManager?.let { fm ->
            fm.findFragmentByTag(podcastPlayerTag)?.let {
                fm.beginTransaction().remove(it).commit()
            }
        }
    }

    override fun setup(activity: BaseActivity) {
        // Must run before any state that navigates, or those branches do nothing.
        navController = activity.findNavController(sg.com.selsadex.uikit.R.id.container)
    }

    override fun setOnViewListener(listener: OnViewListener) {
        // The same listener receives both click and text-change events.
        viewCallback.setViewListener(listener)
        textWatcher.value.setViewListener(listener)
    }

    override fun startFeedFragment(section: Section) {
        // The search bar is hidden before the category feed opens over it.
        binding.searchBarRoot.visibility = View.GONE
        navController?.let {
            sectionFeedFragmentFactory.startFragment(it, section, FeedType.CATEGORY)
        }
    }

    override fun changeState(state: State) {
        // The watcher receives every state, before the branch below reacts to it.
        textWatcher.value.setState(state)
        when (state) {
            is State.DefaultView -> {
                // Clearing the input, popping the current destination and then opening history
                // puts history in place of the current screen.
                binding.inputSearch.setText("")
                navController?.apply {
                    popBackStack()
                    SearchHistoryFragment.start(this)
                }
            }
            is State.AutoCompleteView -> {
                binding.apply {
                    // An empty suggestion list only hides the list; an existing adapter is kept
                    // for later updates.
                    if (state.data.isEmpty()) {
                        listAutoCompleteResults.visibility = View.GONE
                    } else {
                        listAutoCompleteResults.visibility = View.VISIBLE
                        if (autoCompleteAdapter != null) {
                            autoCompleteAdapter?.update(state.data)
                        } else {
                            // The adapter is built once; the layout manager and divider are set up
                            // only on this path, so later updates don't add another divider
                            // decoration.
                            autoCompleteAdapter = SearchAutoCompleteAdapter(
                                state.data,
                                SearchAutoCompleteListener(root.context)
                            )
                            listAutoCompleteResults.layoutManager =
                                LinearLayoutManager(root.context)
                            listAutoCompleteResults.adapter = autoCompleteAdapter
                            listAutoCompleteResults.addItemDecoration(
                                CustomDividerItemDecoration(
                                    root.context,
                                    CustomDividerItemDecoration.HORIZONTAL
                                )
                            )
                        }
                    }
                }
            }
            is State.CategoryView -> {
                navController?.apply {
                    // The input shows the category keyword, and the feed opens with a Section that
                    // holds only the category's feed.
                    binding.inputSearch.setText(state.searchCategory.keyword)
                    sectionFeedFragmentFactory.startFragment(
                        this,
                        Section(feed = state.searchCategory.feed),
                        FeedType.SEARCH_CATEGORY
                    )
                }
            }
            is State.Error -> {
                showError(state.ex)
            }
            is State.ResultView -> {
                // Minimum query length comes from resources. If it is 2, "a" shows the length
                // toast and "ab" searches; blank text or missing resources also give the error.
                val template = binding.root.resources?.getInteger(R.integer.search_minimum)
                if (template?.let { getSearchText().isNotBlank() && getSearchText().length >= it } == true) {
                    startSearch(isCategoryKeyword = false, isManuallySearched = true)
                } else {
                    showError(LengthException())
                }

                // The suggestion list is hidden whether the search starts or fails.
                binding.listAutoCompleteResults.visibility = View.GONE
            }
            is State.SearchKeywordView -> {
                binding.inputSearch.apply {
                    // The query is put into the input first because startSearch reads the query
                    // back from the field; this search counts as not manual.
                    setText(state.searchKeyword.query)
                    startSearch(
                        isCategoryKeyword = state.searchKeyword.isCategoryKeyword,
                        isManuallySearched = false
                    )
                }
            }
        }
    }

    override fun changeState(state: PodcastPlayerVisibilityState) {
        when (state) {
            is PodcastPlayerVisibilityState.Show -> {
                val fragmentManager = supportFragmentManager
                fragmentManager?.let { fm ->
                    fm.findFragmentByTag(podcastPlayerTag)?.let {
                        fm.beginTransaction().show(it).commit()
                        binding.root.findViewById<View>(viewPlayerHostFragmentId)?.visibility =
                            View.VISIBLE
                    }
                }
            }
            is PodcastPlayerVisibilityState.Hide -> {
                val fragmentManager = supportFragmentManager
                fragmentManager?.let { fm ->
                    fm.findFragmentByTag(podcastPlayerTag)?.let {
                        fm.beginTransaction().hide(it).commit()
                        binding.root.findViewById<View>(viewPlayerHostFragmentId)?.visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    private fun showError(e: Throwable) {
        binding.apply {
            // Every error shows the cancel button and hides suggestions; only a LengthException
            // also shows a centred toast.
            btnCancel.visibility = View.VISIBLE
            listAutoCompleteResults.visibility = View.GONE
            if (e is LengthException) {
                Toast.makeText(this.root.context, R.string.search_error_length, Toast.LENGTH_SHORT)
                    .apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
            }
        }
    }

    /**
     * Side effect: writes the text back and moves the cursor to the end, and setText also notifies
     * the attached text watcher. A null Editable gives "".
     */
    fun getSearchText(): String = binding.run {
        val stringText = inputSearch.text
        if (stringText != null) {
            val text = stringText.toString()
            inputSearch.setText(text)
            inputSearch.setSelection(text.length)
            text
        } else {
            ""
        }
    }

    private fun startSearch(isCategoryKeyword: Boolean, isManuallySearched: Boolean) {
        binding.apply {
            val radView = root
            val inputSearchView = inputSearch

            (radView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(inputSearchView.windowToken, 0)
        }
        navController?.apply {
            // filter is left out here, so the default declared on SearchView's getKeyword applies.
            val keyword = getKeyword(getSearchText(), isCategoryKeyword, isManuallySearched)
            SearchResultFragment.start(this, keyword)
        }

    }

    /**
     * Bundles the four values into a SearchKeyword unchanged; subclasses can override how the
     * keyword is built.
     */
    override fun getKeyword(
        searchKey: String,
        isCategoryKeyword: Boolean,
        isManuallySearched: Boolean,
        filter: SearchResultView.SearchFilter
    ) =
        SearchKeyword(searchKey, isCategoryKeyword, isManuallySearched, filter)
}
