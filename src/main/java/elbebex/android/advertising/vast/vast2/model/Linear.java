/*
 * Binds a Linear creative's Duration text, its TrackingEvents and MediaFiles lists, and its
 * VideoClicks.
 */
package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * XStream binding for a VAST 2 Linear creative.
 */
@XStreamAlias("Linear")
public class Linear {

	/**
	 * Kept as the raw element text; nothing here parses it.
	 */
	@XStreamAlias("Duration")
	protected String duration;

	/**
	 * Each Tracking child of the TrackingEvents wrapper becomes one TrackingEvent, matched through
	 * that class's alias.
	 */
	@XStreamAlias("TrackingEvents")
	protected List<TrackingEvent> trackingEvents;

	@XStreamAlias("VideoClicks")
	protected VideoClicks videoClicks;

	/**
	 * MediaFiles is a wrapper element; each MediaFile child inside it is one item.
	 */
	@XStreamAlias("MediaFiles")
	protected List<MediaFile> mediaFiles;

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public List<TrackingEvent> getTrackingEvents() {
		return trackingEvents;
	}

	public void setTrackingEvents(List<TrackingEvent> trackingEvents) {
		this.trackingEvents = trackingEvents;
	}

	public VideoClicks getVideoClicks() {
		return videoClicks;
	}

	public List<MediaFile> getMediaFiles() {
		return mediaFiles;
	}
}
