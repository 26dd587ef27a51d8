/*
 * Adds the cue point that was reached to a media event; both constructors pass their media
 * arguments up to MediaEvent, which leaves duration and position at -1.
 */
package elbebex.android.event;

import elbebex.android.enums.EventType;
import elbebex.android.model.CuePoint;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;
import elbebex.android.model.Playlist;

public class CuePointEvent extends MediaEvent {
	// attributes
	private CuePoint cuePoint;

	// constructors
	public CuePointEvent(EventType event, Media media, Playlist playlist, IMediaFile mediaFile, CuePoint cuePoint) {
		super(event, media, playlist, mediaFile);
		this.cuePoint = cuePoint;
	}

	/**
	 * Without a media file argument, the inherited file field stays null.
	 */
	public CuePointEvent(EventType event, Media media, Playlist playlist, CuePoint cuePoint) {
		super(event, media, playlist);
		this.cuePoint = cuePoint;
	}

	// getters/setters
	public CuePoint getCuePoint() {
		return cuePoint;
	}

	public void setCuePoint(CuePoint cuePoint) {
		this.cuePoint = cuePoint;
	}
}
