package elbebex.android.event;

import elbebex.android.enums.EventType;

/** A seek, with the media's duration in milliseconds. */
public class SeekEvent extends Event {

	private int duration;

	public SeekEvent(EventType event, int fromPosition, int toPosition, int duration) {
		super(event);
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}
}
