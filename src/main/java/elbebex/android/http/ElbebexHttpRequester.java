/*
 * Calls the configured API with a session token. The session is obtained on demand: getSession and
 * httpGet call authenticate when none is held, and authenticate requests the session endpoint with
 * the configured API key and application alias and parses the XML reply into an ElbebexSession.
 * httpGet then appends the token to each URL; on a 401 it authenticates again and retries exactly
 * once. Connections come from the base class's getConnection.
 */
package elbebex.android.http;

import android.util.TimingLogger;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import elbebex.android.AuthConfig;
import elbebex.android.annotations.ElbebexXmlContext;
import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.exception.UnAuthorizedException;
import elbebex.android.model.ElbebexSession;
import elbebex.android.util.Logger;
import elbebex.android.xml.XmlParser;

@Singleton
public class ElbebexHttpRequester extends GenericHttpRequester {
	private static final String LOG_CODE = "ElbebexHttpRequester";

	private AuthConfig authConfig;
	private String elbebexApiUrl;
	private XmlParser xmlUtils;
	/**
	 * Null until the first authenticate; replaced as a whole on each re-authentication.
	 */
	private ElbebexSession session;
	private TimingLogger timingLogger;

	@Inject
	private ElbebexHttpRequester(@Named("elbebex.api.url") String elbebexApiUrl, AuthConfig authConfig,
			@ElbebexXmlContext XmlParser xmlUtils, Logger logger, TimingLogger timingLogger) {
		super(logger);
		this.elbebexApiUrl = elbebexApiUrl;
		this.authConfig = authConfig;
		this.xmlUtils = xmlUtils;
		this.timingLogger = timingLogger;
	}

	public ElbebexSession getSession() throws ElbebexHTTPException {
		if (session == null) {
			authenticate();
		}
		return session;
	}

	/**
	 * Executes an HTTP GET to the URL with the specified GET parameters.
	 * Re-authenticates once if the request is rejected as unauthorized.
	 * 
	 * @param entryPoint
	 * @param parameterMap
	 * @return response from the service that was called
	 * @throws ElbebexHTTPException if the request could not be executed
	 */
	public String httpGet(String entryPoint, Map<String, String> parameterMap) throws ElbebexHTTPException {
		// Without a session here, addToken would have no token to read.
		if (session == null) {
			authenticate();
		}
		String response = null;
		try {
			String urlString = addToken(buildUrl(entryPoint, parameterMap));
			response = super.request(urlString);
		} catch (UnAuthorizedException e) {
			logger.error(LOG_CODE, "UnAuthorizedException", e);
			// Only one retry. A second 401 becomes a ElbebexHTTPException.
			response = reauthenticateAndRequest(entryPoint, parameterMap);
		} catch (UnsupportedEncodingException e) {
			logger.error(getClass().getSimpleName(), e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		}
		return response;
	}

	/**
	 * Obtains a new session before building the URL, so the rebuilt URL carries the new token; a
	 * second 401 or an encoding failure ends in ElbebexHTTPException with no further retry.
	 */
	private String reauthenticateAndRequest(String entryPoint, Map<String, String> parameterMap)
			throws ElbebexHTTPException {
		String response;
		authenticate();
		try {
			String urlString = addToken(buildUrl(entryPoint, parameterMap));
			response = super.request(urlString);
		} catch (UnsupportedEncodingException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException(e);
		} catch (UnAuthorizedException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException(e);
		}
		return response;
	}

	/**
	 * Uses the base class's connection but not request(), so there is no 401 check: an error
	 * status makes getInputStream throw an IOException, reported as ElbebexHTTPException.
	 */
	public void authenticate() throws ElbebexHTTPException {
		// authenticate w/elbebex api
		HttpURLConnection conn = null;
		URL url = null;
		try {
			Map<String, String> authenticationParameters = new HashMap<String, String>();
			authenticationParameters.put("key", authConfig.getApiKey());
			authenticationParameters.put("applicationalias", authConfig.getApplicationAlias());
			authenticationParameters.put("includeApplication", "true");
			// The URL carries no token, since this call is what obtains one.
			url = new URL(buildUrl("session", authenticationParameters));

			conn = getConnection(url);
			conn.connect();
			InputStream is = conn.getInputStream();
			String xml = getStringFromStream(is);

			// This is the only assignment, so when any earlier step fails the previous session, if
			// any, is kept.
			session = (ElbebexSession) xmlUtils.fromXml(xml);

		} catch (MalformedURLException e) {
			logger.error(getClass().getSimpleName(), e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute session token request", e);
		} catch (UnsupportedEncodingException e) {
			logger.error(getClass().getSimpleName(), e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute session token request", e);
		} catch (IOException e) {
			// The query is stripped before logging because it holds the API key.
			logger.error(getClass().getSimpleName(), e.getMessage() + " : url = " + stripQuery(url.toExternalForm()), e);
			throw new ElbebexHTTPException("Unable to execute session token request", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			// Runs on success and failure alike, so the timing split is recorded either way.
			timingLogger.addSplit("authenticated with elbebex api");
		}
	}

	private String buildUrl(String endpoint, Map<String, String> parametersMap) throws UnsupportedEncodingException {
		return elbebexApiUrl + endpoint + "?" + buildQueryParametersFromMap(parametersMap);
	}

	protected String buildQueryParametersFromMap(Map<String, String> parametersMap)
			throws UnsupportedEncodingException {
		String query;
		if (parametersMap == null || parametersMap.size() == 0) {
			query = "";
		} else {
			StringBuilder sb = new StringBuilder();
			for (String key : parametersMap.keySet()) {
				sb.append(key);
				sb.append("=");
				String value = parametersMap.get(key);
				sb.append(URLEncoder.encode(value, "UTF-8"));
				sb.append("&");
			}
			// Cuts the trailing "&": {"key": "a b"} gives "key=a+b&", trimmed to "key=a+b".
			query = sb.substring(0, sb.length() - 1).toString();
		}
		return query;
	}

	private String addToken(String url) {
		// Example with token T: "api/ep?" becomes "api/ep?token=T" and "api/ep?a=1" becomes
		// "api/ep?a=1&token=T"; URLs from buildUrl always contain "?", so the last branch does not
		// arise for them.
		return url.endsWith("?") ? (url + "token=" + session.getToken())
				: url.contains("?") ? (url + "&token=" + session.getToken()) : (url + "?token=" + session.getToken());
	}
}
