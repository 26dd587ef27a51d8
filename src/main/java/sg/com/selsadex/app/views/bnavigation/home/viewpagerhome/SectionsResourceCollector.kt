/*
 * Reacts to each section-loading result emitted by a flow. On success it turns the response into
 * section items and launches SectionsLoadBlock on the view model's IO dispatcher in the given
 * scope. On error it sets the pager-home view state to a network error, and loading is only
 * logged.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.SectionMenuResponse
import sg.com.selsadex.app.domains.toListOfSectionData
import sg.com.selsadex.app.model.SectionItem
import timber.log.Timber

/**
 * Collects section loading results.
 */
internal class SectionsResourceCollector(
    private val scope: CoroutineScope,
    private val viewModel: ZBViewPagerHomeViewModel,
    private val onSectionsLoaded: (sectionItems: ArrayList<SectionItem>) -> Unit,
) : FlowCollector<Resource<SectionMenuResponse?>> {

    override suspend fun emit(value: Resource<SectionMenuResponse?>) {
        when (value) {
            is Resource.Success -> {
                Timber.d(">>> ZBViewPagerHomeViewModel: Sections loaded successfully")
                // A null response body gives an empty list, so the load block still runs and
                // reports zero sections.
                val sectionItems = value.data?.toListOfSectionData() ?: arrayListOf()
                // The block is launched rather than run inline, so emit returns without waiting
                // for the sections to be processed.
                scope.launch(viewModel.ioDispatcher, block = SectionsLoadBlock(viewModel, sectionItems, onSectionsLoaded))
            }
            is Resource.Error -> {
                Timber.e(">>> ZBViewPagerHomeViewModel: Error loading sections: ${value.message}")
                viewModel.liveDataPagerHomeViewState.value = ViewPagerHomeView.State.NetworkError()
            }
            is Resource.Loading -> {
                Timber.d(">>> ZBViewPagerHomeViewModel: Loading sections")
            }
        }
    }
}
