package com.selsadex.zb.util;

import android.content.Context;

/**
 * Button helpers of the settings screen, made for its context.
 */
public class ButtonUtility {

	private final Context context;

	public ButtonUtility(Context context) {
		this.context = context;
	}
}
