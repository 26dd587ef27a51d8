/*
 * Describes a playback event for a media item: its playlist, the file being played, and the total
 * duration and current position. Each shorter constructor forwards to the six-argument one,
 * supplying null for missing objects and -1 for missing numbers, so those defaults are the same
 * however the event was built.
 */
package elbebex.android.event;

import java.text.MessageFormat;

import elbebex.android.enums.EventType;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;
import elbebex.android.model.Playlist;

public class MediaEvent extends Event {
	// attributes
	private Media media;
	private Playlist playlist;
	private IMediaFile mediaFile;
	/**
	 * -1 means not supplied; for example new MediaEvent(type, media) leaves both totalDuration and
	 * currentPosition at -1.
	 */
	private int totalDuration = -1;
	private int currentPosition = -1;

	// constructors
	public MediaEvent(EventType event, Media media, Playlist playlist, IMediaFile mediaFile, int totalDuration,
			int currentPosition) {
		super(event);
		this.media = media;
		this.playlist = playlist;
		this.mediaFile = mediaFile;
		this.totalDuration = totalDuration;
		this.currentPosition = currentPosition;
	}

	public MediaEvent(EventType event, Media media, Playlist playlist, int totalDuration, int currentPosition) {
		this(event, media, playlist, null, totalDuration, currentPosition);
	}

	public MediaEvent(EventType event, Media media, Playlist playlist, IMediaFile mediaFile) {
		this(event, media, playlist, mediaFile, -1, -1);
	}

	public MediaEvent(EventType event, Media media, Playlist playlist) {
		this(event, media, playlist, null, -1, -1);
	}

	public MediaEvent(EventType event, Media media) {
		this(event, media, null, null, -1, -1);
	}

	public MediaEvent(EventType event) {
		this(event, null, null, null, -1, -1);
	}

	// getters/setters
	public Media getMedia() {
		return media;
	}

	public void setMedia(Media media) {
		this.media = media;
	}

	public Playlist getPlaylist() {
		return playlist;
	}

	public void setPlaylist(Playlist playlist) {
		this.playlist = playlist;
	}

	public IMediaFile getMediaFile() {
		return mediaFile;
	}

	public void setMediaFile(IMediaFile fileUrl) {
		this.mediaFile = fileUrl;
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
		// A missing media or playlist prints as -1 and a missing file as an empty string, so a
		// bare MediaEvent(type) prints media=-1, playlist=-1, an empty mediaFile and -1 for both
		// numbers. MessageFormat formats the integers by locale, so a duration of 12345 can print
		// with grouping such as 12,345.
		return MessageFormat
				.format("MediaEvent [{0}, media={1}, playlist={2}, mediaFile={3}, totalDuration={4}, currentPosition={5}]",
						event, 
						(media != null) ? media.getId() : Integer.valueOf(-1),
						(playlist != null) ? playlist.getId() : Integer.valueOf(-1),
						mediaFile != null ? mediaFile.getSource() : "", 
						totalDuration, 
						currentPosition);
	}
}
