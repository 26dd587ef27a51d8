/*
 * Groups one page's container layout, optional web view and client, and load flag; view and
 * documentContainer stay null until assigned after construction.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.view.View
import android.widget.FrameLayout
import com.artifex.mupdf.viewer.DocumentContainer
import com.valtalia.enews.activities.pageview.PageWebViewClient

class PageBundle(val layout: FrameLayout, val webView: DigitalWebView?, val webViewClient: PageWebViewClient?, var isLoaded: Boolean) {
	var view: View? = null
	var documentContainer: DocumentContainer? = null
}
