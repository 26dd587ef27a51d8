/*
 * Ties one progress bar's visibility to WebView events. The bar is shown when a link is followed
 * or a resource starts loading, and hidden when a page finishes or an error is reported. With a
 * null bar, every callback does nothing.
 */
package com.selsadex.zb.photocarousel;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class PhotoWebViewClient extends WebViewClient {

	private ProgressBar mProgressBar;

	public PhotoWebViewClient(ProgressBar progressBar) {
		super();

		mProgressBar = progressBar;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}

		// Returning false lets the WebView follow the link itself while the bar is shown.
		return false;
	}

	/**
	 * This fires for each resource. A resource loaded after onPageFinished can show the bar again
	 * until the next finish or error.
	 */
	@Override
	public void onLoadResource(WebView view, String url) {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.INVISIBLE);
		}
	}

}
