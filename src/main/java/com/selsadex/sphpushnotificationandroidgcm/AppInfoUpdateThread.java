/*
 * Runnable that sends one app information key and value for this device to either the test or
 * production server, chosen by the development flag. run() sets basic credentials on an HTTP
 * client and posts a form whose fields are signed by a hash from the util class. It then flattens
 * the reply into one string and closes the connection. Results and errors surface only as toasts
 * posted to the main thread.
 */
package com.selsadex.sphpushnotificationandroidgcm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import sg.com.selsadex.network.util.ServerSetting;

public class AppInfoUpdateThread implements Runnable {

	private Context context;
	private Exception exception;
	private boolean development;
	private String apiUserName;
	private String apiPassword;
	private String appName;
	/**
	 * Used as the form field name, not as a value, so the caller chooses which field the value is
	 * sent under.
	 */
	private String appInfoKey;
	private String appInfoValue;
	private boolean showAlerts;

	public AppInfoUpdateThread(Context context, boolean development,
			boolean showAlerts, String appName, String apiUserName,
			String apiPassword, String appInfoKey, String appInfoValue) {
		super();
		this.context = context;
		this.exception = null;
		this.development = development;
		this.showAlerts = showAlerts;
		this.appName = appName;
		this.apiUserName = apiUserName;
		this.apiPassword = apiPassword;
		this.appInfoKey = appInfoKey;
		this.appInfoValue = appInfoValue;
	}

	@Override
	public void run() {
		String responseStringFromServer = null;
		SphPushNotificationUtil nnUtil = new SphPushNotificationUtil();
		DefaultHttpClient httpclient = null;
		if (development == false) {
			httpclient = new DefaultHttpClient();
		} else {
			// Development uses the util class's client; the cast requires a DefaultHttpClient for
			// the credentials provider and connection manager used later.
			httpclient = (DefaultHttpClient) nnUtil.getNewHttpClient();
		}

		// Register user credential so it can be used in this request.
		httpclient.getCredentialsProvider().setCredentials(
				new AuthScope(null, 443),
				new UsernamePasswordCredentials(apiUserName, apiPassword));

		// With development false the URL is PRODUCTION_SERVER followed by APPINFO_UPDATE, which is
		// then passed through pointAt; errors up to here are outside the try and are not toasted.
		String urlToCall = "";
		if (development == true) {
			urlToCall = SphPushNotificationSettings.TEST_SERVER
					+ SphPushNotificationSettings.APPINFO_UPDATE;
		} else {
			urlToCall = SphPushNotificationSettings.PRODUCTION_SERVER
					+ SphPushNotificationSettings.APPINFO_UPDATE;
		}
		Log.d("GCM", "URL to call : " + urlToCall);
		HttpPost httppost = new HttpPost(ServerSetting.pointAt(urlToCall));
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					10);
			nameValuePairs
					.add(new BasicNameValuePair(
							"authid",
							apiUserName));
			nameValuePairs.add(new BasicNameValuePair("platform",
					SphPushNotificationSettings.PLATFORM));
			nameValuePairs.add(new BasicNameValuePair("appname", appName));
			// The device id comes from the util class, the same call the registration runnable
			// uses for its deviceuid field.
			nameValuePairs.add(new BasicNameValuePair("deviceuid", nnUtil
					.getDeviceId(context)));
			// The caller's key and value become one more pair and are covered by the hash computed
			// next.
			nameValuePairs.add(new BasicNameValuePair(appInfoKey, appInfoValue));
			// The hash input is the five pairs added so far: authid, platform, appname, deviceuid
			// and the app info pair.
			String verificationString = nnUtil
					.generateVerificationString(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair(
					"hash",
					verificationString));
			// bundleid is appended after the hash, so it is sent but is not part of the hash
			// input.
			nameValuePairs.add(new BasicNameValuePair("bundleid", context
					.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);
			InputStream is = response.getEntity().getContent();
			BufferedReader r = new BufferedReader(new InputStreamReader(is));
			StringBuilder total = new StringBuilder();
			String line;
			while ((line = r.readLine()) != null) {
				total.append(line);
			}
			responseStringFromServer = total.toString();

		} catch (Exception e) {
			exception = e;
		} finally {
			// Here the connection manager is shut down before the request is aborted, the reverse
			// order of the acknowledgement runnable; both steps run whether or not the request
			// succeeded.
			if (httpclient != null) {
				// Deallocate any resources held by this client.
				httpclient.getConnectionManager().shutdown();
			}
			if (httppost != null) {
				httppost.abort();
			}
		}
		// In production the reply is toasted only when showAlerts is set; a failed request leaves
		// the reply null, so only the error toast can appear.
		if ((development == true || showAlerts == true)
				&& responseStringFromServer != null) {
			showToast("GCM appinfoupdate: " + responseStringFromServer, context);
		}
		if (exception != null) {
			showToast("GCM appinfoupdate task: " + exception.getMessage(),
					context);
		}
	}

	/**
	 * A null message or context is ignored here rather than posted; otherwise the toast runs on
	 * the main looper, because Toast needs a Looper thread.
	 */
	public void showToast(final String msg, final Context context) {
		if (msg != null && context != null) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				public void run() {
					Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

}
