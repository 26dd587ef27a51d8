package sg.com.selsadex.app.views.bnavigation.sections.observers

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.platformdata.models.network.Section

/**
 * Opens a LaunchFeed's section in the category screen, as the menu's section click does; bookmark and
 * network-error actions use the base handling.
 */
class SectionActionObserver(private val fragment: BaseFragment) : BaseSectionActionObserver(fragment) {
    override fun startFragment(section: Section) {
        fragment.context?.let { CategoryActivity.startActivity(it, section) }
    }
}
