/*
 * Builds argument bundles for the section feed fragment and either attaches them to a new instance
 * or passes them to the navigation controller's section feed destination. Section, keyword and tag
 * footer link bundles come from this module's base fragment, while the tag alias and author alias
 * bundles come from the base fragment in the other app package. Only fragments made through
 * newInstance receive the extra position and fragment type entries; navigated destinations get the
 * plain section bundle.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases

import android.os.Bundle
import androidx.navigation.NavController
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagFooterLink
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.BaseSectionFeedFragment
import sg.com.selsadex.app.views.bnavigation.sectionfeed.BaseSectionFeedFragment as AppBaseSectionFeedFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.platformdata.models.network.Section

open class SectionFeedFragmentFactoryImpl : SectionFeedFragmentFactory {

    /**
     * Extends the base section bundle with two extra keys; the fragment must read them back under
     * exactly these strings.
     */
    fun createInstanceBundle(
       section: Section,
       type: FeedType,
       childPosition: Int,
       fragmentType: SectionFragmentType
    ): Bundle =
        BaseSectionFeedFragment.createSectionBundle(section, type).apply {
            putInt("view.sectionfeed.key_position", childPosition)
            // putSerializable accepts only Serializable values, so the fragment type must stay
            // serializable for this to compile and be restored.
            putSerializable("view.sectionfeed.key_fragment_type", fragmentType)
        }

    override fun newInstance(
        section: Section,
        type: FeedType,
        childPosition: Int,
        fragmentType: SectionFragmentType
    ) = SectionFeedFragment().apply {
            // Arguments are set before the fragment is attached, so they are available once it is
            // created.
            arguments = createInstanceBundle(section, type, childPosition, fragmentType)
        }

    override fun startFragment(navController: NavController, section: Section, type: FeedType) {
        // The type default from the interface applies when callers omit it, since overrides cannot
        // redeclare defaults.
        navController.navigate(
            R.id.navigation_section_feed,
            BaseSectionFeedFragment.createSectionBundle(section, type)
        )
    }

    override fun startFragment(
        navController: NavController,
        keyword: Keyword,
        type: FeedType
    ) {
        navController.navigate(
            R.id.navigation_section_feed,
            BaseSectionFeedFragment.createSectionBundle(keyword, type)
        )
    }

    override fun startFragment(
        navController: NavController,
        tagFooterLink: TagFooterLink,
        type: FeedType
    ) {
        navController.navigate(
            R.id.navigation_section_feed,
            BaseSectionFeedFragment.createSectionBundle(tagFooterLink, type)
        )
    }

    override fun startFragmentByTagAlias(
        navController: NavController,
        tagAlias: String,
        taggingName: String,
        taggingFrom: String,
        type: FeedType
    ) {
        navController.navigate(
            R.id.navigation_section_feed,
            AppBaseSectionFeedFragment.createSectionBundleForTagAlias(tagAlias, taggingName, taggingFrom, type)
        )
    }

    override fun startFragmentByAuthorAlias(
        navController: NavController,
        authorAlias: String,
        taggingName: String,
        taggingFrom: String,
        type: FeedType
    ) {
        navController.navigate(
            R.id.navigation_section_feed,
            AppBaseSectionFeedFragment.createSectionBundleForAuthorAlias(authorAlias, taggingName, taggingFrom, type)
        )
    }
}
