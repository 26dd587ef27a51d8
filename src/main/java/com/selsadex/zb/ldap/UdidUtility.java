package com.selsadex.zb.ldap;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id that LDAP sign-in and paper encryption use: the platform's ANDROID_ID.
 */
public class UdidUtility {

	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
