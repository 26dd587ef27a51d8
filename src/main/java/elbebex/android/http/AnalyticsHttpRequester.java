/*
 * Sends GET requests to the analytics API. Each URL is the configured base URL plus the entry
 * point, a query built from the typed parameter map, and two values appended by addKey: a session
 * key fixed for the life of this instance and a fresh random integer. httpGet returns the body and
 * turns a 401 into ElbebexHTTPException; requestAndGetResponseCode returns the status, 401
 * included, without reading the body.
 */
package elbebex.android.http;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import elbebex.android.enums.AnalyticsParamType;
import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.exception.UnAuthorizedException;
import elbebex.android.util.Logger;

@Singleton
public class AnalyticsHttpRequester extends GenericHttpRequester {
	private static final String LOG_CODE = "AnalyticsHttpRequester";
	
	/**
	 * A random UUID made once in the constructor, so every request from this instance carries the
	 * same key.
	 */
	private String analyticsKey;
	private Random randomGenerator = new Random();
	private String analyticsApiUrl;

	@Inject
	public AnalyticsHttpRequester(@Named("analytics.api.url") String analyticsApiUrl, Logger logger) {
		super(logger);
		this.analyticsApiUrl = analyticsApiUrl;
		generateAnalyticsKey();
	}

	/**
	 * Executes an HTTP GET to the Elbebex Analytics API with the specified entry point and GET parameters.
	 * 
	 * @param entryPoint
	 * @param parameterMap
	 * @return response from the service that was called
	 * @throws ElbebexHTTPException if the request could not be executed
	 */
	public String httpGet(String entryPoint, Map<AnalyticsParamType, String> parameterMap) throws ElbebexHTTPException {
		try {
			String url = buildUrl(entryPoint, parameterMap);
			return super.request(url);
		} catch (UnsupportedEncodingException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException(e.getMessage(), e);
		} catch (UnAuthorizedException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException(e.getMessage(), e);
		}
	}

	/**
	 * An overload, not an override: it takes an entry point and parameters and builds the URL
	 * itself. The status comes back as a number, so a 401 reaches the caller as 401 rather than as
	 * an exception.
	 */
	public int requestAndGetResponseCode(String entryPoint, Map<AnalyticsParamType, String> parameterMap)
			throws ElbebexHTTPException {
		try {
			String url = buildUrl(entryPoint, parameterMap);
			return super.requestAndGetResponseCode(url);
		} catch (UnsupportedEncodingException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException(e.getMessage(), e);
		}
	}

	/*
	 * Builds the query string from the map, using
	 * AnalyticsParamType.getParamName() as the parameter name.
	 */
	protected String buildQueryParametersFromMap(Map<AnalyticsParamType, String> parametersMap)
			throws UnsupportedEncodingException {
		String query;
		if (parametersMap == null || parametersMap.size() == 0) {
			query = "";
		} else {
			StringBuilder sb = new StringBuilder();
			for (AnalyticsParamType key : parametersMap.keySet()) {
				sb.append(key.getParamName());
				sb.append("=");
				sb.append(URLEncoder.encode(parametersMap.get(key), "UTF-8"));
				sb.append("&");
			}
			// Cuts the trailing ampersand: a single entry whose value is "a b" gives "name=a+b&",
			// trimmed to "name=a+b". Pair order follows the map's keySet iteration.
			query = sb.substring(0, sb.length() - 1).toString();
		}
		return query;
	}

	private String buildUrl(String entryPoint, Map<AnalyticsParamType, String> parametersMap)
			throws UnsupportedEncodingException {
		// The "?" is always added, so with an empty map the URL ends in "?" and addKey appends
		// directly after it.
		return addKey(analyticsApiUrl + entryPoint + "?" + buildQueryParametersFromMap(parametersMap));
	}

	private String addKey(String url) {
		StringBuilder sb = new StringBuilder(url);
		// Example: "base/ep?" gets the key with no separator, "base/ep?x=1" gets "&" first, and a
		// URL without "?" would get "?".
		if (!url.endsWith("?") && url.contains("?")) {
			sb.append("&");
		} else if (!url.endsWith("?")) {
			sb.append("?");
		}

		sb.append(AnalyticsParamType.SESSION_KEY.getParamName()).append("=").append(analyticsKey);
		// The random integer is drawn per call and may be negative, so two identical requests
		// still produce different URLs.
		sb.append("&").append(AnalyticsParamType.RANDOM.getParamName()).append("=").append(getNextRandom());
		return sb.toString();
	}

	private int getNextRandom() {
		return randomGenerator.nextInt();
	}

	private void generateAnalyticsKey() {
		analyticsKey = UUID.randomUUID().toString();
	}
}
