/*
 * Concrete, open toolbar listener that keeps all base behavior unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.app.base.BaseFragment

open class SectionFeedToolbarListener(
    fragment: BaseFragment,
) : BaseSectionFeedToolbarListener(fragment)
