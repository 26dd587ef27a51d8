/*
 * Copies annotated text into a fresh builder, keeping span and paragraph styles, and rebuilds each
 * URL link so a click first reports the parsed AnnotatedLink and then opens the URL.
 */
package sg.com.selsadex.platform.android.iaplinker.core

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

class CustomAnnotatedLinkHandler : AnnotatedLinkHandler {
    override fun build(
        text: AnnotatedString,
        onLinkClicked: (AnnotatedLink) -> Unit,
        uriHandler: UriHandler,
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        // Text is appended first because every style and link range below is applied to these same
        // character offsets.
        builder.append(text.text)
        for (range in text.spanStyles) {
            builder.addStyle(range.item, range.start, range.end)
        }
        for (range in text.paragraphStyles) {
            builder.addStyle(range.item, range.start, range.end)
        }
        // Only URL links are rebuilt, with no styles from the original; any other link annotation
        // is dropped from the result.
        for (range in text.getLinkAnnotations(0, builder.length)) {
            when (val linkAnnotation = range.item) {
                is LinkAnnotation.Url -> builder.addLink(
                    LinkAnnotation.Url(
                        url = linkAnnotation.url,
                        linkInteractionListener = {
                            onLinkClicked(AnnotatedLink.fromUrl(linkAnnotation.url))
                            uriHandler.openUri(linkAnnotation.url)
                        },
                    ), start = range.start, end = range.end
                )

                else -> {}
            }
        }
        return builder.toAnnotatedString()
    }
}
