/*
 * Carries an advertising event: an event type plus the ad media file and, when known, its total
 * duration and playback position. The shorter constructors chain into the full one, giving a null
 * file and -1 for numbers they do not take.
 */
package elbebex.android.event;

import java.text.MessageFormat;

import elbebex.android.enums.EventType;
import elbebex.android.model.IMediaFile;

public class AdEvent extends Event {
	// attributes
	private IMediaFile advertFile;
	/**
	 * -1 marks a duration or position the sender did not supply.
	 */
	private int totalDuration = -1;
	private int currentPosition = -1;
	
	// constructors
	public AdEvent(EventType event, IMediaFile advertFile, int totalDuration, int currentPosition) {
		super(event);
		this.advertFile = advertFile;
		this.totalDuration = totalDuration;
		this.currentPosition = currentPosition;
	}
	
	public AdEvent(EventType event) {
		this(event, null, -1, -1);
	}
	
	public AdEvent(EventType event, IMediaFile advertFile) {
		this(event, advertFile, -1, -1);
	}
	
	// getters/setters
	public IMediaFile getAdvertFile() {
		return advertFile;
	}

	public void setAdvertFile(IMediaFile advertFile) {
		this.advertFile = advertFile;
	}

	public int getTotalDuration() {
		return totalDuration;
	}

	public void setTotalDuration(int totalDuration) {
		this.totalDuration = totalDuration;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	@Override
	public String toString() {
		// A null advert file prints as an empty string, so logging an event built from the type
		// alone does not touch a null file.
		return MessageFormat
				.format("AdEvent [{0}, advertFile={1}, totalDuration={2}, currentPosition={3}]",
						event, advertFile != null ? advertFile.getSource() : "",
						totalDuration, currentPosition);
	}
}
