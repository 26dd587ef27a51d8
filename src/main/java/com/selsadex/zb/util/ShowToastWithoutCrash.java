package com.selsadex.zb.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a toast from any thread: the toast is posted to the main thread, and a failure to show it
 * is only logged.
 */
public class ShowToastWithoutCrash {

	public void showToast(final String message, final Context context) {
		if (context == null)
			return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
