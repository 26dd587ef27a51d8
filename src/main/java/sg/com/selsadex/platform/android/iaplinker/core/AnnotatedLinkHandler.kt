/*
 * Contract for rebuilding annotated text so its links report clicks to a callback and open through
 * a UriHandler.
 */
package sg.com.selsadex.platform.android.iaplinker.core

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

interface AnnotatedLinkHandler {
    fun build(
        text: AnnotatedString,
        onLinkClicked: (AnnotatedLink) -> Unit,
        uriHandler: UriHandler,
    ): AnnotatedString
}
