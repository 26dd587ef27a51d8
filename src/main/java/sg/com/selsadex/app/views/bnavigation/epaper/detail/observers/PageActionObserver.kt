/*
 * Maps each page action from the view model onto the fragment view, mostly as a state change;
 * interactive ads go straight to displayInteractiveAds and change no state.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.PageAction

class PageActionObserver(private val rootView: DetailFragmentView) : Observer<PageAction> {

    override fun onChanged(action: PageAction) {
        // Each branch passes the action's payload into the matching state: pageData for a loaded
        // page, the list for share and search results, and the exception for errors.
        when (action) {
            is PageAction.LoadingPage -> rootView.changeState(DetailFragmentView.State.LoadingState())
            is PageAction.LoadedPage -> rootView.changeState(DetailFragmentView.State.LoadedState(action.pageData))
            is PageAction.SharePage -> rootView.changeState(DetailFragmentView.State.ShareState(action.list))
            is PageAction.DisplaySearchResultPage -> rootView.changeState(DetailFragmentView.State.DiplaySearchResultState(action.list))
            is PageAction.DisplayInteractiveAds -> rootView.displayInteractiveAds(action.list)
            is PageAction.Error -> rootView.changeState(DetailFragmentView.State.ErrorState(action.exception))
        }
    }

}
