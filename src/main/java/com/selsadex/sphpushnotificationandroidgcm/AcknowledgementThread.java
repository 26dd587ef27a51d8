/*
 * Runnable that posts an acknowledgement for one queued push message to either the test or
 * production server, chosen by the development flag. run() builds an HTTP client with basic
 * credentials and sends a form with the auth id, queue id, app name, platform and a hash of those
 * four fields. It reads the reply into one string and then releases the connection. Outcomes are
 * reported only as toasts posted to the main thread; nothing is returned to the caller.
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

public class AcknowledgementThread implements Runnable {

	private Context context;
	/**
	 * Set only when something inside the try block throws; it is checked after cleanup to decide
	 * whether to toast the error.
	 */
	private Exception exception;
	private boolean development;
	private String apiUserName;
	private String apiPassword;
	private String appName;
	private String queueId;
	/**
	 * When true, the server's reply is toasted even in production; in development the reply is
	 * toasted regardless of this flag.
	 */
	private boolean showAlerts;

	public AcknowledgementThread(Context context, boolean development,
			boolean showAlerts, String appName, String apiUserName,
			String apiPassword, String queueId) {
		super();
		this.context = context;
		this.exception = null;
		this.development = development;
		this.showAlerts = showAlerts;
		this.appName = appName;
		this.apiUserName = apiUserName;
		this.apiPassword = apiPassword;
		this.queueId = queueId;
	}

	@Override
	public void run() {
		String responseStringFromServer = null;
		SphPushNotificationUtil nnUtil = new SphPushNotificationUtil();
		DefaultHttpClient httpclient = null;
		if (development == false) {
			httpclient = new DefaultHttpClient();
		} else {
			// Development uses the client from the util class instead; the cast requires a
			// DefaultHttpClient, because its credentials provider and connection manager are used
			// below.
			httpclient = (DefaultHttpClient) nnUtil.getNewHttpClient();
		}

		// Register user credential so it can be used in this request.
		httpclient.getCredentialsProvider().setCredentials(
				new AuthScope(null, 443),
				new UsernamePasswordCredentials(apiUserName, apiPassword));

		// Client setup and URL building sit outside the try, so a failure here escapes run()
		// instead of being stored in exception; with development true the URL is TEST_SERVER
		// followed by ACK_PATH, then passed through pointAt.
		String urlToCall = "";
		if (development == true) {
			urlToCall = SphPushNotificationSettings.TEST_SERVER
					+ SphPushNotificationSettings.ACK_PATH;
		} else {
			urlToCall = SphPushNotificationSettings.PRODUCTION_SERVER
					+ SphPushNotificationSettings.ACK_PATH;
		}
		Log.d("GCM", "URL to call : " + urlToCall);
		HttpPost httppost = new HttpPost(ServerSetting.pointAt(urlToCall));
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					14);
			nameValuePairs
					.add(new BasicNameValuePair(
							"authid",
							apiUserName));
			nameValuePairs.add(new BasicNameValuePair("queueid", queueId));
			nameValuePairs.add(new BasicNameValuePair("appname", appName));
			nameValuePairs.add(new BasicNameValuePair("platform",
					SphPushNotificationSettings.PLATFORM));
			// The hash is computed from the four pairs added so far, so it must come after them;
			// the hash pair is appended afterwards and is not part of its own input.
			String verificationString = nnUtil
					.generateVerificationString(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair(
					"hash",
					verificationString));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);
			InputStream is = response.getEntity().getContent();
			// readLine strips line breaks, so a multi-line reply is joined into one string with no
			// separators.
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
			// Aborting the request and shutting down the connection manager happen on success and
			// failure alike, before any toast is posted.
			if (httppost != null) {
				httppost.abort();
			}
			if (httpclient != null) {
				httpclient.getConnectionManager().shutdown();
			}
		}
		// This toast needs a non-null reply, so it is skipped whenever the request threw before
		// the reply was read.
		if ((development == true || showAlerts == true)
				&& responseStringFromServer != null) {
			showToast("GCM acknowledgement: " + responseStringFromServer,
					context);
		}
		if (exception != null) {
			showToast("GCM acknowledgement task: " + exception.getMessage(),
					context);
		}
	}

	/**
	 * Toast needs a Looper thread, so the message is posted to the main thread's handler, which
	 * lets run() call this from a background thread.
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
