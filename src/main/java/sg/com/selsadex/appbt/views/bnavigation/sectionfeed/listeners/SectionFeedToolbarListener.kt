/*
 * Open toolbar listener that keeps all of the base section feed toolbar behaviour unchanged.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.app.base.BaseFragment

open class SectionFeedToolbarListener(fragment: BaseFragment) : BaseSectionFeedToolbarListener(fragment) { }
