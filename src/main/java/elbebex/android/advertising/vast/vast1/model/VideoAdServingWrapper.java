/*
 * VideoAdServingWrapper binds a VAST 1 wrapper element for XStream. Every field is read from a
 * child element under its alias, and none comes from an attribute. The accessors just store and
 * return values, so absent children stay null.
 */
package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("VideoAdServingWrapper")
public class VideoAdServingWrapper {
	
	/**
	 * Error and AdTag both map to the same URL type, so only the element name tells them apart.
	 */
	@XStreamAlias("Error")
	protected URL error;
	
	@XStreamAlias("AdTag")
	protected URL adTag;
	
	@XStreamAlias("Impression")
	protected Impression impression;
	
	@XStreamAlias("AdSystem")
	protected String adSystem;
	
	/**
	 * The TrackingEvents element is read as a collection, with each of its children becoming one
	 * Tracking entry in the list.
	 */
	@XStreamAlias("TrackingEvents")
	protected List<Tracking> trackingEvents;
	
	@XStreamAlias("VideoClicks")
	protected VideoClicks videoClicks;
	
	/**
	 * adSystem and vastAdTagURI keep their element text as plain strings, with no conversion into
	 * URL objects.
	 */
	@XStreamAlias("VASTAdTagURI")
	protected String vastAdTagURI;
	
	public VideoAdServingWrapper() {
		super();
	}

	public String getAdSystem() {
		return adSystem;
	}

	public void setAdSystem(String adSystem) {
		this.adSystem = adSystem;
	}

	public URL getError() {
		return error;
	}

	public void setError(URL error) {
		this.error = error;
	}

	public URL getAdTag() {
		return adTag;
	}

	public void setAdTag(URL adTag) {
		this.adTag = adTag;
	}

	public Impression getImpression() {
		return impression;
	}

	public void setImpression(Impression impression) {
		this.impression = impression;
	}

	public List<Tracking> getTrackingEvents() {
		return trackingEvents;
	}

	public void setTrackingEvents(List<Tracking> trackingEvents) {
		this.trackingEvents = trackingEvents;
	}

	public VideoClicks getVideoClicks() {
		return videoClicks;
	}

	public void setVideoClicks(VideoClicks videoClicks) {
		this.videoClicks = videoClicks;
	}

	public String getVastAdTagURI() {
		return vastAdTagURI;
	}

	public void setVastAdTagURI(String vastAdTagURI) {
		this.vastAdTagURI = vastAdTagURI;
	}
}
