/*
 * A WebView that tracks whether it is attached to a window and forwards redraws and scroll changes
 * to a single optional Listener. invalidate reports pageRefreshed only when the view is attached,
 * has content with a height above 0 and has a listener. Setting any chrome client also enables
 * JavaScript. When that client is a VideoEnabledWebChromeClient, the view keeps it so that
 * isVideoFullscreen can ask it.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class DigitalWebView extends WebView {

	public boolean attached = false;
	public Listener listener;
	public VideoEnabledWebChromeClient videoChromeClient;

	public DigitalWebView(final Context context) {
		super(context);
	}

	@Override
	public void invalidate() {
		super.invalidate();

		if (this.attached && this.getContentHeight() > 0 && this.listener != null) {
			this.listener.pageRefreshed();
		}
	}

	public boolean isInWindow() {
		return this.attached;
	}

	public boolean isVideoFullscreen() {
		return this.videoChromeClient != null && this.videoChromeClient.isVideoFullscreen();
	}

	@Override
	public void onAttachedToWindow() {
		this.attached = true;

		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		this.attached = false;

		super.onDetachedFromWindow();
	}

	@Override
	public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (this.listener != null) {
			this.listener.pageScrolled(l, t, oldl, oldt);
		}
	}

	public void setListener(final Listener listener) {
		this.listener = listener;
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void setWebChromeClient(final WebChromeClient client) {
		this.getSettings().setJavaScriptEnabled(true);

		// A client of another type leaves any earlier video client in place, so isVideoFullscreen
		// keeps asking the earlier one.
		if (client instanceof VideoEnabledWebChromeClient) {
			this.videoChromeClient = (VideoEnabledWebChromeClient) client;
		}

		super.setWebChromeClient(client);
	}

	public void setRenderComplete(boolean isComplete) {
	}

	public interface Listener {
		void pageRefreshed();

		void pageScrolled(int l, int t, int oldl, int oldt);
	}
}
