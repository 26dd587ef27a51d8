package sg.com.selsadex.app.widgets

import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import org.jsoup.nodes.Document
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine

/**
 * HtmlWebViewFactory returns a lambda that creates and configures an Android
 * [WebView] displaying HTML content.
 *
 * Behavior:
 * - When [variant] is 0 the factory creates a preview `WebView`: the document's CSS is
 *   augmented with the primary text color and paragraphs are clamped to two lines with
 *   an ellipsis so previews render compactly.
 * - For any other [variant] the document is loaded unchanged.
 *
 * The returned WebView is transparent (set background to 0) and loads the HTML
 * through `loadDataWithBaseURL`.
 *
 * @param bodyDoc A [org.jsoup.nodes.Document] [Document] holding the HTML body to render. For the
 *                preview it is mutated before loading to append the preview CSS.
 * @param variant 0 for a preview, any other value for the full document.
 */
class HtmlWebViewFactory(
    private val bodyDoc: Document,
    private val variant: Int,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        // Only variant 0 gets the preview styling. Every other value, including negative ones,
        // takes the unchanged path.
        if (variant == 0) {
            val webView = WebView(context)
            // A WebViewClient is set so that link navigations stay inside this WebView instead of
            // going to an external browser.
            webView.webViewClient = WebViewClient()
            val textPrimaryColorInt = ContextCompat.getColor(context, R.color.text_primary)
            // Only red, green and blue are read. Any alpha in the resource color is left out of
            // the CSS value. For example, red 5 becomes "05".
            val textPrimaryRed = Color.red(textPrimaryColorInt)
            val textPrimaryGreen = Color.green(textPrimaryColorInt)
            val textPrimaryBlue = Color.blue(textPrimaryColorInt)
            // Turns '0-255' into two-digit hex.
            val textHexColorValue = "${textPrimaryRed.toString(16).padStart(2, '0')}${textPrimaryGreen.toString(16).padStart(2, '0')}${textPrimaryBlue.toString(16).padStart(2, '0')}"
            // The style block is appended to bodyDoc itself. Calling the factory again with the
            // same document appends another copy. The -webkit-line-clamp rule cuts each paragraph
            // to two lines and ends it with an ellipsis.
            bodyDoc.head().append(
                """
                    <style type="text/css">
                    body { 
                        color: #$textHexColorValue; 
                        margin: 0; 
                        padding: 0;
                    }
                    .preview-container {
                        width: 100%;
                    }
                    body p { 
                        padding: 0; 
                        font-size: 18px;
                        color: #$textHexColorValue;
                        font-weight: 400; 
                        letter-spacing: 0.5px;
                        line-height: 32px;
                        margin: 0;
                        display: -webkit-box;
                        -webkit-line-clamp: 2;
                        -webkit-box-orient: vertical;
                        overflow: hidden;
                        text-overflow: ellipsis;
                        word-wrap: break-word;
                        word-break: break-word;
                    }
                    """.singleLine(),
            )

            webView.setBackgroundColor(Color.TRANSPARENT) // Set the background to transparent
            val data = bodyDoc.toString()
            val mimeType = "text/html; charset=utf-8"
            // The charset in the MIME type tells the WebView how to decode the string. With a null
            // base URL, relative links in the document resolve against no site.
            webView.loadDataWithBaseURL(null, data, mimeType, "base64", null)
            return webView
        } else {
            // This is the same setup as the preview but without the added CSS, so the document's
            // own styling and colors apply.
            val webView = WebView(context)
            webView.webViewClient = WebViewClient()
            webView.setBackgroundColor(Color.TRANSPARENT) // Set the background to transparent
            val data = bodyDoc.toString()
            val mimeType = "text/html; charset=utf-8"
            webView.loadDataWithBaseURL(null, data, mimeType, "base64", null)
            return webView
        }
    }
}
