/*
 * Defines the argument keys and the Bundle builders for section feed fragments. Each builder
 * stores the feed type as an int under KEY_TYPE, plus the data for one kind of source: author
 * alias, tag alias, section, keyword or tag footer link. Code that reads these bundles has to use
 * the same constants.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import android.os.Bundle
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.platformdata.models.articles.TagFooterLink
import sg.com.selsadex.platformdata.models.network.Keyword
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType

abstract class BaseSectionFeedFragment : BaseFragment() {

    companion object {
        const val KEY_TYPE = "views.sectionfeed.key_type"
        const val KEY_SECTION = "views.sectionfeed.key_section"
        const val KEY_HIDE_TOOLBAR = "views.sectionfeed.key_hide_toolbar"
        const val KEY_KEYWORD = "views.sectionfeed.key_keyword"
        const val KEY_TAG_FOOTER_LINK = "views.sectionfeed.key_tag_footer_link"
        const val KEY_AUTHOR_ALIAS = "views.sectionfeed.key_author_alias"
        const val KEY_TAG_ALIAS = "views.sectionfeed.key_tag_alias"
        const val KEY_TAGGING_NAME = "views.sectionfeed.key_tagging_name"
        const val KEY_TAGGING_FROM = "views.sectionfeed.key_tagging_from"
        const val KEY_FRAGMENT_TYPE = "view.sectionfeed.key_fragment_type"
        const val KEY_POSITION = "view.sectionfeed.key_position"

        /**
         * Writes the alias and the two tagging strings but no section, keyword or toolbar flag.
         * Reading those keys from this bundle gives Bundle's defaults.
         */
        fun createSectionBundleForAuthorAlias(
            authorAlias: String,
            taggingName: String,
            taggingFrom: String,
            type: FeedType
        ): Bundle {
            val bundle = Bundle()
            // Only the int value of the type is stored, so a reader must map it back to FeedType.
            bundle.putInt(KEY_TYPE, type.value)
            bundle.putString(KEY_AUTHOR_ALIAS, authorAlias)
            bundle.putString(KEY_TAGGING_NAME, taggingName)
            bundle.putString(KEY_TAGGING_FROM, taggingFrom)
            return bundle
        }

        /**
         * Has the same shape as the author builder but stores the alias under KEY_TAG_ALIAS. A
         * reader tells the two apart by which alias key is present.
         */
        fun createSectionBundleForTagAlias(
            tagAlias: String,
            taggingName: String,
            taggingFrom: String,
            type: FeedType
        ): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type.value)
            bundle.putString(KEY_TAG_ALIAS, tagAlias)
            bundle.putString(KEY_TAGGING_NAME, taggingName)
            bundle.putString(KEY_TAGGING_FROM, taggingFrom)
            return bundle
        }

        /**
         * This is the only builder that writes KEY_HIDE_TOOLBAR, and it defaults to false. The
         * section is stored as a Parcelable.
         */
        fun createSectionBundle(section: Section, type: FeedType, hideToolbar: Boolean = false): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type.value)
            bundle.putParcelable(KEY_SECTION, section)
            bundle.putBoolean(KEY_HIDE_TOOLBAR, hideToolbar)
            return bundle
        }

        /**
         * Stores only the type and the keyword Parcelable.
         */
        fun createSectionBundle(keyword: Keyword, type: FeedType): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type.value)
            bundle.putParcelable(KEY_KEYWORD, keyword)
            return bundle
        }

        /**
         * Stores only the type and the footer link Parcelable, with no tagging name or source.
         */
        fun createSectionBundle(tagFooterLink: TagFooterLink, type: FeedType): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type.value)
            bundle.putParcelable(KEY_TAG_FOOTER_LINK, tagFooterLink)
            return bundle
        }
    }
}
