package elbebex.android.event;

import elbebex.android.enums.EventType;

/** A change of the media queue: when the cursor moved, the new index. */
public class MediaQueueEvent extends Event {

	private int currentIndex = -1;

	public MediaQueueEvent(EventType event, int queueSize) {
		super(event);
	}

	public MediaQueueEvent(EventType event, int queueSize, int currentIndex, String mediaId) {
		this(event, queueSize);
		this.currentIndex = currentIndex;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}
}
