/*
 * Issues GET requests for a full URL given by the caller through the base class, turning a 401
 * into ElbebexHTTPException so callers handle one checked type; no re-authentication or retry is
 * tried.
 */
package elbebex.android.http;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.exception.UnAuthorizedException;
import elbebex.android.util.Logger;

@Singleton
public class AdvertisingHttpRequester extends GenericHttpRequester {
	private static final String LOG_CODE = "AdHttpRequester";
	
	@Inject
	private AdvertisingHttpRequester(Logger logger) {
		super(logger);
	}

	@Override
	public String request(String urlString) throws ElbebexHTTPException {
		String response = null;
		try {
			response = super.request(urlString);
		} catch (UnAuthorizedException e) {
			logger.error(LOG_CODE, e.getMessage(), e);
			throw new ElbebexHTTPException(e.getMessage(), e);
		}

		return response;
	}

	/**
	 * Overridden only to widen access from protected to public.
	 */
	@Override
	public int requestAndGetResponseCode(String urlString) throws ElbebexHTTPException {
		return super.requestAndGetResponseCode(urlString);
	}
}
