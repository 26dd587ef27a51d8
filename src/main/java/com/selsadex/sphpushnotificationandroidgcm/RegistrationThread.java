/*
 * Runnable that registers this device's GCM registration id with the push server, or sends the
 * same request with the unregister flag set, choosing the test or production server from the
 * development flag. run() gathers device and app details and builds a form signed by a hash from
 * the util class. It posts that form with basic credentials, joins the reply into one string and
 * shuts the client down. Replies and errors are reported only as toasts on the main thread.
 */
package com.selsadex.sphpushnotificationandroidgcm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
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

public class RegistrationThread implements Runnable {

	private Context context;
	private Exception exception;
	private boolean development;
	private boolean showAlerts;
	private String appName;
	private String apiUserName;
	private String apiPassword;
	/**
	 * The GCM registration id, sent to the server as the devicetoken field.
	 */
	private String registrationId;
	/**
	 * When true, the request is sent with unregister set to "true" instead of "false"; every other
	 * field stays the same.
	 */
	private boolean unregisterDontWantToReceivePushNotification;

	public RegistrationThread(Context context, boolean development,
			boolean showAlerts, String appName, String apiUserName,
			String apiPassword, String registrationId,
			boolean unregisterDontWantToReceivePushNotification) {
		super();
		this.context = context;
		exception = null;
		this.development = development;
		this.showAlerts = showAlerts;
		this.appName = appName;
		this.apiUserName = apiUserName;
		this.apiPassword = apiPassword;
		this.registrationId = registrationId;
		this.unregisterDontWantToReceivePushNotification = unregisterDontWantToReceivePushNotification;
	}

	@Override
	public void run() {
		String responseStringFromServer = null;
		SphPushNotificationUtil nnUtil = new SphPushNotificationUtil();
		DefaultHttpClient httpclient = null;
		if (development == false) {
			httpclient = new DefaultHttpClient();
		} else {
			// Development uses the util class's client; the cast requires a DefaultHttpClient
			// because its credentials provider and connection manager are used below.
			httpclient = (DefaultHttpClient) nnUtil.getNewHttpClient();
		}

		// Register user credential so it can be used in this request.
		httpclient.getCredentialsProvider().setCredentials(
				new AuthScope(null, 443),
				new UsernamePasswordCredentials(apiUserName, apiPassword));

		// The server is picked by development, then ACK-style path joining applies: TEST_SERVER or
		// PRODUCTION_SERVER followed by REGISTATION_PATH, passed through pointAt; failures before
		// the try are not toasted.
		String urlToCall = "";
		if (development == true) {
			urlToCall = SphPushNotificationSettings.TEST_SERVER
					+ SphPushNotificationSettings.REGISTATION_PATH;
		} else {
			urlToCall = SphPushNotificationSettings.PRODUCTION_SERVER
					+ SphPushNotificationSettings.REGISTATION_PATH;
		}
		Log.d("GCM", "URL to call : " + urlToCall);
		HttpPost httppost = new HttpPost(ServerSetting.pointAt(urlToCall));
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Looking up this app's own package info can throw NameNotFoundException, which falls
			// inside the try and so ends as an error toast; its versionName becomes appversion.
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			String deviceId = nnUtil.getDeviceId(context);
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					14);
			nameValuePairs
					.add(new BasicNameValuePair(
							"authid",
							apiUserName));
			nameValuePairs.add(new BasicNameValuePair("platform",
					SphPushNotificationSettings.PLATFORM));
			nameValuePairs.add(new BasicNameValuePair("deviceuid", deviceId));
			// The model is sent as manufacturer and model joined by a colon, so manufacturer X
			// with model Y is sent as X:Y.
			nameValuePairs.add(new BasicNameValuePair("devicemodel", Build.MANUFACTURER+":"+Build.MODEL));
			// osversion is the numeric API level as text, such as 19, not the release name.
			nameValuePairs.add(new BasicNameValuePair("osversion",
					String.valueOf(Build.VERSION.SDK_INT)));
			nameValuePairs.add(new BasicNameValuePair("appname", appName));
			nameValuePairs.add(new BasicNameValuePair("appversion",
					pInfo.versionName));
			nameValuePairs.add(new BasicNameValuePair("devicetoken",
					registrationId));
			// Badge, alert and sound preferences are always sent as Y, and location permission
			// always as N.
			nameValuePairs.add(new BasicNameValuePair("pushbadge", "Y"));
			nameValuePairs.add(new BasicNameValuePair("pushalert", "Y"));
			nameValuePairs.add(new BasicNameValuePair("pushsound", "Y"));
			nameValuePairs.add(new BasicNameValuePair("locpermission", "N"));
			// Boolean flags are sent as the literal strings true or false.
			if (development == true) {
				nameValuePairs.add(new BasicNameValuePair("development", "true"));
			} else {
				nameValuePairs
						.add(new BasicNameValuePair("development", "false"));
			}
			if (unregisterDontWantToReceivePushNotification == true) {
				nameValuePairs.add(new BasicNameValuePair("unregister", "true"));
			} else {
				nameValuePairs
						.add(new BasicNameValuePair("unregister", "false"));
			}
			// The hash input is every pair up to unregister, fourteen in all; hash, bundleid and
			// appinfo10 are added after it and are outside that input.
			String verificationString = nnUtil
					.generateVerificationString(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair(
					"hash",
					verificationString));
			nameValuePairs.add(new BasicNameValuePair("bundleid", context
					.getPackageName()));
			// appinfo10 is always sent with the value gcm.
			nameValuePairs.add(new BasicNameValuePair("appinfo10", "gcm"));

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
			// Shutdown and abort run whether or not the request succeeded, so the connection is
			// released before any toast is posted.
			if (httpclient != null) {
				// Deallocate any resources held by this client.
				httpclient.getConnectionManager().shutdown();
			}
			if (httppost != null) {
				httppost.abort();
			}
		}
		// The reply toast needs development or showAlerts plus a non-null reply; the error toast
		// is independent, so a failure shows only the error.
		if ((development == true || showAlerts == true) && responseStringFromServer != null) {
			showToast("GCM registration : " + responseStringFromServer, context);
		}
		if (exception != null) {
			showToast("GCM registration task: " + exception.getMessage(),
					context);
		}
	}

	/**
	 * Posting to the main looper lets run() call this from a background thread, because Toast must
	 * be created on a Looper thread.
	 */
	public void showToast(final String msg, final Context context) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
