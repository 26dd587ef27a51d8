package com.selsadex.zb.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * Downloads a header image off the UI thread and shows it in its image view, if that view still
 * exists. A portrait image is fitted whole; any other is cropped to fill the view.
 */
public class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {

	private final WeakReference<ImageView> imageViewReference;
	private boolean portraitImage = false;

	public BitmapWorkerTask(ImageView imageView, Context context) {
		imageViewReference = new WeakReference<ImageView>(imageView);
	}

	public void setPortraitImage(boolean portraitImage) {
		this.portraitImage = portraitImage;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			InputStream in = new URL(ServerSetting.pointAt(urls[0])).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		ImageView imageView = imageViewReference.get();
		if (imageView != null && bitmap != null) {
			imageView.setScaleType(portraitImage ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
			imageView.setImageBitmap(bitmap);
		}
	}
}
