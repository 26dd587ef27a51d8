/*
 * Turns a section-feed fragment's argument bundle into Koin parameter holders, reading the
 * arguments only when the provider is invoked. Kind 0 builds the full set: the section, the feed
 * type, the feed key, a tagging parameter and the fragment's analytic manager. Kind 1 supplies
 * only the analytic manager, and any other kind only the parsed feed type.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.analytic.TaggingParam
import sg.com.selsadex.platformdata.models.articles.TagFooterLink
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedFragment

// Builds the injection parameters from the fragment arguments; kind selects which set.
internal class SectionFeedParametersProvider(private val fragment: SectionFeedFragment, private val kind: Int): Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        when (kind) {
            0 -> { val arguments = fragment.arguments
        // With no arguments or no stored section, an empty default Section is used, so the later
        // copy calls never see null.
        val section = arguments?.getParcelable<Section>("views.sectionfeed.key_section") ?: Section()
        // A null bundle reads as type 0 before parsing, which is the same value a missing key
        // gives.
        val feedType = FeedType.Companion.parse(arguments?.getInt("views.sectionfeed.key_type") ?: 0)
        var key = arguments?.getParcelable<Section>("views.sectionfeed.key_section")?.feed
        var value = arguments?.getParcelable<Section>("views.sectionfeed.key_section")?.name?: ""


        // A null or empty feed falls back to the section name. With no section at all, the key
        // becomes an empty string.
        if (key.isNullOrEmpty()) {
            key = arguments?.getParcelable<Section>("views.sectionfeed.key_section")?.name?: ""
        }

        // Each alias below overrides the feed and forces "bff". Because the author alias is
        // applied after the tag alias, it wins when both are present.
        var actualSection = if (feedType == FeedType.KEYWORD) section.copy(feedType = "bff") else section
        arguments?.getString("views.sectionfeed.key_tag_alias")?.let {
            actualSection = actualSection.copy(feed = it, feedType = "bff")
            key = it
        }
        arguments?.getString("views.sectionfeed.key_author_alias")?.let {
            actualSection = actualSection.copy(feed = it, feedType = "bff")
            key = it
        }
        // Applied last, a footer link overrides any alias for the key and also replaces the value.
        // It leaves actualSection unchanged, so the feed can differ from the key.
        arguments?.getParcelable<TagFooterLink>("views.sectionfeed.key_tag_footer_link")?.let { footerLink ->
            key = footerLink.linkId
            value = footerLink.title
        }

        var tagName = arguments?.getParcelable<Section>("views.sectionfeed.key_section")?.tagging
        // Without a section tagging, a tagging-name argument replaces the value. tagName then
        // falls back to the tagging name, the footer title or the section name, in that order of
        // precedence.
        if (tagName.isNullOrEmpty()) {
            arguments?.getString("views.sectionfeed.key_tagging_name")?.let { value = it }
            tagName = value
        }
        val tagFrom = arguments?.getString("views.sectionfeed.key_tagging_from") ?: ""
        // The values go into the holder in this order, which the receiving definition reads.
        return parametersOf(actualSection, feedType, key, TaggingParam(tagName, tagFrom), fragment.analyticManager.value)
            }
            1-> {
                return parametersOf(fragment.analyticManager.value)
            }
            else -> {
                return parametersOf(FeedType.Companion.parse(fragment.arguments?.getInt("views.sectionfeed.key_type") ?: 0))
            }
        }
    }
}
