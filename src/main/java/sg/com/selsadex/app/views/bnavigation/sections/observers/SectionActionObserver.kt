package sg.com.selsadex.app.views.bnavigation.sections.observers

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.platformdata.models.network.Section

/**
 * Ignores LaunchFeed events; bookmark and network-error actions still use the base handling.
 */
class SectionActionObserver(fragment: BaseFragment) : BaseSectionActionObserver(fragment) {
    override fun startFragment(section: Section) {
        // NO OPERATION
    }
}
