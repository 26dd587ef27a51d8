package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.android.card.compose.podcastcardview.viewModel.PodcastPlayerEventVM
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagFooterLink
import sg.com.selsadex.app.model.ToolbarData
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.appbt.utils.dialog.KeywordDialogUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bnavigation.FeedClickEvent
import sg.com.selsadex.app.views.bnavigation.home.observers.BookmarksObserver
import sg.com.selsadex.app.views.bnavigation.home.observers.BookmarksUpdateObserver
import sg.com.selsadex.appbt.views.bnavigation.home.observers.PodcastPlayOrPausedObserver
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastListenerImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFeedToolbarListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFeedViewListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel
import sg.com.selsadex.app.views.bnavigation.sectionfeed.observers.SectionFeedActionObserver
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.observers.SectionFeedKeywordSaveStateObserver
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.ToolbarView
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentVisibleScreenUseCase
import sg.com.selsadex.appbt.views.bookmarks.BookmarkViewObserver
import sg.com.selsadex.appbt.views.keywords.listeners.KeywordValidationStateObserver
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.platformdata.models.network.Section

open class SectionFeedFragment : BaseSectionFeedFragment() {

    /**
     * Builds the feed URL and tagging by precedence. The URL is the section's feed, or the section
     * name when the feed is null or empty; a keyword name replaces it, and a tag footer link's
     * linkId replaces that. For example, a section with an empty feed and name "Markets", plus a
     * keyword "Oil", gives feedUrl "Oil" and tagging "Oil".
     */
    open val viewModelSectionFeed: SectionFeedViewModel by viewModel {
        val section = arguments?.getParcelable<Section>("views.sectionfeed.key_section")
        val type =
            FeedType.parse(arguments?.getInt("views.sectionfeed.key_type") ?: 0)
        var feedUrl = section?.feed
        var tagging = section?.name ?: ""

        if (feedUrl.isNullOrEmpty()) {
            feedUrl = section?.name ?: ""
        }
        arguments?.getParcelable<Keyword>("views.sectionfeed.key_keyword")?.name?.let {
            feedUrl = it
            tagging = it
        }
        arguments?.getParcelable<TagFooterLink>("views.sectionfeed.key_tag_footer_link")
            ?.let {
                feedUrl = it.linkId
                tagging = it.title
            }
        // A tag's or an author's feed is named by its alias, and tagged by the name it was opened with.
        arguments?.getString("views.sectionfeed.key_tag_alias")?.let { feedUrl = it }
        arguments?.getString("views.sectionfeed.key_author_alias")?.let { feedUrl = it }
        arguments?.getString("views.sectionfeed.key_tagging_name")?.let { tagging = it }
        // Runs last, so a non-null section tagging wins over the keyword name and the footer link
        // title.
        arguments?.getParcelable<Section>("views.sectionfeed.key_section")?.tagging?.let {
            tagging = it
        }
        parametersOf(type, feedUrl, tagging)
    }
    val podcastVM by activityViewModel<PodcastVM>()
    val rootView: SectionFeedView by inject {
        parametersOf(arguments?.getParcelable<Section>("views.sectionfeed.key_section"))
    }
    val toolbarView: ToolbarView by inject {
        parametersOf(FeedType.parse(arguments?.getInt("views.sectionfeed.key_type") ?: 0))
    }
    val launcher by inject<ActivityLauncher>()
    override val page = WelredorPageTracker.Page.SECTION_FEED
    open var fragmentType: SectionFragmentType = SectionFragmentType.MAIN_FRAGMENT
    open val feedClickEvent: FeedClickEvent = FeedClickEvent.SECTION_FEED_LISTING
    private val podcastPlayerEventVM by viewModels<PodcastPlayerEventVM>()
    private val visibleScreenUseCase by inject<SectionFeedFragmentVisibleScreenUseCase>()

    // Position read from the fragment arguments
    var childPosition = 0

    /**
     * Subclasses may swap this property, but the back handler, the keyword toolbar listener, the
     * page view and the keyword dialog call viewModelSectionFeed directly, so an override does not
     * reach them.
     */
    open val viewModel: SectionFeedViewModel
        get() = viewModelSectionFeed

    open fun executeOnDestroy() {
        viewModel.hideAds()
        viewModel.resetKeywordAnalytic()
        rootView.dispose()
        toolbarView.dispose()
    }

    override val visibleScreen: VisibleScreen get() {
        val type =
            FeedType.parse(arguments?.getInt("views.sectionfeed.key_type") ?: 0)
        return visibleScreenUseCase(type)
    }

    open fun inflateToolbar(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        arguments?.also { args ->
            val keyword = args.getParcelable<Keyword>("views.sectionfeed.key_keyword")
            val listener = if (keyword != null) {
                object : SectionFeedToolbarListener(this) {
                    override fun keywordPressed() =
                        viewModelSectionFeed.keywordItemClicked(keyword)
                }
            } else SectionFeedToolbarListener(this)
            toolbarView.setListener(listener)
            val view =
                toolbarView.inflate(inflater, container)
            view?.also {
                rootView.setToolbar(it)
            }
            // getInt returns 0 when the key is absent, matching the "?: 0" fallback used
            // elsewhere.
            val type = FeedType.parse(args.getInt("views.sectionfeed.key_type"))
            val section = args.getParcelable<Section>("views.sectionfeed.key_section")
            // setData is called in turn, so the last call wins: a tag footer link overrides the
            // section or keyword data.
            if (section != null) {
                val data = ToolbarData(
                    section.name,
                    section.url,
                    type != FeedType.FEED_FULL_PATH
                )
                toolbarView.setData(data)
            } else if (keyword != null) {
                val data =
                    ToolbarData(keyword.name, "", false, false, true)
                toolbarView.setData(data)
            }
            if (type == FeedType.TAG_FOOTER_FEED) {
                val tagFooterLink = args.getParcelable<TagFooterLink>("views.sectionfeed.key_tag_footer_link")
                if (tagFooterLink != null) {
                    val data =
                        ToolbarData(tagFooterLink.title, "", false, false, false)
                    toolbarView.setData(data)
                }
            }

            if (args.getBoolean("views.sectionfeed.key_hide_toolbar"))
                rootView.hideToolbar()

        }
    }

    /**
     * True only when the feed is a media podcast and the fragment is one of the two BH play types.
     */
    fun isMediaPodcast() =
        viewModel.isMediaPodcastFeed() && (this.fragmentType == SectionFragmentType.BH_PLAY_FRAGMENT || this.fragmentType == SectionFragmentType.BH_PLAY_SEC_FRAGMENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These two keys use the "view." prefix, unlike the "views." keys read elsewhere, so
        // callers must write them with that exact prefix.
        arguments?.also { args ->
            childPosition = args.getInt("view.sectionfeed.key_position")
            (args.getSerializable("view.sectionfeed.key_fragment_type") as? SectionFragmentType)?.also {
                this.fragmentType = it
            }
        }

        // Any exception from registering is discarded, so creation goes on without the back
        // handler.
        try {
            requireActivity().onBackPressedDispatcher.addCallback(
                this, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModelSectionFeed.popAnalytic()
                        // The callback disables itself before re-dispatching back, so the
                        // dispatcher passes the press to the next handler instead of calling this
                        // one again. popAnalytic runs on every press, even when disabled.
                        if (this.isEnabled) {
                            this.isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            )
        } catch (_: Exception) {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated first, because the toolbar is attached to it and the listeners and
        // observers are bound to it afterwards.
        val view =
            rootView.inflate(inflater, container, savedInstanceState)
        inflateToolbar(inflater, container)
        viewModel.showAds()
        registerListeners()
        registerObservers()
        viewModelSectionFeed.sendWelredorPageView(pageTracker)
        return view
    }

    /**
     * Cleanup is tied to the view, not the fragment, since rootView and toolbarView are inflated
     * again in each onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        executeOnDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendAnalytic()
        viewModel.updateFeedBookmarks()
        // Only the main fragment updates the tracker, so child fragments do not override it.
        if (fragmentType == SectionFragmentType.MAIN_FRAGMENT) viewModel.updateTracker()
        podcastVM.restorePlayerVisibility()
        viewModel.loadUserFollowedKeywords()
        viewModel.loadUserFollowedAuthors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        podcastVM.observePodcastPlayerState(
            viewLifecycleOwner,
            PodcastPlayOrPausedObserver(podcastPlayerEventVM)
        )
        val type =
            FeedType.parse(arguments?.getInt("views.sectionfeed.key_type") ?: 0)
        // The MyST screen does not adjust its bottom padding for the podcast player.
        if (visibleScreenUseCase(type) != VisibleScreen.MyST) {
            observeToAdjustBottomPadding()
        }
    }

    /**
     * Register view listeners
     */
    open fun registerListeners() {
        context?.also {
            rootView.setOnSectionFeedViewListener(
                SectionFeedViewListener(it, viewModel)
            )

            ArticleFeedClickListeners(
                this,
                viewModel,
                viewModel,
                viewModel,
                feedClickEvent,
                viewModel,
                null,
                viewModel
            ).also {
                rootView.setOnAdapterClickListener(it, it)
            }
            rootView.setWebViewCallback(WebViewCallback(this))
            rootView.setOnPodcastListener(
                PodcastListenerImpl(viewModel))
        }
    }

    open fun registerObservers() {
        // With no context, no observers are registered at all.
        context?.also {
            viewModel.observeLiveDataAction(
                viewLifecycleOwner,
                SectionFeedActionObserver(
                    rootView,
                    childPosition,
                    fragmentType,
                    podcastVM,
                    isMediaPodcast()
                )
            )
            viewModel.observeBookmarkUpdateLiveData(
                viewLifecycleOwner,
                BookmarksUpdateObserver(
                    BookmarkViewObserver(
                        rootView.feedAdapter,
                        rootView
                    )
                )
            )
            viewModel.observeBookmarksActionLiveData(
                viewLifecycleOwner, BookmarksObserver(
                    BookmarkViewObserver(
                        rootView.feedAdapter
                    )
                )
            )
            viewModel.getLiveDataVisibleForAdsRequest().observe(
                viewLifecycleOwner,
                VisibleForAdsObserver(this)
            )
            viewModel.observeActionStateLiveData(
                viewLifecycleOwner,
                KeywordValidationStateObserver(
                    requireActivity(),
                    launcher,
                    KeywordDialogUseCaseImpl(requireActivity(), viewModelSectionFeed)
                )
            )

            // The save-state observer is needed only for keyword feeds, whose toolbar shows the
            // keyword.
            arguments?.getParcelable<Keyword>("views.sectionfeed.key_keyword")?.also {
                viewModel.observeSaveStateLiveData(
                    viewLifecycleOwner,
                    SectionFeedKeywordSaveStateObserver(
                        this, toolbarView, it
                    )
                )
            }
        }
    }

    open fun observeToAdjustBottomPadding() {
        podcastVM.observePodcastPlayerVisibilityState(
            viewLifecycleOwner,
            PodcastPlayerVisibilityObserver(this)
        )
    }
}
