package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverState

/**
 * Shows the cover fragment's loading state on its view: the spinner while covers load, the covers
 * once loaded, the error when loading failed.
 */
class CoverStateObserver(private val fragment: BaseCoverFragment) : Observer<CoverState> {
    override fun onChanged(value: CoverState) {
        when (value) {
            is CoverState.Loading -> fragment.coverView.changeState(CoverView.State.LoadingCovers())
            is CoverState.Loaded -> fragment.coverView.changeState(CoverView.State.DisplayCovers(value.list))
            is CoverState.Error -> fragment.coverView.changeState(CoverView.State.ShowError(value.ex))
        }
    }
}
