/*
 * Handles section feed toolbar taps for one fragment: back goes to the host activity, search opens
 * the search screen through a Koin-injected launcher, and exit and keyword do nothing here.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.OnToolbarListener

abstract class BaseSectionFeedToolbarListener(
    private val fragment: BaseFragment,
) : OnToolbarListener, KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()

    override fun backPressed() {
        fragment.activity?.onBackPressed()
    }

    override fun exitPressed() {
    }

    override fun keywordPressed() {
    }

    override fun search() {
        // requireContext throws if the fragment is not attached.
        activityLauncher.launchSearchActivity(fragment.requireContext())
    }
}
