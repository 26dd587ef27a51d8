/*
 * Contract for building a section feed fragment directly, or for navigating to the section feed
 * destination from a section, keyword, tag footer link, tag alias or author alias. Each navigation
 * method defaults its feed type to the one matching its source, so callers going through this
 * interface rarely pass it.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases

import androidx.navigation.NavController
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagFooterLink
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.platformdata.models.network.Section

interface SectionFeedFragmentFactory {
    /**
     * Unlike the start methods, this also carries a child position and fragment type for the
     * created fragment.
     */
    fun newInstance(
        section: Section,
        type: FeedType,
        childPosition: Int,
        fragmentType: SectionFragmentType
    ): SectionFeedFragment

    fun startFragment(
        navController: NavController,
        section: Section,
        type: FeedType = FeedType.DEFAULT
    )

    fun startFragment(
        navController: NavController,
        keyword: Keyword,
        type: FeedType = FeedType.KEYWORD
    )

    fun startFragment(
        navController: NavController,
        tagFooterLink: TagFooterLink,
        type: FeedType = FeedType.TAG_FOOTER_FEED
    )

    fun startFragmentByTagAlias(
        navController: NavController,
        tagAlias: String,
        taggingName: String,
        taggingFrom: String,
        type: FeedType = FeedType.TAG_ALIAS
    )

    fun startFragmentByAuthorAlias(
        navController: NavController,
        authorAlias: String,
        taggingName: String,
        taggingFrom: String,
        type: FeedType = FeedType.AUTHOR_ALIAS
    )
}
