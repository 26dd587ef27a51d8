/*
 * Base for section feed fragments. Its companion builds the argument Bundles that describe which
 * feed to show, keyed by the constants below. The feed type is stored as FeedType.value, an Int,
 * so FeedType.parse can turn it back into a constant.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import android.os.Bundle
import org.koin.android.ext.android.getKoinScope
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagFooterLink
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.platformdata.models.network.Section

abstract class BaseSectionFeedFragment : BaseFragment() {


    companion object {
        /**
         * These key strings must stay unchanged so that Bundles written and read with them still
         * match; none of the builders below set KEY_POSITION or KEY_FRAGMENT_TYPE.
         */
        const val KEY_SECTION = "views.sectionfeed.key_section"
        const val KEY_KEYWORD = "views.sectionfeed.key_keyword"
        const val KEY_TAG_FOOTER_LINK = "views.sectionfeed.key_tag_footer_link"
        const val KEY_TYPE = "views.sectionfeed.key_type"
        const val KEY_HIDE_TOOLBAR = "views.sectionfeed.key_hide_toolbar"
        const val KEY_POSITION = "view.sectionfeed.key_position"
        const val KEY_FRAGMENT_TYPE = "view.sectionfeed.key_fragment_type"

        /**
         * Each builder stores one source (a section, a keyword or a tag footer link) plus the
         * type. Only this builder sets KEY_HIDE_TOOLBAR, so Bundles from the other builders lack
         * that key and getBoolean on it returns false.
         */
        fun createSectionBundle(section: Section, type: FeedType, hideToolbar: Boolean = false): Bundle =
                Bundle().apply {
                    putInt(KEY_TYPE, type.value)
                    putParcelable(KEY_SECTION, section)
                    putBoolean(KEY_HIDE_TOOLBAR, hideToolbar)
                }

        fun createSectionBundle(keyword: Keyword, type: FeedType): Bundle =
                Bundle().apply {
                    putInt(KEY_TYPE, type.value)
                    putParcelable(KEY_KEYWORD, keyword)
                }

        fun createSectionBundle(tagFooterLink: TagFooterLink, type: FeedType): Bundle =
                Bundle().apply {
                    putInt(KEY_TYPE, type.value)
                    putParcelable(KEY_TAG_FOOTER_LINK, tagFooterLink)
                }
    }

    /**
     * The factory is looked up in the Koin scope on first access, and later reads reuse the same
     * instance.
     */
    private val sectionFeedFragmentFactory: SectionFeedFragmentFactory by lazy {
        getKoinScope().get<SectionFeedFragmentFactory>()
    }

}
