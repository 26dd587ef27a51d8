/*
 * Shows one ePaper page chosen by the page-name argument, using a DetailViewModel shared with its
 * activity and an injected DetailFragmentView. onCreateView inflates the view, attaches the call
 * and share listeners, registers observers and then starts loading the page. onDestroyView
 * disposes the view and removes the page-action observer registered under the same page name.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.DetailFragmentViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.DetailShareListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.observers.FragmentShareResultObserver
import sg.com.selsadex.app.views.bnavigation.epaper.detail.observers.PageActionObserver

class DetailFragment: BaseFragment() {

	override val page: WelredorPageTracker.Page = WelredorPageTracker.Page.PDF

	private val viewModel : DetailViewModel by sharedViewModel()
	val fragmentView : DetailFragmentView by inject()

	companion object {
		const val PAGENAME = "detailfragment.pagename"
		// The page name is stored under PAGENAME. Without it, onCreateView registers no observers
		// and loads nothing.
		fun newInstance(pageName: String) = DetailFragment().apply {
			arguments = Bundle().apply {
				putString(PAGENAME, pageName)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = fragmentView.inflate(inflater, container, savedInstanceState)
		// Listeners are attached only when the fragment has a context.
		context?.let {
			fragmentView.setOnDetailFragmentCallback(DetailFragmentViewListener(it, viewModel))
			fragmentView.setOnDetailShareCallback(DetailShareListener(it, viewModel))
		}
		arguments?.getString(PAGENAME, null)?.let {
			// Both observers are bound to viewLifecycleOwner and tied to this page name. They are
			// registered before loadPage starts, so its results reach this view.
			viewModel.observePageAction(viewLifecycleOwner, PageActionObserver(fragmentView), it)
			viewModel.observeShareMode(viewLifecycleOwner, FragmentShareResultObserver( fragmentView, viewModel, it))
			viewModel.loadPage(it)
		}

		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		fragmentView.dispose()
		// Uses the same argument key as onCreateView so that the matching per-page observer is
		// removed.
		arguments?.getString(PAGENAME, null)?.let { viewModel.removePageActionObserver(it) }
	}
}
