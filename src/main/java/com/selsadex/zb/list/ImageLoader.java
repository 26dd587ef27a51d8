package com.selsadex.zb.list;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads the article list's images from their URLs into the rows' image views, cached in memory and
 * on disk by the served Universal Image Loader.
 */
public class ImageLoader {

	private final com.nostra13.universalimageloader.core.ImageLoader loader =
			com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	public ImageLoader(Context context) {
		if (!loader.isInited())
			loader.init(ImageLoaderConfiguration.createDefault(context));
	}

	public void DisplayImage(String url, ImageView imageView) {
		loader.displayImage(url, imageView);
	}
}
