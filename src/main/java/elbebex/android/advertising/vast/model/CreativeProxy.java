/*
 * Mutable holder for one creative: its media files, click-through target, sequence value, tracking
 * events and impressions.
 */
package elbebex.android.advertising.vast.model;

import java.util.List;

import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.advertising.model.TrackingEventProxy;

/**
 * Channel for holding general ad data, format independent.
 */
public class CreativeProxy {
	/**
	 * Only the first entry is played; VastAdvertisingConfigDataModel.getNextAd skips creatives
	 * whose list is null or empty.
	 */
	private List<AdvertMediaProxy> advertMedia;
	private ClickThroughProxy clickThrough;
	/**
	 * getNextAd orders creatives by their position in the list, not by this value.
	 */
	private int sequence;
	/**
	 * Must be non-null while this creative is the current one, because findTrackingEvents iterates
	 * it without a null check.
	 */
	private List<TrackingEventProxy> trackingEvents;
	private List<TrackingEventProxy> impressions;

	public List<TrackingEventProxy> getTrackingEvents() {
		return trackingEvents;
	}
	public void setTrackingEvents(List<TrackingEventProxy> trackingEvents) {
		this.trackingEvents = trackingEvents;
	}
	public List<AdvertMediaProxy> getAdvertMedia() {
		return advertMedia;
	}
	public void setAdvertMedia(List<AdvertMediaProxy> advertMedia) {
		this.advertMedia = advertMedia;
	}
	public ClickThroughProxy getClickThrough() {
		return clickThrough;
	}
	public void setClickThrough(ClickThroughProxy clickThrough) {
		this.clickThrough = clickThrough;
	}
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public List<TrackingEventProxy> getImpressions() {
		return impressions;
	}
	public void setImpressions(List<TrackingEventProxy> impressions) {
		this.impressions = impressions;
	}
}
