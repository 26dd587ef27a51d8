/*
 * Resolves an ad URL into format-independent ad data by fetching VAST documents through
 * AdvertisingDao. Each document is read as VAST2 first, and as VAST1 when that parse cannot
 * resolve a class. The matching builder receives each parsed document together with the data built
 * so far. A redirect URL the builder sets is queued and followed, so a wrapper chain is walked one
 * document at a time until no redirect remains.
 */
package elbebex.android.advertising.vast;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.thoughtworks.xstream.mapper.CannotResolveClassException;

import java.util.ArrayList;
import java.util.List;

import elbebex.android.advertising.vast.model.AdvertDataProxy;
import elbebex.android.advertising.vast.vast1.VAST1AdvertDataBuilder;
import elbebex.android.advertising.vast.vast2.VAST2AdvertDataBuilder;
import elbebex.android.advertising.vast.vast2.model.VideoAdServingTemplate;
import elbebex.android.application.ApplicationManager;
import elbebex.android.dao.AdvertisingDao;
import elbebex.android.util.Logger;

/**
 * Manager for VAST1, VAST2 ad policy. Reads the ad policy server and loads the VAST ad data.
 */
@Singleton
public class AdvertisingPolicyManager {
	private AdvertisingDao advertisingDao;
	private VAST1AdvertDataBuilder vast1AdvertDataBuilder;
	private VAST2AdvertDataBuilder vast2AdvertDataBuilder;
	private static final String LOG_CODE = "AdPolicyManager";
	private Logger logger;

	@Inject
	public AdvertisingPolicyManager(ApplicationManager application, AdvertisingDao advertisingDao,
			VAST1AdvertDataBuilder vast1DataBuilder,
			VAST2AdvertDataBuilder vast2DataBuilder, Logger logger) {
		this.advertisingDao = advertisingDao;
		this.vast1AdvertDataBuilder = vast1DataBuilder;
		this.vast2AdvertDataBuilder = vast2DataBuilder;
		this.logger = logger;
	}

	/**
	 * Loads the Advert data provide the Ad url, following redirects.
	 */
	public AdvertDataProxy getAdvertisingData(String url) {
		// Work queue of documents still to fetch; it never holds more than one URL, since each
		// pass removes one and adds at most one redirect.
		List<String> vastUrls = new ArrayList<String>();
		vastUrls.add(url);
		AdvertDataProxy advertData = null;

		try {
			while (!vastUrls.isEmpty()) {
				String vastUrl = vastUrls.remove(0);
				logger.debug(LOG_CODE, "Loading Advertising Config : {0}", vastUrl);
				try {
					VideoAdServingTemplate vastAdConfig = advertisingDao
							.getVAST2Config(vastUrl);
					// Set advert data
					if (null != vastAdConfig) {
						// The previous advertData is passed in, so the builder receives what
						// earlier documents in the redirect chain produced.
						advertData = vast2AdvertDataBuilder
								.createAdvertData(vastAdConfig, advertData);
					}
				} catch (CannotResolveClassException cre) {
					// Not a VAST2 document, fall back to VAST1
					elbebex.android.advertising.vast.vast1.model.VideoAdServingTemplate vastAdConfig = advertisingDao
							.getVAST1Config(vastUrl);
					// Set advert data
					if (null != vastAdConfig) {
						advertData = vast1AdvertDataBuilder
								.createAdvertData(vastAdConfig, advertData);
					}
				}

				// Clearing the redirect after queueing it means the loop continues only when the
				// next document sets a new one; otherwise a redirect left untouched by the next
				// builder would be queued again.
				if (advertData.getRedirectUrl() != null) {
					logger.debug(LOG_CODE, "Advertising Config redirect : {0}",
							advertData.getRedirectUrl());
					vastUrls.add(advertData.getRedirectUrl());
					advertData.setRedirectUrl(null);
				}
			}
		} catch (Exception e) {
			// Any exception ends the walk, including one from reading the redirect when no
			// document has been built yet; advertData as it stood, possibly null, is returned.
			logger.error(LOG_CODE, "Loading Advertising Config failed for url : "+url+"\n"+e.getMessage(),e);

		}
		return advertData;
	}



}
