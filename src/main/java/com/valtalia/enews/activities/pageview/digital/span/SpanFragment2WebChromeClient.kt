/*
 * Passes the non-video view, video container, loading view and web view unchanged to
 * VideoEnabledWebChromeClient, adding nothing.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.view.View
import android.view.ViewGroup

class SpanFragment2WebChromeClient : VideoEnabledWebChromeClient {
	constructor(activityNonVideoView: View?, activityVideoView: ViewGroup?, loadingVideoView: View?, webView: DigitalWebView?) : super(activityNonVideoView, activityVideoView, loadingVideoView, webView) {}

}
