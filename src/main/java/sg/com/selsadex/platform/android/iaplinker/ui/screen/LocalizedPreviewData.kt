/*
 * Supplies sample Learn More content for previews of the prompt screens. Each enum entry pairs a
 * title and its list of sections with a link handler. Unless an entry passes its own, that handler
 * is a new CustomAnnotatedLinkHandler for the entry. The single entry here gives English text with
 * one section.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import sg.com.selsadex.platform.android.iaplinker.config.LearnMoreSectionConfig
import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLinkHandler
import sg.com.selsadex.platform.android.iaplinker.core.CustomAnnotatedLinkHandler

/** Sample Learn More content for the prompt screens' previews, per language. */
internal enum class LocalizedPreviewData(
    val defaultLearnMore: LearnMore,
    val annotatedLinkHandler: AnnotatedLinkHandler = CustomAnnotatedLinkHandler(),
) {
    /**
     * The one section pairs a heading with a body text. A further language is added as another
     * entry with its own LearnMore, without changing the constructor.
     */
    LOCAL_EN(
        LearnMore(
            title = AnnotatedString("Learn more about linking your purchases"),
            sections = persistentListOf(
                LearnMoreSectionConfig(
                    AnnotatedString("Why link a purchase?"),
                    AnnotatedString("A linked purchase follows your account to every device you sign in on."),
                ),
            ),
        ),
    );

    /** The Learn More panel's title and sections. */
    class LearnMore(val title: AnnotatedString, val sections: ImmutableList<LearnMoreSectionConfig>)
}
