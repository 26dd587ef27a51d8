package com.selsadex.zb.usercontribution;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Images picked from the gallery: the reader's news details and the images' content URIs.
 */
public class GalleryImageEntiry {

	private final String newsTitle;
	private final String newsDescription;
	private final String name;
	private final String contactNumber;
	private final String contactEmail;
	private final ArrayList<String> imageUris;

	public GalleryImageEntiry(String newsTitle, String newsDescription, String name, String contactNumber, String contactEmail,
			ArrayList<String> imageUris) {
		this.newsTitle = newsTitle;
		this.newsDescription = newsDescription;
		this.name = name;
		this.contactNumber = contactNumber;
		this.contactEmail = contactEmail;
		this.imageUris = imageUris;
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

	public int getNumberOfImages() {
		return imageUris.size();
	}

	/** The file path of the image at index (its URI is a file: URI or a media store entry). */
	public String getAbsolutePath(Context context, int index) {
		return UriPath.absolutePath(context, Uri.parse(imageUris.get(index)));
	}
}
