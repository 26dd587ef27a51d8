/*
 * Opens HttpURLConnections to addresses passed through ServerSetting.pointAt and reads whole
 * bodies as UTF-8 text through readBody. The bodies are returned as JSON or as strings.
 * getDataFromUrl and getStringDataFromUrlWithPostParameters turn any failure into null, while
 * httpPost lets its exception reach the caller. Each connection is disconnected in a finally block
 * once its body is read.
 */
package com.selsadex.zb.util;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * Blocking HTTP calls of the feed, paper and LDAP code; callers run them off the main thread.
 */
public class NetworkUtility {

	/** GETs url and parses the body as a JSON object; null on any failure. */
	public JSONObject getDataFromUrl(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.pointAt(url)).openConnection();
			try {
				return new JSONObject(readBody(connection));
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** POSTs the pairs form-encoded and returns the response body; null on any failure. */
	public String getStringDataFromUrlWithPostParameters(String url, List<NameValuePair> nameValuePairs) {
		try {
			return httpPost(url, nameValuePairs);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String httpPost(String url, List<NameValuePair> nameValuePairs) throws Exception {
		StringBuilder form = new StringBuilder();
		// Pairs are joined as name=value with & between them, both parts URL-encoded and a null
		// value sent empty: (q, "a b") and (x, null) give q=a+b&x=.
		for (NameValuePair pair : nameValuePairs) {
			if (form.length() > 0)
				form.append('&');
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.pointAt(url)).openConnection();
		try {
			connection.setRequestMethod("POST");
			// setDoOutput makes this a request with a body; closing the output stream before
			// reading ends the form that is sent.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			return readBody(connection);
		} finally {
			connection.disconnect();
		}
	}

	static String readBody(HttpURLConnection connection) throws Exception {
		// getInputStream throws for error statuses such as 404 or 500, so those responses reach
		// callers as exceptions, not as bodies.
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1)
				bytes.write(buffer, 0, n);
			// The bytes are collected first and decoded once, so a multi-byte character split
			// across two reads stays whole.
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
