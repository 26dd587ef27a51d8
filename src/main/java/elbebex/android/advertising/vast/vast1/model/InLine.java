/*
 * Binds an InLine element's Impression, TrackingEvents and Video children.
 */
package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * XStream binding for a VAST 1 InLine ad.
 */
@XStreamAlias("InLine")
public class InLine {

	@XStreamAlias("Impression")
	protected Impression impression;

	/**
	 * TrackingEvents is a wrapper element, unlike an implicit list; each child inside it becomes
	 * one item of the list.
	 */
	@XStreamAlias("TrackingEvents")
	protected List<Tracking> trackingEvents;

	@XStreamAlias("Video")
	protected Video video;

	public Impression getImpression() {
		return impression;
	}

	public List<Tracking> getTrackingEvents() {
		return trackingEvents;
	}

	public void setTrackingEvents(List<Tracking> trackingEvents) {
		this.trackingEvents = trackingEvents;
	}

	public Video getVideo() {
		return video;
	}
}
