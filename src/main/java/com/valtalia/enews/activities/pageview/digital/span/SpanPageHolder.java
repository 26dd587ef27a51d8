/*
 * Holds the views and state for one page slot of the horizontal pager: its web view and client,
 * its containing frame, and an optional MuPDF document container.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.view.View;
import android.widget.FrameLayout;

import com.artifex.mupdf.viewer.DocumentContainer;
import com.valtalia.enews.activities.pageview.PageWebViewClient;

public final class SpanPageHolder {

    public final DigitalWebView webView;
    public final int position;
    public boolean enabled;
    public FrameLayout container;
    public View view;
    /**
     * Starts null; document listeners check it before zooming to a link.
     */
    public DocumentContainer documentContainer;
    /**
     * Starts at 0; keys the adapter's per-page operation mode map.
     */
    public int pageNumber;
    public final PageWebViewClient webViewClient;

    public SpanPageHolder(FrameLayout frameLayout, DigitalWebView digitalWebView, PageWebViewClient pageWebViewClient, int position, boolean enabled) {
        this.enabled = enabled;
        container = frameLayout;
        view = null;
        documentContainer = null;
        webView = digitalWebView;
        webViewClient = pageWebViewClient;
        pageNumber = 0;
        this.position = position;
    }
}
