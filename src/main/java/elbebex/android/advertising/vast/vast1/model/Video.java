/*
 * Binds a Video element's Duration text, its MediaFiles list and its VideoClicks child.
 */
package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * XStream binding for a VAST 1 Video element: its media files and clicks.
 */
@XStreamAlias("Video")
public class Video {

	/**
	 * Kept as the raw element text; nothing here parses it.
	 */
	@XStreamAlias("Duration")
	protected String duration;

	/**
	 * MediaFiles is a wrapper element whose children become the list items.
	 */
	@XStreamAlias("MediaFiles")
	protected List<MediaFile> mediaFiles;

	@XStreamAlias("VideoClicks")
	protected VideoClicks videoClicks;

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public List<MediaFile> getMediaFiles() {
		return mediaFiles;
	}

	public VideoClicks getVideoClicks() {
		return videoClicks;
	}
}
