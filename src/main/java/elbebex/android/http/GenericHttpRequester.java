/*
 * Shared GET machinery for the requester subclasses. Both request methods open a connection
 * through getConnection, which rewrites the URL with ServerSetting.pointAt and sets timeouts and
 * the GET method, then disconnect in finally. request reads the body as UTF-8 text and signals a
 * 401 with UnAuthorizedException so subclasses choose whether to retry; requestAndGetResponseCode
 * returns the status without reading the body. Other failures become ElbebexHTTPException.
 */
package elbebex.android.http;

import com.google.inject.Singleton;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.Charset;

import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.exception.UnAuthorizedException;
import elbebex.android.util.Logger;

import org.apache.commons.io.IOUtils;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * Base class for other HTTP requester classes. It uses the standard
 * HttpURLConnection.
 */
@Singleton
public abstract class GenericHttpRequester {
	private static final String LOG_CODE = "GenericHttpRequester";

	/**
	 * Milliseconds: 10 s to wait for data once connected, 15 s to establish the connection.
	 */
	private static final int CONN_READ_TIMEOUT = 10000;
	private static final int CONN_TIMEOUT = 15000;

	protected Logger logger;
	
	public GenericHttpRequester(Logger logger) {
		this.logger = logger;
	}

	protected String request(String urlString) throws ElbebexHTTPException, UnAuthorizedException {
		String response = null;
		long startTime = System.currentTimeMillis();
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlString);
			conn = getConnection(url);
			conn.connect();

			// Checked before getInputStream because HttpURLConnection throws an IOException there
			// for error statuses, which would hide the 401 inside a generic failure.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnAuthorizedException();
			}

			InputStream is = conn.getInputStream();
			response = getStringFromStream(is);
		} catch (UnAuthorizedException e) {
			throw e;
		} catch (MalformedURLException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		} catch (UnsupportedEncodingException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		} catch (IOException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		} catch (Exception e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			// Logs elapsed milliseconds even when the request fails, with the query removed.
			logger.debug(LOG_CODE, "GET {0} => time {1}", stripQuery(urlString), (System.currentTimeMillis() - startTime));
		}

		return response;
	}

	protected int requestAndGetResponseCode(String urlString) throws ElbebexHTTPException {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlString);
			logger.debug(LOG_CODE, "GET {0}", url.toString());
			conn = getConnection(url);
			conn.connect();
			// Any status, error codes included, is returned rather than thrown, because
			// getInputStream is never called.
			return conn.getResponseCode();
		} catch (MalformedURLException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		} catch (UnsupportedEncodingException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		} catch (IOException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		} catch (Exception e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException("Unable to execute request", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Returns a HttpURLConnection with default timeouts and method and doInput
	 * set.
	 */
	protected HttpURLConnection getConnection(URL url) throws IOException, ProtocolException {
		HttpURLConnection conn = null;
		// The connection opens whatever URL ServerSetting.pointAt returns for the argument, not
		// the argument itself.
		conn = (HttpURLConnection) new URL(ServerSetting.pointAt(url.toString())).openConnection();
		conn.setReadTimeout(CONN_READ_TIMEOUT);
		conn.setConnectTimeout(CONN_TIMEOUT);
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		return conn;
	}

	protected String getStringFromStream(InputStream inputStream) throws IOException {
		StringWriter writer = new StringWriter();
		// Decodes the body as UTF-8 whatever charset the server declared.
		IOUtils.copy(inputStream, writer, Charset.forName("UTF-8"));
		return writer.toString();
	}

	/**
	 * Drops the query string, which may carry keys or session tokens, from a
	 * URL so it can be logged.
	 */
	protected static String stripQuery(String urlString) {
		if (urlString == null) {
			return null;
		}
		int queryStart = urlString.indexOf('?');
		return queryStart < 0 ? urlString : urlString.substring(0, queryStart);
	}
}
