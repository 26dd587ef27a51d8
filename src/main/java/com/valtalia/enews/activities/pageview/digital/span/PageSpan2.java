/*
 * Holds the state of one page slot: its web view, web view client and page number are fixed at
 * construction, while its index, spread flag, container, view and document container can be
 * reassigned, and PageSpanListener compares spans with the adapter's current holder by identity.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.view.View;
import android.widget.FrameLayout;

import com.artifex.mupdf.viewer.DocumentContainer;
import com.valtalia.enews.activities.pageview.PageWebViewClient;

public final class PageSpan2
{
    public final DigitalWebView webView;
    public final PageWebViewClient webViewClient;
    public boolean spread;
    public int index;
    public FrameLayout container;
    public View view;
    public DocumentContainer documentContainer;
    public final int pageNumber;

    /**
     * No argument is checked, so a null container, web view or client is stored as given.
     */
    public PageSpan2(final FrameLayout container, final DigitalWebView webView, final PageWebViewClient pageWebViewClient, final int index, final int pageNumber, boolean spread)
    {
        this.spread = spread;
        this.container = container;
        this.view = null;
        this.documentContainer = null;
        this.webView = webView;
        this.webViewClient = pageWebViewClient;
        this.index = index;
        this.pageNumber = pageNumber;
    }
}
