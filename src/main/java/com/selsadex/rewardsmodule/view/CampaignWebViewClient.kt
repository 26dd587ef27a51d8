/*
 * Turns WebView page-load callbacks into success or error calls on CampaignViewModel. hasError is
 * cleared when a page starts and set by each error callback. onPageFinished still fires after a
 * failed load, so it checks the flag and reports an error instead of success.
 */
package com.selsadex.rewardsmodule.view

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.util.PatternsCompat

class CampaignWebViewClient(private val campaignViewModel: CampaignViewModel) : WebViewClient() {

    private var hasError: Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A finished URL that does not match the web URL pattern also counts as a failure,
        // reported with a message-less Exception.
        if (hasError || !PatternsCompat.WEB_URL.matcher(url).matches()) {
            campaignViewModel.webViewLoadingError(Exception())
        } else {
            campaignViewModel.webViewLoadingSuccess()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        hasError = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        hasError = true

        // A missing description becomes an empty message; onPageFinished later reports a second,
        // message-less Error for the same load.
        val curateError = Exception(error?.description?.toString() ?: "")
        campaignViewModel.webViewLoadingError(curateError)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        hasError = true

        // HTTP error responses, for the main page or any resource it loads, likewise mark the
        // whole load as failed.
        val curateError = Exception(errorResponse?.reasonPhrase ?: "")
        campaignViewModel.webViewLoadingError(curateError)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = true

        val curateError = Exception(description ?: "")
        campaignViewModel.webViewLoadingError(curateError)
    }
}
