/*
 * Base fragment for an e-paper cover page. It builds the screen from an injected CoverView and
 * drives it through a CoverViewModel keyed by the Publication in its arguments. During view
 * creation it wires the download listener, the view's input listener, and the action and state
 * observers, all tied to the view lifecycle. Each resume reloads the cover, pushes the bottom
 * sheet state up to a parent that implements CoverParentFragmentCallback, and sends analytics. The
 * CoverControl callbacks open the delete panel or the bottom sheet on the view.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners.CoverControl
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners.CoverViewListener
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners.ZipDownloadListener
import sg.com.selsadex.app.views.bnavigation.epaper.cover.observers.CoverActionObserver
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.CoverParentFragmentCallback
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.platformdata.enums.Publication

@StabilityInferred(parameters = 0)
open class BaseCoverFragment : BaseFragment(), CoverControl {

    /**
     * Resolved lazily on first use. The publication parameter is null when there are no arguments,
     * whereas onCreateView falls back to the product default.
     */
    val coverViewModel: CoverViewModel by viewModel {
        parametersOf(arguments?.getParcelable<Publication>(KEY_PUBLICATION))
    }
    /**
     * The lazy delegate keeps one CoverView per fragment instance, and that instance is reused
     * when the view is recreated. It receives this fragment as its parameter.
     */
    val coverView: CoverView by inject { parametersOf(this) }
    /**
     * sharedViewModel scopes this to the activity, so fragments of the same activity share the
     * podcast player state.
     */
    private val podcastViewModel: PodcastVM by sharedViewModel()

    /**
     * Takes a bottom sheet state integer and updates the view model before sending analytics, the
     * same pairing onResume uses.
     */
    fun onBottomSheetStateChanged(state: Int) {
        coverViewModel.onBottomSheetStateChanged(state)
        coverViewModel.sendAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = coverView.inflate(inflater, container, savedInstanceState)
        val publication = arguments?.getParcelable<Publication>(KEY_PUBLICATION) ?: ProductConfig.publicationConfig.publication
        coverViewModel.registerDownloadListener(ZipDownloadListener(publication, coverView, coverViewModel))
        // When the fragment has no context, this is skipped and the view gets no listener.
        context?.let { coverView.setCoverViewListener(CoverViewListener(it, coverViewModel)) }
        coverViewModel.observeCoverAction(
            viewLifecycleOwner,
            CoverActionObserver(this, coverViewModel, coverView)
        )
        // Both observers are bound to viewLifecycleOwner, so they live as long as this view rather
        // than the fragment.
        coverViewModel.observeCoverState(viewLifecycleOwner, CoverStateObserver(this))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super. The same coverView instance is inflated again on the next
        // onCreateView.
        coverView.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cover reloads each time the page returns. The parent's
        // bottom sheet is then synced if the parent is a cover parent (either family's).
        coverViewModel.loadCover()
        (parentFragment as? CoverParentFragmentCallback)?.updateBottomSheetState(coverView.getBottomSheetState())
        coverViewModel.sendAnalytics()
        podcastViewModel.restorePlayerVisibility()
    }

    override fun onClickDelete() {
        coverView.showDeletePanel()
    }

    override fun onClickMore() {
        coverView.showBottomSheet()
    }

    fun updateIsErrorDialogShowingState(isShowing: Boolean) {
        coverViewModel.updateErrorDialogShowingState(isShowing)
    }

    companion object {
        const val KEY_PUBLICATION = "epaper.publication"
        /**
         * Stores the publication under KEY_PUBLICATION, where both the view model parameter and
         * onCreateView read it back.
         */
        fun newInstance(publication: Publication): CoverFragment {
            return CoverFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(KEY_PUBLICATION, publication)
                arguments = bundle
            }
        }
    }
}
