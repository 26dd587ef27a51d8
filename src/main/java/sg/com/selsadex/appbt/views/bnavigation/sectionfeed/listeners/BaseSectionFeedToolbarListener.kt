/*
 * Base section feed toolbar handling: search opens the search activity through a Koin-injected
 * launcher, back goes to the host activity, and exit and keyword presses do nothing unless a
 * subclass overrides them.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.OnToolbarListener

abstract class BaseSectionFeedToolbarListener(val fragment: BaseFragment) : OnToolbarListener, KoinComponent {

    private val launcher: ActivityLauncher by inject()

    override fun exitPressed() { }

    override fun search() {
        // requireContext throws when the fragment is not attached, so search must only fire while
        // it is.
        launcher.launchSearchActivity(fragment.requireContext())
    }

    override fun backPressed() {
        // Does nothing when the fragment has no activity.
        fragment.activity?.onBackPressed()
    }

    override fun keywordPressed() { }
}
