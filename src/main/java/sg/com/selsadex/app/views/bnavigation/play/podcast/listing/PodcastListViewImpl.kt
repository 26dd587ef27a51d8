/*
 * Builds and drives the podcast listing screen for queued or downloaded podcasts. inflate creates
 * the root view, titles the toolbar by podcast type, wires back navigation and attaches a grid
 * RecyclerView with a new PodcastListingAdapter. changeState turns list states into a loading
 * dialog, an error dialog or adapter contents, and onChange removes dequeued items. The adapter is
 * created only in inflate, so inflate must run and find the recycler view before
 * setItemClickListener, a Success state or a Dequeue action, or those calls throw. dispose
 * releases the dialog use case and drops rootView.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.adapter.PodcastListingAdapter
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.app.views.bookmarks.BackPressedViewCallback
import sg.com.selsadex.app.views.bookmarks.OnViewListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.appbt.views.podcast.PodcastActionState
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastListViewImpl : PodcastListView, KoinComponent {

    /**
     * Set by inflate and cleared by dispose; the state handlers check it so they do not reach
     * views or a context after disposal.
     */
    var rootView: View? = null
    /**
     * Assigned only in inflate when the recycler view is found; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var podcastListingAdapter: PodcastListingAdapter
    private val displayingDialogUseCase: DisplayingDialogUseCase by inject()
    /**
     * Attached to the toolbar's navigation button in inflate; setOnViewListener gives it the
     * listener that toolbar back presses reach.
     */
    val backPressedCallback = BackPressedViewCallback()

    override fun setItemClickListener(listener: PodcastItemClickListener, viewCallback: PodcastUpdateCallback) {
        podcastListingAdapter.setOnItemClickListener(listener)
        podcastListingAdapter.setOnPodcastRemoveListener(viewCallback)
    }

    override fun setOnViewListener(listener: OnViewListener) {
        backPressedCallback.setListener(listener)
    }

    override fun changeState(state: PodcastListView.PodcastListState) {
        // Empty, Success and Failed each dismiss the current dialog first, so a loading dialog
        // shown for Loading does not stay over the result or the error.
        when (state) {
            is PodcastListView.PodcastListState.Loading -> {
                rootView?.let {
                    // The dialog is tagged LOADING, while both error states use ERROR_DIALOG.
                    displayingDialogUseCase.showLoading(it.context, LOADING)
                }
            }
            is PodcastListView.PodcastListState.Empty -> {
                displayingDialogUseCase.dismiss()
                rootView?.let { view ->
                    displayingDialogUseCase.showError(view.context, ERROR_DIALOG, view.context.getString(AppResources.string.error))
                }
            }
            is PodcastListView.PodcastListState.Success -> {
                displayingDialogUseCase.dismiss()
                rootView?.let {
                    // The list is applied only while the view exists; after dispose the state
                    // still dismisses the dialog but the data is dropped.
                    podcastListingAdapter.setAll(state.podcasts)
                }
            }
            is PodcastListView.PodcastListState.Failed -> {
                displayingDialogUseCase.dismiss()
                rootView?.let { view ->
                    displayingDialogUseCase.showError(view.context, ERROR_DIALOG, state.error)
                }
            }
        }
    }

    override fun onChange(state: PodcastPlayerState) {
        // no op
    }

    override fun onChange(state: PodcastActionState) {
        // Only Dequeue changes the list, by removing that item from the adapter; Enqueue and Error
        // leave the grid as it is.
        when(state) {
            is PodcastActionState.Enqueue -> { }
            is PodcastActionState.Dequeue -> {
                podcastListingAdapter.dequeue(state.data)
            }
            is PodcastActionState.Error -> {}
        }
    }

    override fun dispose() {
        // Releases the dialog use case before the view reference goes, so later state changes
        // cannot show dialogs on a stale context.
        displayingDialogUseCase.cleanup()
        rootView = null
    }

    override fun inflate(type: PodcastType, inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the view is not attached here and the layout root's own
        // layout params are not applied; the caller places the returned view.
        rootView = inflater.inflate(AppResources.layout.fragment_podcast_queue_download, null, false)
        rootView?.let { view ->
            view.findViewById<Toolbar>(AppResources.id.podcastListingToolbar)?.let {
                it.setNavigationIcon(AppResources.drawable.ic_arrow_left)
                it.setNavigationOnClickListener(backPressedCallback)
                view.findViewById<AppCompatTextView>(AppResources.id.podcastListingToolbarTitle)?.let { title ->
                    when(type) {
                        PodcastType.QUEUED -> title.text = view.context.getString(AppResources.string.podcast_queued)
                        PodcastType.DOWNLOADED -> title.text = view.context.getString(AppResources.string.podcast_downloaded)
                        else ->  title.text = view.context.getString(AppResources.string.podcast_listing)
                    }
                }
            }

            view.findViewById<RecyclerView>(AppResources.id.podcast_listing_recycler_view)?.let { recyclerView ->
                recyclerView.layoutManager = GridLayoutManager(view.context, view.context.resources.getInteger(AppResources.integer.podcast_count))
                podcastListingAdapter = PodcastListingAdapter(type)
                recyclerView.adapter = podcastListingAdapter
                recyclerView.addItemDecoration(PodcastListingRecyclerViewItemDecoration())
            }

        }
        return rootView
    }

    override fun setBackPressedViewCallback(callback: BackPressedViewCallback) {
        rootView?.let { view ->
            view.findViewById<Toolbar>(AppResources.id.podcastListingToolbar)?.let {
                // Replaces backPressedCallback set in inflate, so the listener passed to
                // setOnViewListener no longer gets toolbar back presses; does nothing before
                // inflate or after dispose.
                it.setNavigationOnClickListener(callback)
            }
        }
    }

    companion object {
        const val PODCAST_GRID_COL = 2
        const val LOADING = "PodcastListLoading"
        const val ERROR_DIALOG = "PodcastListError"
    }
}
