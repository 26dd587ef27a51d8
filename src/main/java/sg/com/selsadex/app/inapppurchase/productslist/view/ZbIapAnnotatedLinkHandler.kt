/*
 * Rebuilds an annotated string so that its URL links open through the in-app navigation rules
 * rather than through the default link handling. The text, span styles and paragraph styles are
 * copied first. Then each URL link annotation is re-added over the same range with a click
 * listener that reports the link to the caller and then navigates.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.util.fastForEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLink
import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLinkHandler

class ZbIapAnnotatedLinkHandler(val context: Context) : AnnotatedLinkHandler, KoinComponent {
    /**
     * Injected lazily through Koin, so it is resolved on first access, which here is the first
     * link click, not at construction.
     */
    private val navigationRuleUseCase: InAppNavigationRuleUseCase by inject()

    override fun build(
        text: AnnotatedString,
        onLinkClicked: (AnnotatedLink) -> Unit,
        uriHandler: UriHandler,
    ): AnnotatedString {
        return buildAnnotatedString {
            append(text.text)

            text.spanStyles.fastForEach { span ->
                addStyle(span.item, span.start, span.end)
            }
            text.paragraphStyles.fastForEach { span ->
                addStyle(span.item, span.start, span.end)
            }

            // After the append, the builder's length equals the source text's length, so this
            // range covers every link annotation in the source.
            text.getLinkAnnotations(0, this.length)
                .fastForEach { link ->
                    val linkAnnotation = link.item
                    // Only URL annotations are re-added; other link annotation kinds are not
                    // carried over into the result.
                    if (linkAnnotation is LinkAnnotation.Url) {
                        // Passing null styles leaves link appearance to the span styles copied
                        // above.
                        addLink(
                            // override the link click behaviour to navigate through the in-app navigation rules
                            LinkAnnotation.Url(
                                linkAnnotation.url,
                                null,
                            ) {
                                // The caller's callback runs before navigation starts, so any
                                // handling it does sees the click first.
                                onLinkClicked(AnnotatedLink.fromUrl(linkAnnotation.url))
                                navigationRuleUseCase.navigate(this@ZbIapAnnotatedLinkHandler.context, linkAnnotation.url)
                            },
                            link.start,
                            link.end,
                        )
                    }
                }
        }
    }
}
