/*
 * WebViewClient that sends links with the video pseudo-prefix to an external viewer through the
 * Context given at construction, and lets other URLs load in the WebView. Unlike the carousel
 * page's client, it hands every video source to ACTION_VIEW and has no in-app player path.
 */
package com.selsadex.zb.articlecarousel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VideoWebViewClient extends WebViewClient {

	private Context context;
	
	public VideoWebViewClient(Context context) {
		super();
		
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean returnValue = false;
		if (url.startsWith("http://video:")) {
			String actualUrl = url.replace("http://video:", "");
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(actualUrl));
			try {
				context.startActivity(myIntent);
			} catch (ActivityNotFoundException e) {
				// no app can handle this link
			}
			returnValue = true;
		}
		return returnValue;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}
}
