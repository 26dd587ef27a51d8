/*
 * Builds the play section screen by handing layout and content to an injected view that is
 * resolved by the "mediaPlaySection" qualifier, while the view model pushes section lists into
 * that view through an observer. The view is inflated, then observed, and disposed when the
 * fragment's view is destroyed.
 */
package sg.com.selsadex.appbt.views.bnavigation.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeSectionListObserver
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView

class PlaySectionFragment : BaseFragment() {
    private val viewModel: PlaySectionViewModel by viewModel()
    /**
     * Resolved lazily with this fragment as its parameter; the playlist listener casts it to the
     * concrete type to reach setNewViewOnTop.
     */
    private val rootView: ViewPagerHomeView by inject(named("mediaPlaySection")) { parametersOf(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A result from the playlist screen means a new view was pushed on top of this section.
        setFragmentResultListener("playlist") { _, _ ->
            (rootView as PlaySectionViewImpl).setNewViewOnTop(true)
        }
        val view = rootView.inflate(inflater, container, savedInstanceState)
        // Using viewLifecycleOwner stops these updates once onDestroyView runs, before rootView is
        // disposed.
        viewModel.observeSectionList(viewLifecycleOwner, ViewPagerHomeSectionListObserver(rootView))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens pushed on top.
        viewModel.updateAnalyticData()
    }
}
