/*
 * Handles the share toggle for one page: turning share on asks the view model for that page's
 * share coordinates, and turning it off resets the fragment view to its default state.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel

class FragmentShareObserver(private val rootView: DetailFragmentView,
                            private val viewModel: DetailViewModel,
                            private val pageName: String
) : Observer<Boolean> {

    override fun onChanged(share: Boolean) {
        when {
            share -> viewModel.loadShareCoordinates(pageName)
            else -> {
                val state = DetailFragmentView.State.DefaultState()
                rootView.changeState(state)
            }
        }
    }

}
