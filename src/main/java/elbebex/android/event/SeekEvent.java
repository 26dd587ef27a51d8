package elbebex.android.event;

import elbebex.android.enums.EventType;

/** A seek: the position before and after it, and the media's duration, in milliseconds. */
public class SeekEvent extends Event {

	private int fromPosition;
	private int toPosition;
	private int duration;

	public SeekEvent(EventType event, int fromPosition, int toPosition, int duration) {
		super(event);
		this.fromPosition = fromPosition;
		this.toPosition = toPosition;
		this.duration = duration;
	}

	public int getFromPosition() {
		return fromPosition;
	}

	public int getToPosition() {
		return toPosition;
	}

	public int getDuration() {
		return duration;
	}
}
