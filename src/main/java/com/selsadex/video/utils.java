package com.selsadex.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Plays an article's video by URL in a video player of the device.
 */
public class utils {

	public static void startVideoPlayer(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), "video/*");
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity, "No video player installed", Toast.LENGTH_LONG).show();
		}
	}
}
