package elbebex.android.event;

import elbebex.android.enums.EventType;

/** A change of the media queue: its size and, when the cursor moved, the new index and media id. */
public class MediaQueueEvent extends Event {

	private int queueSize;
	private int currentIndex = -1;
	private String mediaId;

	public MediaQueueEvent(EventType event, int queueSize) {
		super(event);
		this.queueSize = queueSize;
	}

	public MediaQueueEvent(EventType event, int queueSize, int currentIndex, String mediaId) {
		this(event, queueSize);
		this.currentIndex = currentIndex;
		this.mediaId = mediaId;
	}

	public int getQueueSize() {
		return queueSize;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public String getMediaId() {
		return mediaId;
	}
}
