package com.selsadex.zb.admob;

import com.selsadex.zb.util.NetworkUtility;

import org.json.JSONObject;

/**
 * Reads the ad control settings: the JSON object at a URL, or null when it cannot be fetched or parsed.
 */
public class JSONParser {

	public JSONObject getJSONFromUrl(String url) {
		return new NetworkUtility().getDataFromUrl(url);
	}
}
