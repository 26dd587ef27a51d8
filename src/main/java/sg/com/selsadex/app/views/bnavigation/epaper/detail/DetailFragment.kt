/*
 * Fragment that shows one e-paper page, identified by a page name stored in its arguments. The
 * view model is shared through Koin's sharedViewModel, and the view implementation is injected.
 * onCreateView inflates the view and wires the two listeners when a context is present. If a page
 * name exists, it then registers observers bound to viewLifecycleOwner and loads the page.
 * onDestroyView disposes the view and removes the page-action observer for the same name.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.DetailFragmentViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.DetailShareListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.observers.FragmentShareResultObserver
import sg.com.selsadex.app.views.bnavigation.epaper.detail.observers.PageActionObserver
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker

class DetailFragment
(
) : BaseFragment()
{
    private val viewModel: DetailViewModel by sharedViewModel()

    private val fragmentView: DetailFragmentView by inject()

    companion object {
        // Bundle key for the page name argument.
        const val PAGENAME = "detailfragment.pagename"

        // The name is kept in arguments, not in a field, so a recreated fragment can read it
        // again.
        fun newInstance(pageName: String) = DetailFragment().apply {
            arguments = Bundle().apply {
                putString(PAGENAME, pageName)
            }
        }
    }

    override val page: WelredorPageTracker.Page? get() = WelredorPageTracker.Page.PDF


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = fragmentView.inflate(inflater, container, savedInstanceState)

        // The listeners are attached only when the fragment has a context; without one, the view
        // gets no callbacks.
        context?.let {
            fragmentView.setOnDetailFragmentCallback(DetailFragmentViewListener(it, viewModel))
            fragmentView.setOnDetailShareCallback(DetailShareListener(it, viewModel))
        }

        val pageName = arguments?.getString(PAGENAME, null)
        // Both observers are registered before loadPage is called. Without a page name, nothing is
        // observed or loaded.
        pageName?.let {
            viewModel.observePageAction(viewLifecycleOwner, PageActionObserver(fragmentView), it)
            viewModel.observeShareMode(viewLifecycleOwner, FragmentShareResultObserver(fragmentView, viewModel, it))
            viewModel.loadPage(it)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentView.dispose()
        // The observer is removed under the same argument key it was registered with in
        // onCreateView.
        arguments?.getString(PAGENAME, null)?.let { viewModel.removePageActionObserver(it) }
    }
}
