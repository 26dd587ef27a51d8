/*
 * Handles one page's WebView: it turns requests from the page into app actions, injects scripts
 * when loading ends, reports page views and passes visibility changes into the page. The activity
 * is held weakly, and each branch that casts it to IReaderView checks it with instanceof first.
 * onPageFinished sets finished and keeps the WebView. shown, hidden and
 * notifyAnalyticsServiceForSelectedPageView do their page work only after that, and a visibility
 * set earlier is replayed once loading ends.
 */
package com.valtalia.enews.activities.pageview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.activities.pageview.digital.span.DigitalWebView;
import com.valtalia.enews.cookiemanager.CookieManagerWebViewClient;
import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.protocol.social.SocialSharer;
import com.valtalia.enews.reader.IReaderView;
import com.valtalia.enews.settings.CCISettingsManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.ref.WeakReference;

@Instrumented
public class PageWebViewClient extends CookieManagerWebViewClient {

    public final WeakReference activityRef;
    /**
     * null until shown or hidden is called; onPageFinished replays pageShown or pageHidden only
     * when it is set.
     */
    public Boolean visible;
    /**
     * Set by the first onPageFinished; it gates analytics and the JavaScript calls that need a
     * loaded page.
     */
    public boolean finished;
    public final PhysicalIssue physicalIssue;
    public final Issue issue;
    /**
     * Assigned in onPageFinished.
     */
    public DigitalWebView webView;
    public View overlay;
    public boolean scaleCaptured;
    /**
     * Scale relative to initialZoomFactor, the first scale the WebView reported; see
     * onScaleChanged.
     */
    public float zoomFactor = 1.0f;
    public float initialZoomFactor = 1.0f;
    public View preview;

    public PageWebViewClient(final WeakReference<Activity> activityRef, final PhysicalIssue physicalIssue, int index) {
        this.activityRef = activityRef;
        this.physicalIssue = physicalIssue;
        this.issue = physicalIssue.getIssue();
    }

    /**
     * A null visible counts as hidden. The event is named 'cci-visibilitychange' plus Visible or
     * Hidden, and it is dispatched inside the document of every object element, so embedded
     * content receives it rather than the outer page.
     */
    public final void dispatchVisibility(WebView webView) {
        String visibility = visible != null && visible ? "Visible" : "Hidden";
        String javaScript = "(function() {" +
                "   var event = new CustomEvent('cci-visibilitychange" + visibility + "', { 'bubbles': true, 'cancelable': true });" +
                "   var elements = document.getElementsByTagName('object');" +
                "   for (var i = 0; i < elements.length; i++) {" +
                "      elements[i].contentDocument.dispatchEvent(event);" +
                "   }" +
                "}())";

        LogInstrumentation.d("com.valtalia.enews.activities.pageview.PageWebViewClient", "dispatchVisibilityEventForWebView with js: " + javaScript);
        webView.loadUrl("javascript:" + javaScript);
    }


    /**
     * Returns true when the URL was handled here, so the WebView does not load it, and false to
     * let it load normally. The checks run in a fixed order and the first match wins. Any request,
     * even one that falls through, hides the preview.
     */
    public final boolean handleUrl(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        LogInstrumentation.d("com.valtalia.enews.activities.pageview.PageWebViewClient", "requested url from page web view:" + url);
        // first request, remove the preview
        if (this.preview != null) {
            this.preview.setVisibility(View.GONE);
            this.preview = null;
        }

        if (InternalURLHandler.isCciLoadingFinishedUrl(url)) {
            // loading finished, remove the overlay
            if (this.overlay != null) {
                this.overlay.setVisibility(View.GONE);
                this.overlay = null;
            }
            // Sends the current visibility into the embedded objects as soon as the page reports
            // that it has loaded.
            this.dispatchVisibility(webView);
            return true;
        }

        // A go-to-page URL without a page id is still consumed, so the WebView never navigates to
        // it.
        if (InternalURLHandler.isCciGoToPageUrl(url)) {
            String callback = InternalURLHandler.pageIdInCallback(url);
            if (callback != null && activityRef.get() instanceof IReaderView) {
                ((IReaderView) activityRef.get()).gotoPage(callback);
            }
            return true;
        }

        if (InternalURLHandler.isCciShareUrl(url)) {
            new SocialSharer(url).share(((Context) activityRef.get()), issue);
            return true;
        }

        if (InternalURLHandler.isCciShowTopBar(url)) {

            if (activityRef.get() instanceof IReaderView) {
                ((IReaderView) activityRef.get()).toggleScrubberAndMenubar();
            }
            return true;
        }

        if(InternalURLHandler.isCciArticleTouchUrl(url)){
            handleGoToArticleRequest(url);
            return true;
        }
        // Only URLs that match none of the callback checks reach here; external ones open through
        // an ACTION_VIEW intent in whatever app handles them.
        if (InternalURLHandler.isExternalUrl(uri)) {
            handleExternalUrlRequest(uri);
            return true;
        }

        return false;
    }

    /**
     * Newer API levels call this overload and older ones call the String form; both go through
     * handleUrl, so behaviour is the same.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return handleUrl(webView, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return handleUrl(webView, url);
    }

    public final void trackPageView() {
        // An interstitial page takes precedence over the issue's current page.
        Page page = this.physicalIssue.getInterstitialPage();
        if (page == null) {
            page = this.issue.getCurrentPage();
        }
        LogInstrumentation.d("com.valtalia.enews.activities.pageview.PageWebViewClient", "page Index : " + page.getIndex());
        // The portrait flag is read from the activity's configuration at the moment of tracking.
        AnalyticsServiceManager.INSTANCE.trackPageView(page.getIndex(), this.issue.getPageStatisticsDescription(page), ((Activity) activityRef.get()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public float getInitialZoomFactor() {
        return initialZoomFactor;
    }

    public float getZoomFactor() {
        return this.zoomFactor;
    }

    public void handleExternalUrlRequest(Uri uri) {
        ((Activity) activityRef.get()).startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    /**
     * Opens an article only when the id resolves to an article and, for non-digital issues, the
     * article JSON model also knows the id; otherwise the touch is ignored. The current article
     * and the last-selected info are set before the article view is requested.
     */
    public void handleGoToArticleRequest(String url) {
        String callback = InternalURLHandler.articleIdInCallback(url);
        Article article = issue.getArticle(callback);
        if (callback != null && article != null
                && (issue.isDigital() || issue.getCCIArticleJsonModel().getCCIArticleModelById(callback) != null)) {
            issue.setCurrentArticle(issue.getArticle(callback));
            CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(callback);
            if (activityRef.get() instanceof IReaderView) {
                ((IReaderView) activityRef.get()).showArticleView(true, true);
            }
        }
    }

    /**
     * Records the hidden state even before loading ends. The page itself is told only once it has
     * loaded and the WebView is still attached to a window; before loading ends, onPageFinished
     * replays the state instead.
     */
    public void hidden() {
        this.visible = Boolean.FALSE;
        if (this.finished && this.webView.isInWindow()) {
            this.webView.loadUrl("javascript:pageHidden()");
            dispatchVisibility(this.webView);
        }
    }

    /**
     * Does nothing before loading ends, because onPageFinished reports the view itself on the
     * first load.
     */
    public void notifyAnalyticsServiceForSelectedPageView() {
        if (this.finished) {
            this.trackPageView();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.webView = (DigitalWebView)view;
        // Only the first finished load is tracked, so a reload does not count a second view.
        if (!this.finished) {
            this.trackPageView();
        }
        this.finished = true;
        final DigitalWebView dww = this.webView;
        // Passes the device pixel ratio to the app object exposed in the page.
        dww.loadUrl("javascript:app.setPixelRatio(window.devicePixelRatio)");
        // Collects each SVG polygon's onclick target, parent viewBox and points, and hands them to
        // app.setSVGBoxes as JSON.
        dww.loadUrl("javascript:" +
                "var i, p, el, els, boxes = [];" +
                "els = document.getElementsByTagName('polygon');" +
                "for (i = 0; i < els.length; i++) {" +
                "el = els.item(i);" +
                "p = getPos(el);" +
                "boxes.push({target: el.getAttribute('onclick'),viewBox:el.parentNode.getAttribute('viewBox'),points:el.getAttribute('points')});" +
                "};" +
                "app.setSVGBoxes(JSON.stringify(boxes));");
        // Reports each click on pagecontainer to app.clickEvent, with page coordinates and the
        // container's current width and height.
        dww.loadUrl("javascript:document.getElementById('pagecontainer').addEventListener('click', function(e){ app.clickEvent(JSON.stringify({ x: e.pageX, y: e.pageY, width: document.getElementById('pagecontainer').offsetWidth, height: document.getElementById('pagecontainer').offsetHeight }));})");
        // For digital issues, a tap on the page, or on either half of a two-page layout, is
        // swallowed. The tap instead appends and removes an object whose data is the showTopBar
        // callback URL, the kind of request handleUrl can turn into toggleScrubberAndMenubar.
        if (this.issue.isDigital()) {
            dww.loadUrl("javascript:(function() {" +
                    "if (document.getElementById('page')) {" +
                    "var page = document.getElementById('page');" +
                    "page.style.webkitTapHighlightColor = 'transparent';" +
                    "page.addEventListener('click', function showMenuBar(e) {" +
                    "e.preventDefault();" +
                    "e.stopPropagation();" +
                    "var object = document.createElement('object');" +
                    "object.setAttribute('data', 'cci-callback://showTopBar.cci');" +
                    "document.documentElement.appendChild(object);" +
                    "object.parentNode.removeChild(object);" +
                    "object = null;" +
                    "return false;});" +
                    "}" +
                    "else {" +
                    "var pageLeft = document.getElementById('page-left');" +
                    "var pageRight = document.getElementById('page-right');" +
                    "pageLeft.style.webkitTapHighlightColor = 'transparent';" +
                    "pageRight.style.webkitTapHighlightColor = 'transparent';" +
                    "pageLeft.addEventListener('click', function showMenuBar(e) {" +
                    "e.preventDefault();" +
                    "e.stopPropagation();" +
                    "var object = document.createElement('object');" +
                    "object.setAttribute('data', 'cci-callback://showTopBar.cci');" +
                    "document.documentElement.appendChild(object);" +
                    "object.parentNode.removeChild(object);" +
                    "object = null;" +
                    "return false;});" +
                    "pageRight.addEventListener('click', function showMenuBar(e) {" +
                    "e.preventDefault();" +
                    "e.stopPropagation();" +
                    "var object = document.createElement('object');" +
                    "object.setAttribute('data', 'cci-callback://showTopBar.cci');" +
                    "document.documentElement.appendChild(object);" +
                    "object.parentNode.removeChild(object);" +
                    "object = null;" +
                    "return false;});" +
                    "}" +

                    "}());");
        }
        // Replays a visibility that was set before loading ended.
        if (this.visible != null) {
            if (this.visible) {
                dww.loadUrl("javascript:pageShown()");
            } else {
                dww.loadUrl("javascript:pageHidden()");
            }
        }

        // The fit mode comes from the embed-kit settings.
        dww.evaluateJavascript(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth() ? "javascript:fitToWidth()" : "javascript:fitToHeight()", null);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        // The first scale seen becomes the baseline: a first 2.0 gives a zoom factor of 1.0, and a
        // later 3.0 gives 1.5.
        if (!scaleCaptured) {
            this.initialZoomFactor = newScale;
            this.scaleCaptured = true;
        }
        this.zoomFactor = newScale / this.initialZoomFactor;
    }

    public void setOverlay(View overlay) {
        this.overlay = overlay;
    }

    public void setPreview(View preview) {
        this.preview = preview;
    }

    /**
     * Unlike hidden, this does not check isInWindow before calling into the page.
     */
    public void shown() {
        this.visible = Boolean.TRUE;
        if (this.finished) {
            this.webView.loadUrl("javascript:pageShown()");
            dispatchVisibility(this.webView);
        }
    }
}
