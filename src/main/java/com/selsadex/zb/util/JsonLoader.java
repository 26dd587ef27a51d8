package com.selsadex.zb.util;

import java.net.HttpURLConnection;
import java.net.URL;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * Fetches a URL's body as a string (the trial sign-up answers); "" on any failure.
 */
public class JsonLoader {

	public static String getJSONString(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.pointAt(url)).openConnection();
			try {
				return NetworkUtility.readBody(connection);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
