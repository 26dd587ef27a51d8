/*
 * Shows a sections listing as a Compose screen, driven by a Koin-provided view model. On view
 * creation it sets keyword analytics values, attaches two LiveData observers, starts loading and
 * returns a ComposeView. The view model is disposed whenever the view is torn down, analytics
 * reset when the fragment is destroyed, and connectivity is rechecked on every resume.
 */
package sg.com.selsadex.app.views.bnavigation.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.sections.components.SectionsScreen
import sg.com.selsadex.app.views.bnavigation.sections.listener.OnSectionListingClickListener
import sg.com.selsadex.app.views.bnavigation.sections.observers.SectionActionObserver
import sg.com.selsadex.app.views.bnavigation.sections.observers.SectionsListObserver
import sg.com.selsadex.app.views.keywords.analytics.KeywordAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel

class SectionsFragment : BaseFragment() {
    override val page = WelredorPageTracker.Page.SECTION
    private val viewModel: SectionsViewModel by viewModel()
    /**
     * Koin passes this fragment's own view model to the listener, so screen clicks act on the same
     * instance the observers watch.
     */
    private val sectionsListingClickListener: OnSectionListingClickListener by inject { parametersOf(viewModel) }
    private val keywordAnalyticManager: KeywordAnalyticManager by inject()

    companion object {
        // Uses the calling fragment's NavController, so that fragment must be hosted in a
        // navigation graph containing this destination.
        fun startFragment(fragment: BaseFragment) {
            fragment.findNavController()
                .navigate(R.id.navigation_sections)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        keywordAnalyticManager.setLevel2SiteName(ScreenName.SECTIONS_LISTING.value)
        keywordAnalyticManager.setChapter1("")

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.liveDataList.observe(viewLifecycleOwner, SectionsListObserver(viewModel))
        viewModel.liveDataAction.observe(viewLifecycleOwner, SectionActionObserver(this))

        // The load argument is resolved from Koin by the type load expects.
        viewModel.load(get())

        return ComposeView(requireContext()).apply {
            setContent {
                SectionsScreen(viewModel, sectionsListingClickListener)
            }
        }
    }

    override fun onDestroy() {
        keywordAnalyticManager.setToDefaultValues()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposal runs on every view teardown, and onCreateView calls load again when the view is
        // rebuilt.
        viewModel.dispose()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            viewModel.checkConnectivity(it)
        }
    }
}
