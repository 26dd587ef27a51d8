/*
 * Shows one secondary play section as a fragment whose view comes from a Koin-injected
 * ViewPagerHomeView bound under the "mediaPlaySecondarySection" qualifier. newInstance packs the
 * section and its sub-section list into arguments, and onCreateView reads them back. The section
 * seeds the view model, and the list is loaded into it. The view model's section list is observed
 * for the view's lifetime, and the view is disposed in onDestroyView.
 */
package sg.com.selsadex.appbt.views.bnavigation.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.appbt.views.podcast.PodcastActionVM
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.platformdata.models.network.Section

class PlaySectionSecondaryFragment : BaseFragment() {
    /**
     * Resolved lazily with this fragment as parameter, so the first access in onCreateView creates
     * it.
     */
    internal val rootView: ViewPagerHomeView by inject(named("mediaPlaySecondarySection")) {
        parametersOf(this)
    }

    private val viewModel: PlaySectionSecondaryViewModel by viewModel {
        // If arguments are absent the view model receives null as its section.
        parametersOf(arguments?.getParcelable<Section>("KEY_SECTION"))
    }

    private val podcastVm: PodcastVM by sharedViewModel()
    private val podcastActionVm: PodcastActionVM by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = rootView.inflate(inflater, container, savedInstanceState)
        // The view model is only loaded when the list was stored, as newInstance does.
        arguments?.getParcelableArrayList<SectionItem>("KEY_SUB_SECTION_LIST")?.let {
            viewModel.load(it)
        }
        // Tying observation to viewLifecycleOwner stops it when the view is destroyed, while the
        // fragment may live on.
        viewModel.observeSectionList(viewLifecycleOwner, VideoMuteObserver(this, 0))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (rootView as BasePlaySectionSecondaryViewImpl).setNewViewOnTop(true)
        rootView.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns to this fragment, not only the first display.
        viewModel.configureAnalytic()
    }

    companion object {

        fun newInstance(
            section: Section,
            subSection: List<SectionItem>,
            type: FeedType,
            childPosition: Int,
            fragmentType: SectionFragmentType
        ): PlaySectionSecondaryFragment {
            val fragment = PlaySectionSecondaryFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_SECTION", section)
            // Copied into an ArrayList because putParcelableArrayList accepts only that type.
            bundle.putParcelableArrayList("KEY_SUB_SECTION_LIST", ArrayList(subSection))

            bundle.putSerializable("KEY_TYPE", type)
            bundle.putInt("KEY_POSITION", childPosition)
            bundle.putSerializable("KEY_FRAGMENT_TYPE", fragmentType)

            fragment.arguments = bundle
            return fragment
        }

    }
}
