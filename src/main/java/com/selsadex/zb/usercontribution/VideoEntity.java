package com.selsadex.zb.usercontribution;

import android.content.Context;
import android.net.Uri;

/**
 * A video contribution: the reader's news details and the video's content URI.
 */
public class VideoEntity {

	private final String newsTitle;
	private final String newsDescription;
	private final String name;
	private final String contactNumber;
	private final String contactEmail;
	private final String videoUri;

	public VideoEntity(String newsTitle, String newsDescription, String name, String contactNumber, String contactEmail,
			String videoUri) {
		this.newsTitle = newsTitle;
		this.newsDescription = newsDescription;
		this.name = name;
		this.contactNumber = contactNumber;
		this.contactEmail = contactEmail;
		this.videoUri = videoUri;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public String getNewsDescription() {
		return newsDescription;
	}

	public String getName() {
		return name;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	/** The file path of the video's content URI (a file: URI or a media store entry). */
	public String getAbsolutePath(Context context) {
		return UriPath.absolutePath(context, Uri.parse(videoUri));
	}
}
