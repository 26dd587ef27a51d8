package com.selsadex.zb.model;

/**
 * A photo of an article's gallery: its source URL, thumbnail URL and caption.
 */
public class GalleryImage {

	private String source;
	private String thumbnail;
	private String caption;

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}
}
