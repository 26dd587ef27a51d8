package elbebex.android.advertising.model;

import elbebex.android.enums.EventType;

/**
 * A URL to call when a player event happens during an advert.
 */
public class TrackingEventProxy {

	protected EventType event;

	protected String url;

	public EventType getEvent() {
		return event;
	}

	public void setEvent(EventType event) {
		this.event = event;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
