/*
 * Shows an HTML fragment in an Android WebView inside Compose. It reads a bundled template,
 * splices the body in and parses the result with Jsoup, then adds a day or night stylesheet link
 * to the head. The document goes to a view factory that AndroidView uses to build the full-width
 * view.
 */
package sg.com.selsadex.composescreen.component.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import org.jsoup.Jsoup
import sg.com.selsadex.app.widgets.HtmlWebViewFactory
import sg.com.selsadex.platform.android.commonutil.io.IOUtil
import sg.com.selsadex.theme.DarkMode
import sg.com.selsadex.theme.useDarkTheme

@Composable
fun ComposeWebView(
    body: String,
    modifier: Modifier = Modifier,
    mode: DarkMode = DarkMode.FOLLOW_SYSTEM
) {
    val context = LocalContext.current
    // The match is literal and case-sensitive, so the body is inserted only if the template
    // contains exactly <body></body>.
    val html = IOUtil.openAsset(context, "widgetWebTemplate.html").replace(
        "<body></body>",
        body,
        false
    )

    val document = Jsoup.parse(html)

    val darkTheme = useDarkTheme(mode)
    val assetCss = (if (darkTheme) "/css/style-night.css" else "/css/style-day.css")
        .let { url ->
            "file:///android_asset$url"
        }
    val cssTag = "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + assetCss + "\"/>"
    // The link goes at the end of the head, after whatever the template already puts there.
    document.head().append(cssTag)

    //Recreate the view factory only when the parsed document changes
    val factory = remember(document) {
        HtmlWebViewFactory(
            document,
            1,
        )
    }
    AndroidView(
        factory = factory, modifier = modifier
            .fillMaxWidth()
    )
}
