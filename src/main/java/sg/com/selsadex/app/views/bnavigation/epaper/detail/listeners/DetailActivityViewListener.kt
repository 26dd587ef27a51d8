/*
 * Bridges activity-level view callbacks to DetailViewModel. Back presses go to the activity, while
 * page selection, search queries, share mode and thumbnail taps are forwarded to the view model.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker

class DetailActivityViewListener constructor(
    private val activity: BaseActivity,
    private val viewModel: DetailViewModel
) : OnDetailActivityViewListener,
        KoinComponent {
    /**
     * Injected lazily through Koin on first use, then passed along with every page selection.
     */
    private val pageTracker: WelredorPageTracker by inject()

    override fun backPressed() = activity.onBackPressed()

    override fun pageSelected(position: Int) = viewModel.pageSelected(position, pageTracker)

    override fun searchQuery(query: String) {
        viewModel.processSearchQuery(query)
    }

    override fun shareMode(flag: Boolean) {
        flag.also {
            // A true flag starts share mode; false stops it.
            if (it) viewModel.shareStart() else viewModel.shareStop()
        }
    }

    override fun thumbnailSelected(position: Int) {
        viewModel.thumbnailSelected(position)
    }
}
