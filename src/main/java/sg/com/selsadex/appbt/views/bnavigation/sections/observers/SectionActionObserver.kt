/*
 * Concrete action observer for this screen, supplying the startFragment hook that the base class
 * calls on feed launches.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.observers

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.platformdata.models.network.Section

class SectionActionObserver(fragment: BaseFragment) : BaseSectionActionObserver(fragment)
{
    override fun startFragment(section: Section)
    {

    }
}
