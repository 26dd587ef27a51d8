package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * XStream binding for a VAST 1 InLine ad.
 */
@XStreamAlias("InLine")
public class InLine {

	@XStreamAlias("AdSystem")
	protected String adSystem;

	@XStreamAlias("AdTitle")
	protected String adTitle;

	@XStreamAlias("Impression")
	protected Impression impression;

	@XStreamAlias("TrackingEvents")
	protected List<Tracking> trackingEvents;

	@XStreamAlias("Video")
	protected Video video;

	public String getAdSystem() {
		return adSystem;
	}

	public void setAdSystem(String adSystem) {
		this.adSystem = adSystem;
	}

	public String getAdTitle() {
		return adTitle;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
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

	public Video getVideo() {
		return video;
	}

	public void setVideo(Video video) {
		this.video = video;
	}
}
