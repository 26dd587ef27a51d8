/*
 * Immutable holder of a camera photo contribution: the reader's five text fields and the bitmap. A
 * helper turns a bitmap into JPEG bytes.
 */
package com.selsadex.zb.usercontribution;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * A photo contribution taken with the camera: the reader's news details and the photo.
 */
public class PhotoEntity {

	private final String newsTitle;
	private final String newsDescription;
	private final String name;
	private final String contactNumber;
	private final String contactEmail;
	/**
	 * The photo stays in memory for as long as the entity is kept.
	 */
	private final Bitmap bitmap;

	public PhotoEntity(String newsTitle, String newsDescription, String name, String contactNumber, String contactEmail,
			Bitmap bitmap) {
		this.newsTitle = newsTitle;
		this.newsDescription = newsDescription;
		this.name = name;
		this.contactNumber = contactNumber;
		this.contactEmail = contactEmail;
		this.bitmap = bitmap;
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

	public Bitmap getBitmap() {
		return bitmap;
	}

	/** The bitmap as JPEG bytes (quality 90). */
	public byte[] convertImageToByte(Bitmap bitmap, Activity activity) {
		// The given bitmap is compressed into memory at quality 90 of 100; JPEG keeps no alpha
		// channel, and the whole result is returned as one array.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}
}
