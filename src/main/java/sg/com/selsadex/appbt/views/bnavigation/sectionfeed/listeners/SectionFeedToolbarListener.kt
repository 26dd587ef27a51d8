package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.appbt.base.BaseFragment

/**
 * Open so screens can override toolbar actions; it adds nothing to the base defaults.
 */
open class SectionFeedToolbarListener(fragment: BaseFragment) : BaseSectionFeedToolbarListener(fragment) { }
