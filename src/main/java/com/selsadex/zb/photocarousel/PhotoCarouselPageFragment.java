/*
 * Builds a page fragment whose arguments carry a photo's source and caption. When its view is
 * made, they are rendered as a small HTML page in a web view that shows the image at full width
 * and allows pinch zoom. The page's progress bar is handed to a PhotoWebViewClient.
 */
package com.selsadex.zb.photocarousel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.example.zbcommon.R;

/**
 * One photo of an article's gallery, fitted to the page with its caption below, in a zoomable web view.
 */
public class PhotoCarouselPageFragment extends Fragment {

	public static PhotoCarouselPageFragment newInstance(String source, String caption) {
		PhotoCarouselPageFragment fragment = new PhotoCarouselPageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("SOURCE", source);
		bundle.putString("CAPTION", caption);
		// The values travel in the arguments bundle, so they are still there when the system
		// recreates the fragment.
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.carousel_photo, container, false);
		WebView webview = (WebView) view.findViewById(R.id.webViewPhoto);
		// Overview mode with a wide viewport starts the page zoomed out to fit the screen, so the
		// 100%-wide image fills it.
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setBuiltInZoomControls(true);
		// A transparent background lets the layout behind show around the image.
		webview.setBackgroundColor(0);
		webview.setWebViewClient(new PhotoWebViewClient((ProgressBar) view.findViewById(R.id.progressBar1)));
		String caption = getArguments().getString("CAPTION");
		// Source and caption are HTML-escaped so quotes or angle brackets cannot break the markup;
		// a null caption leaves out the paragraph.
		String html = "<html><body style=\"margin:0\"><img style=\"width:100%\" src=\""
				+ TextUtils.htmlEncode(getArguments().getString("SOURCE")) + "\"/>"
				+ (caption == null ? "" : "<p>" + TextUtils.htmlEncode(caption) + "</p>") + "</body></html>";
		webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		return view;
	}
}
