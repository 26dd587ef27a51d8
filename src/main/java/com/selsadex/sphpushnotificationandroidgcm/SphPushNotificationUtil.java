package com.selsadex.sphpushnotificationandroidgcm;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Helpers of the push registration threads: the HTTP client of development builds, the device id and
 * the hash that lets the push server check a request's parameters.
 */
public class SphPushNotificationUtil {

	public HttpClient getNewHttpClient() {
		return new DefaultHttpClient();
	}

	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The MD5 of the parameters' values joined in order, as lower-case hex. */
	public String generateVerificationString(List<NameValuePair> nameValuePairs) {
		StringBuilder values = new StringBuilder();
		for (NameValuePair pair : nameValuePairs)
			values.append(pair.getValue());
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(values.toString().getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
