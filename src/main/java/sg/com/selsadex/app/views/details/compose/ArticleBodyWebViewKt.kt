/*
 * Shows an article's HTML body in a WebView hosted inside Compose, and builds the article's
 * gallery image list from metadata and HTML figures. The composable keeps the WebView reference
 * and per-body flags in remembered state keyed on htmlBody, so a new body resets the load gate,
 * the loaded flag and the font tracking along with the recreated view. The view factory returns a
 * deferred body-load action, which an effect runs once allowBodyLoad is true. After the page
 * reports loaded, separate effects apply the font size and pause or resume media based on page
 * visibility and the host lifecycle. Release detaches the WebView and posts its destroy to the
 * main looper.
 */
package sg.com.selsadex.app.views.details.compose

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.data.source.remote.toArticleImage
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.views.details.ArticleDetailsWebViewClient
import sg.com.selsadex.appbt.views.details.fragments.ArticleDetailWebView
import sg.com.selsadex.app.views.webView.usecase.NativeCallHandler
import sg.com.selsadex.platformdata.models.network.ArticleImage

/**
 * The core WebView component that renders the actual article HTML content.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ArticleBodyWebView(
    articleDetail: BffArticleDetailData,
    htmlBody: String,
    galleryImages: List<ArticleImage>,
    fontSizeIndex: Int,
    onContentLoaded: () -> Unit,
    onContentError: () -> Unit,
    handler: NativeCallHandler?,
    modifier: Modifier = Modifier,
    isCurrentPage: Boolean = true,
    allowBodyLoad: Boolean = true,
    onPrimaryEvent: () -> Unit = {},
    onSecondaryEvent: () -> Unit = {}
) {
    val context = LocalContext.current
    val activity = context as? FragmentActivity
    val webUrl: String = ProductConfig.webUrl
    val lifecycle = LocalLifecycleOwner.current.lifecycle 

    val webViewRef = remember { mutableStateOf<ArticleDetailWebView?>(null) }
    // The factory stores its deferred loader here. Because it is remembered per htmlBody, a new
    // body starts with no pending load.
    val pendingBodyLoad = remember(htmlBody) { mutableStateOf<(() -> Unit)?>(null) }
    // Guards against a second invocation when the effect relaunches for the same body.
    val hasStartedBodyLoad = remember(htmlBody) { mutableStateOf(false) }
    val hasLoaded = remember(htmlBody) { mutableStateOf(false) }
    // Null means no size has been applied yet, so the first loaded pass always applies the current
    // index.
    val lastAppliedFontSize = remember(htmlBody) { mutableStateOf<Int?>(null) }

    // pendingBodyLoad.value is a key, so the effect reruns once the factory publishes the loader.
    // For example, if allowBodyLoad is false at creation, nothing runs; when it flips to true, the
    // effect relaunches and invokes the loader exactly once.
    LaunchedEffect(htmlBody, allowBodyLoad, pendingBodyLoad.value) {
        if (allowBodyLoad && !hasStartedBodyLoad.value) {
            pendingBodyLoad.value?.let {
                hasStartedBodyLoad.value = true
                it.invoke()
            }
        }
    }
    
    // The observer is rebuilt when isCurrentPage changes, so ON_RESUME reads the current flag
    // instead of a captured stale one, and off-screen pages stay paused.
    DisposableEffect(lifecycle, isCurrentPage) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // JavaScript players are paused before the WebView itself is paused.
                Lifecycle.Event.ON_PAUSE -> webViewRef.value?.let {
                    it.evaluateJavascript("javascript:pauseAllPlayer();", null)
                    it.onPause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    if (isCurrentPage) {
                        webViewRef.value?.onResume()
                    }
                }
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(isCurrentPage, hasLoaded.value) {
        // The reference is null until the factory has run. The hasLoaded key gives the effect
        // another chance once the page reports loaded.
        val webView = webViewRef.value ?: return@LaunchedEffect
        if (isCurrentPage) {
            webView.onResume()
            if (hasLoaded.value) {
                webView.evaluateJavascript(ArticleDetailsWebViewClient.processEmbedsJs(webView.context), null)
            }
        } else {
            // Media is paused at once. If the page has loaded, it is paused again after 2000 ms
            // and then the WebView is paused. If isCurrentPage flips back during the delay, the
            // coroutine is cancelled and that later pause never happens.
            webView.evaluateJavascript("javascript:pauseAllPlayer();", null)
            if (hasLoaded.value) {
                delay(2000)
                webView.evaluateJavascript("javascript:pauseAllPlayer();", null)
                webView.onPause()
            }
        }
    }

    // For example, when the page loads with index 2 and nothing applied yet, 2 is applied and
    // recorded. A later change to 3 reruns the effect and applies 3, while an unchanged value is
    // skipped.
    LaunchedEffect(hasLoaded.value, fontSizeIndex, htmlBody) {
        val webView = webViewRef.value ?: return@LaunchedEffect
        if (hasLoaded.value) {
            val lastAppliedSize = lastAppliedFontSize.value
            if (lastAppliedSize == null || lastAppliedSize != fontSizeIndex) {
                webView.evaluateJavascript("javascript:applyNewFontSize($fontSizeIndex);") {
                    webView.requestLayout()
                }
                // The size is recorded right away rather than in the script callback, so a rerun
                // before the callback fires does not apply it twice.
                lastAppliedFontSize.value = fontSizeIndex
            }
        }
    }

    // A new view is created whenever the HTML body changes
    key(htmlBody) {
        // The enclosing key(htmlBody) makes the factory run again for each body, giving every body
        // its own WebView and holder.
        AndroidView(
            factory = { ctx ->
                val holder = ArticleBodyWebViewFactory.instance.createView(
                    context = ctx,
                    activity = activity,
                    data = articleDetail,
                    content = htmlBody,
                    galleryImages = galleryImages,
                    webUrl = webUrl,
                    fontSize = fontSizeIndex,
                    onContentLoaded = { 
                        hasLoaded.value = true
                        onContentLoaded() 
                    },
                    onContentError = onContentError,
                    handler = handler,
                    onPrimaryEvent = onPrimaryEvent,
                    onSecondaryEvent = onSecondaryEvent,
                    isCurrentPage = isCurrentPage
                )
                pendingBodyLoad.value = holder.pendingBodyLoad
                val webView = holder.containerView.getChildAt(0) as? ArticleDetailWebView
                webViewRef.value = webView
                holder.containerView
            },
            modifier = modifier,
            onRelease = { container: FrameLayout ->
                val webView = container.getChildAt(0) as? ArticleDetailWebView
                if (webView != null) {
                    webView.onPause()
                    webView.stopLoading()
                    // The identity check keeps the release of an old view from clearing a
                    // reference that already points to a newer view.
                    if (webViewRef.value === webView) {
                        webViewRef.value = null
                    }
                    container.removeView(webView)
                    // Destroy is posted so it runs in a later main-thread message, after the view
                    // has been detached.
                    Handler(Looper.getMainLooper()).post { webView.destroy() }
                }
            },
            update = { container: FrameLayout ->
                if (hasLoaded.value) {
                    // This repeats the font check from the effect, and both share
                    // lastAppliedFontSize. Whichever runs first records the size, and the other
                    // then skips.
                    val lastAppliedSize = lastAppliedFontSize.value
                    if (lastAppliedSize == null || lastAppliedSize != fontSizeIndex) {
                        val webView = container.getChildAt(0) as? ArticleDetailWebView
                        if (webView != null) {
                            webView.evaluateJavascript("javascript:applyNewFontSize($fontSizeIndex);") {
                                webView.requestLayout()
                            }
                        }
                        lastAppliedFontSize.value = fontSizeIndex
                    }
                }
            }
        )
    }
}

/**
 * Helper function to build the complete list of gallery images.
 */
fun buildArticleGalleryImageList(
    articleDetail: BffArticleDetailData,
    fullArticleHtml: String
): List<ArticleImage> {
    // Metadata images are converted with their list position as the index.
    val metaImages = articleDetail.images.mapIndexed { index, image ->
        image.toArticleImage(index)
    }
    val htmlImages = extractArticleImagesFromHtmlFigures(fullArticleHtml)
    // When the article has videos, the metadata images are dropped and only the images taken from
    // HTML figures are returned.
    return if (articleDetail.videos.isEmpty()) {
        metaImages + htmlImages
    } else {
        htmlImages
    }
}

/**
 * Empty input returns an empty list without parsing. Each figure outside a bottom profile gives
 * one image: the url comes from Jsoup's attr on the matched img elements, which yields the first
 * matching src or an empty string, and the caption is the text of the first figcaption or an empty
 * string.
 */
fun extractArticleImagesFromHtmlFigures(htmlBody: String): List<ArticleImage> {
    if (htmlBody.isEmpty()) return emptyList()
    val document = Jsoup.parse(htmlBody)
    return document.select("figure")
        .filterNot { it.isInsideBottomProfile() }
        .map { figure ->
            ArticleImage(
                url = figure.select("img").attr("src"),
                caption = figure.select("figcaption").firstOrNull()?.text().orEmpty()
            )
        }
}

/**
 * True when the element itself or any ancestor carries the bottom-profile class.
 */
private fun Element.isInsideBottomProfile(): Boolean {
    return hasClass("bff-bottom-profile") ||
        parents().any { it.hasClass("bff-bottom-profile") }
}
