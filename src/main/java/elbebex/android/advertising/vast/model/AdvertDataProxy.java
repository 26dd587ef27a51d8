/*
 * Mutable holder for ad data built from VAST documents: the creatives, ad-level tracking events
 * and impressions, and a redirect URL still to be followed.
 */
package elbebex.android.advertising.vast.model;

import java.util.List;

import elbebex.android.advertising.model.TrackingEventProxy;

/**
 * Channel for holding general ad data, format independent.
 */
public class AdvertDataProxy {

	private List<TrackingEventProxy> trackingEvents;
	private List<CreativeProxy> creatives;
	/**
	 * Non-null means AdvertisingPolicyManager must fetch another document; its loop clears this
	 * after queueing the URL.
	 */
	private String redirectUrl;
	/**
	 * VastAdvertisingConfigDataModel.findTrackingEvents matches these against each fired event,
	 * along with the current creative's tracking events.
	 */
	private List<TrackingEventProxy> impressions;

	public List<TrackingEventProxy> getTrackingEvents() {
		return trackingEvents;
	}

	public void setTrackingEvents(List<TrackingEventProxy> trackingEvents) {
		this.trackingEvents = trackingEvents;
	}

	public List<CreativeProxy> getCreatives() {
		return creatives;
	}

	public void setCreatives(List<CreativeProxy> creatives) {
		this.creatives = creatives;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public List<TrackingEventProxy> getImpressions() {
		return impressions;
	}

	public void setImpressions(List<TrackingEventProxy> impressions) {
		this.impressions = impressions;
	}
}
