package com.selsadex.zb.model;

/**
 * A video of an article: its source URL and thumbnail image URL.
 */
public class Video {

	private String source;
	private String thumbnail;

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
