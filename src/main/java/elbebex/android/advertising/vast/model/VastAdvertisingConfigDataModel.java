/*
 * Keeps the VAST ad data loaded for the current media, plus a cursor over its creatives.
 * loadAdvertisementData expands the tokens in the configured ad URL, asks AdvertisingPolicyManager
 * for the data, and installs it with setAdvertData, which rewinds the cursor. Each getNextAd call
 * moves the cursor to the next creative that has media. findTrackingEvents and
 * getAdClickThroughUri then answer for that current creative.
 */
package elbebex.android.advertising.vast.model;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.advertising.model.AdvertisingConfigDataModel;
import elbebex.android.advertising.model.TrackingEventProxy;
import elbebex.android.advertising.vast.AdvertisingPolicyManager;
import elbebex.android.advertising.vast.util.UrlTokenReplacer;
import elbebex.android.annotations.AdUrlParameters;
import elbebex.android.event.Event;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;
import elbebex.android.model.ElbebexSession;
import elbebex.android.model.Playlist;
import elbebex.android.player.ElbebexPlayer;
import elbebex.android.util.Logger;

/**
 * Extends the Advert config data model to handle VAST1 and VAST2 ad data,
 * policy
 */
@Singleton
public class VastAdvertisingConfigDataModel extends
		AdvertisingConfigDataModel {
	private static final String LOG_CODE = "VastAdvertisingConfigDataModel";
	private AdvertDataProxy advertData;
	/**
	 * Index of the creative last returned by getNextAd; -1 means none yet, so the next search
	 * starts at index 0.
	 */
	private int previousCreativeSeqNo = -1;
	private CreativeProxy currentPlayingCreative;
	private AdvertMediaProxy currentPlayingAdMedia;
	private Properties adUrlParameters;
	private Logger logger;

	/**
	 * Without injection, an empty parameter set is used, so getParsedUrl merges no extra URL
	 * parameters.
	 */
	public VastAdvertisingConfigDataModel() {
		adUrlParameters = new Properties();
		logger = new Logger();
	}

	@Inject
	public VastAdvertisingConfigDataModel(@AdUrlParameters Properties adUrlParameters, Logger logger) {
		this.adUrlParameters = adUrlParameters;
		this.logger = logger;
	}

	public AdvertDataProxy getAdvertData() {
		return advertData;
	}

	/**
	 * Replacing the data rewinds the cursor and drops the current creative and media, since they
	 * belonged to the old creative list.
	 */
	public void setAdvertData(AdvertDataProxy advertData) {
		previousCreativeSeqNo = -1;
		currentPlayingCreative = null;
		currentPlayingAdMedia = null;
		this.advertData = advertData;
	}

	@Override
	public AdvertMediaProxy getNextAd() {
		if (advertData != null && advertData.getCreatives() != null
				&& !advertData.getCreatives().isEmpty()) {
			// Start one past the previous creative, never below 0; the initial -1 gives 0.
			int seqNo = ((previousCreativeSeqNo + 1) > 0 ? (previousCreativeSeqNo + 1)
					: 0);
			int cntr = seqNo;
			// Search the creatives cyclically, starting after the previous one
			do {
				// Walks the list cyclically: past the end, cntr is set to -1 so the increment
				// wraps it to 0, and the loop stops on returning to seqNo. Example with 3
				// creatives and previous 2: seqNo is 3, so indexes 0, 1 and 2 are tried, then cntr
				// reaches 3 and the loop ends.
				if (advertData.getCreatives().size() > cntr) {
					CreativeProxy creative = advertData.getCreatives()
							.get(cntr);
					if (creative.getAdvertMedia() != null
							&& !creative.getAdvertMedia().isEmpty()) {
						previousCreativeSeqNo = cntr;
						currentPlayingCreative = creative;
						currentPlayingAdMedia = creative.getAdvertMedia().get(0);
						return currentPlayingAdMedia;
					}
				} else {
					cntr = -1;
				}
				cntr++;
			} while (cntr != seqNo);
		}
		// Null when there is no data, no creatives, or no creative with media.
		return null;
	}

	@Override
	public List<TrackingEventProxy> findTrackingEvents(Event event) {
		List<TrackingEventProxy> validTrackingEvents = new ArrayList<TrackingEventProxy>();
		// Ad-level impressions are matched first, then the current creative's tracking events; the
		// creative's own impressions are not included, and an empty list is returned when nothing
		// matches.
		if (advertData != null && advertData.getImpressions() != null) {
			for (TrackingEventProxy trackingEvent : advertData.getImpressions()) {
				if (trackingEvent.getEvent() == event.getEvent()) {
					validTrackingEvents.add(trackingEvent);
				}
			}
		}
		if (currentPlayingCreative != null) {
			for (TrackingEventProxy trackingEvent : currentPlayingCreative
					.getTrackingEvents()) {
				if (trackingEvent.getEvent() == event.getEvent()) {
					validTrackingEvents.add(trackingEvent);
				}
			}
		}
		return validTrackingEvents;
	}

	@Override
	public Uri getAdClickThroughUri() {
		Uri clickThroughUri = null;
		CreativeProxy currentCreative = getCurrentPlayingCreative();
		// Null when there is no current creative or it has no click-through.
		if (currentCreative != null
				&& currentCreative.getClickThrough() != null) {
			String clickThrough = currentCreative.getClickThrough().getUrl();
			clickThroughUri = Uri.parse(clickThrough);
		}
		return clickThroughUri;
	}

	public CreativeProxy getCurrentPlayingCreative() {
		return currentPlayingCreative;
	}

	public void setCurrentPlayingCreative(
			CreativeProxy currentPlayingCreative) {
		this.currentPlayingCreative = currentPlayingCreative;
	}

	@Override
	public AdvertMediaProxy getCurrentPlayingAdMedia() {
		return currentPlayingAdMedia;
	}

	public void setCurrentPlayingAdMedia(
			AdvertMediaProxy currentPlayingAdMedia) {
		this.currentPlayingAdMedia = currentPlayingAdMedia;
	}

	@Override
	public void reset() {
		// The cursor returns to -1 but advertData is kept, so the next getNextAd starts again from
		// the first creative with media.
		super.reset();
		previousCreativeSeqNo = -1;
		currentPlayingAdMedia = null;
		currentPlayingCreative = null;
	}

	@Override
	public boolean hasOwnView() {
		return false;
	}

	private String getParsedUrl(Media media, Playlist playlist,
			IMediaFile iMediaFile, ElbebexSession elbebexSession,
			Properties adProperties, String url) {
		// When both sets are non-empty, a new Properties is built with adUrlParameters put last,
		// so they win on duplicate keys; for example {a=1,b=2} with {b=3} gives {a=1,b=3}. A null
		// or empty adProperties is replaced by adUrlParameters, and otherwise adProperties is used
		// unchanged.
		Properties mergedProperties = adProperties;
		if (adProperties != null && !adProperties.isEmpty()
				&& adUrlParameters != null && !adUrlParameters.isEmpty()) {
			mergedProperties = new Properties();
			mergedProperties.putAll(adProperties);
			mergedProperties.putAll(adUrlParameters);
		} else if (adProperties == null || adProperties.isEmpty()) {
			mergedProperties = adUrlParameters;
		}

		UrlTokenReplacer urlTokenReplacer = new UrlTokenReplacer(media,
				playlist, elbebexSession, mergedProperties, logger);
		return urlTokenReplacer.parseTokenizedString(url);
	}

	@Override
	public void loadAdvertisementData(Media media, Playlist playlist,
			IMediaFile iMediaFile, Properties adProperties,
			ElbebexSession elbebexSession,
			AdvertisingPolicyManager advertisingPolicyManager) {
		// Get ad url, replace tokens and load the advert data
		String url = elbebexAdverConfig.getUrl();
		// A null URL leaves the current data untouched.
		if (url != null) {
			logger.debug(LOG_CODE, "vast url : {0}", url);
			url = getParsedUrl(media, playlist, iMediaFile, elbebexSession,
					adProperties, url);
			logger.debug(LOG_CODE, "parsed vast url : {0}", url);

			AdvertDataProxy advertDataProxy = advertisingPolicyManager
					.getAdvertisingData(url);
			// A null result keeps the previously loaded data and cursor, because setAdvertData is
			// skipped.
			if (advertDataProxy != null) {
				logger.debug(LOG_CODE, "custom advert data for media loaded");
				setAdvertData(advertDataProxy);
			}
		}
	}

	@Override
	public void setAdView(Context context, View view,
			ElbebexPlayer videoPlayer) {
	}

}
