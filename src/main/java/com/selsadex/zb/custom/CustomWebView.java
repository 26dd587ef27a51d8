/*
 * WebView subclass with one constructor, which takes only a Context.
 */
package com.selsadex.zb.custom;

import android.content.Context;
import android.webkit.WebView;

public class CustomWebView extends WebView {

	public CustomWebView(Context context) {
		super(context);
	}
}
