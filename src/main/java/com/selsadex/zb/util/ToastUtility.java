package com.selsadex.zb.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast on the calling (main) thread.
 */
public class ToastUtility {

	public void showToast(String message, Context context) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
