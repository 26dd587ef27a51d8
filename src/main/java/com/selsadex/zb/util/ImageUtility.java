package com.selsadex.zb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.selsadex.zb.pdf.DownloadFile;

/**
 * Shows downloaded paper images (covers, thumbnails, page previews) from their file on disk.
 */
public class ImageUtility {

	private final Context context;

	public ImageUtility(Context context) {
		this.context = context;
	}

	public void showImage(ImageView imageView, String path, boolean fadeIn, DownloadFile.FILE_TYPE fileType) {
		show(imageView, BitmapFactory.decodeFile(path), fadeIn);
	}

	/**
	 * A large image is decoded at a power-of-two sample size that keeps it at least the screen's
	 * width when scaleToScreen is set.
	 */
	public void showLargeImage(ImageView imageView, String path, boolean fadeIn, DownloadFile.FILE_TYPE fileType,
			boolean scaleToScreen) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (scaleToScreen) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int target = new ScreenUtility(context).getScreenWidth();
			int sample = 1;
			while (target > 0 && options.outWidth / (sample * 2) >= target)
				sample *= 2;
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
		}
		show(imageView, BitmapFactory.decodeFile(path, options), fadeIn);
	}

	private void show(ImageView imageView, Bitmap bitmap, boolean fadeIn) {
		if (imageView == null || bitmap == null)
			return;
		imageView.setImageBitmap(bitmap);
		if (fadeIn) {
			AlphaAnimation fade = new AlphaAnimation(0f, 1f);
			fade.setDuration(300);
			imageView.startAnimation(fade);
		}
	}
}
