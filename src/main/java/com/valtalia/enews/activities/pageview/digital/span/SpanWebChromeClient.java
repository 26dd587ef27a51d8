/*
 * Video-capable chrome client for span pages. It passes its views and DigitalWebView straight to
 * VideoEnabledWebChromeClient and adds nothing else.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("JavaDoc")
public final class SpanWebChromeClient extends VideoEnabledWebChromeClient {

	public SpanWebChromeClient(View activityNonVideoView, ViewGroup activityVideoContainer, View loadingVideoView, DigitalWebView webView) {
		super(activityNonVideoView, activityVideoContainer, loadingVideoView, webView);
	}
}
