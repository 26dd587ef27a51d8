/*
 * Builds an HTML page for a WebView by putting a caller's body into the bundled
 * articleDetailWithAds.html skeleton, which is parsed once into a Jsoup Document. The chained
 * methods each change that same document and return the builder. They add stylesheets, output
 * settings, arbitrary edits or an ad-position script, so they must run before build, which
 * serializes the document. The WebView overload also configures the view, registers the JavaScript
 * bridge and loads the page.
 */
package sg.com.selsadex.webviewads

import android.content.Context
import android.content.res.Configuration
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.IOException
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import sg.com.selsadex.commonutil.io.IOUtil

class NativeWebAdsBuilder(htmlBody : String, val context: Context) {
    companion object {
        const val DEFAULT_ADS_DIV_CLASS : String = "newshub-container";
        const val DEFAULT_ADS_UNIT_ID_KEY : String = "data-ads-unit-id";
        const val TABLET_ADS_UNIT_ID_KEY : String = "data-ads-unit-id-tablet";
        const val DEFAULT_ADS_SIZE_KEY : String = "sizes";
        const val DEFAULT_ADS_PLACEMENT_ID_KEY : String = "placement-id";

        fun createCssHtmlLink(cssFilePath : String) : String {
            return createCssHtmlLinkFromUrl("file:///android_asset$cssFilePath")
        }

        fun createCssHtmlLinkFromUrl(cssUrl : String) : String {
            return "<link rel=\"stylesheet\" type=\"text/css\" href=\"$cssUrl\"/>"
        }
    }
    enum class Tags {
        IFRAME, IMG
    }
    val document : Document

    init {
        var htmlSkeletonAsStr = "";
        // An IOException here is swallowed, so the document is still assigned.
        try {
            htmlSkeletonAsStr = IOUtil.openAsset(context, "articleDetailWithAds.html");
            // The whole "<body></body>" pair is replaced, so htmlBody takes its place with
            // whatever tags it carries. If the skeleton lacks that exact text, nothing is
            // inserted.
            htmlSkeletonAsStr  = htmlSkeletonAsStr.replace("<body></body>", htmlBody)
        } catch (exc : IOException) {}
        document = Jsoup.parse(htmlSkeletonAsStr)
    }

    fun addCss(htmlCss : String) : NativeWebAdsBuilder {
        document.head().append(htmlCss)
        return this;
    }

    fun printPretty(pretty : Boolean) : NativeWebAdsBuilder {
        document.outputSettings().prettyPrint(pretty);
        return this;
    }

    fun doExtra(func: (Document) -> Unit) : NativeWebAdsBuilder {
        func.invoke(document)
        return this;
    }

    /**
     * Each element with class classKey adds one push to each of five JS arrays, grouped by array.
     * Containers "a" and "b" give two getContainerPositions pushes, then two id pushes, and so on.
     * The same key names are pushed for every container, not the attribute values.
     */
    fun injectAdsPositionScript(classKey : String, adUnitIdKey : String, adPlacementIdKey : String, adSizeKey : String) : NativeWebAdsBuilder{
        val divIds = document.getElementsByClass(classKey)

        var resultArr = ""
        var elementIds = ""
        var adUnitIds = ""
        var adPlacementIds = ""
        var adSizes = ""
        val adUnitIdLiteral = toJsStringLiteral(adUnitIdKey)
        val adPlacementIdLiteral = toJsStringLiteral(adPlacementIdKey)
        val adSizeLiteral = toJsStringLiteral(adSizeKey)
        for (div in divIds) {
            val divIdLiteral = toJsStringLiteral(div.id())
            resultArr += "resultArr.push(getContainerPositions($divIdLiteral, $adUnitIdLiteral, $adPlacementIdLiteral, $adSizeLiteral));\n"
            elementIds += "elementIds.push($divIdLiteral);\n"
            adUnitIds += "adUnitIds.push($adUnitIdLiteral);\n"
            adPlacementIds += "adPlacementIds.push($adPlacementIdLiteral);\n"
            adSizes += "adSizes.push($adSizeLiteral);\n"
        }

        val jsInjectionCode = resultArr + elementIds + adUnitIds + adPlacementIds + adSizes

        // Every "//Replace" marker in AdsCallback.js becomes the generated statements. Unlike in
        // the constructor, a read failure here is not caught.
        val processedJs = IOUtil.openAsset(context, "js/AdsCallback.js").replace("//Replace" , jsInjectionCode);

        val scriptElement = Element("script")
            .attr("type", "text/javascript")
            .append(processedJs)

        document.body().appendChild(scriptElement)
        return this;
    }

    private fun toJsStringLiteral(value : String) : String {
        val sb = StringBuilder("\"")
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '"' -> sb.append("\\\"")
                '\'' -> sb.append("\\'")
                else -> if (c < ' ' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                    sb.append(String.format("\\u%04x", c.code))
                } else {
                    sb.append(c)
                }
            }
        }
        sb.append('"')
        return sb.toString()
    }

    fun enableDefaultCss(context: Context) : NativeWebAdsBuilder {
        // Only UI_MODE_NIGHT_YES counts as dark, so an undefined night mode gets the day sheet.
        val isDarkTheme =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        addCss(createCssHtmlLink("/css/defaultstyle.css"))
        val detectedTheme = if(isDarkTheme) "night" else "day";
        // Added after the base sheet, so its rules win over equally specific base rules.
        addCss(createCssHtmlLink("/css/defaultstyle-$detectedTheme.css"))
        return this;
    }

    fun build() : String {
        return document.toString()
    }

    /**
     * The bridge is registered as "Android" before loading, so page script can call it from the
     * start.
     */
    fun build(webView : WebView, baseUrl : String, javascriptInterface : AdsJavascriptInterface, webViewClient: WebViewClient, webChromeClient: WebChromeClient = WebChromeClient()){
        this.apply {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.allowFileAccess = true

            webView.webChromeClient = webChromeClient
            webView.addJavascriptInterface(javascriptInterface, "Android")
            webView.webViewClient = webViewClient

            val data = build()
            val mimeType = "text/html; charset=utf-8"
            val encoding = "base64"
            webView.loadDataWithBaseURL(baseUrl,data, mimeType, encoding,null)
        }
    }
}
