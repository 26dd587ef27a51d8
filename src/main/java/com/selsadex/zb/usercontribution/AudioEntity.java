/*
 * Immutable holder of one audio contribution. The constructor takes the five text fields and the
 * recording's path in a fixed order, and the getters return them unchanged.
 */
package com.selsadex.zb.usercontribution;

/**
 * A recorded audio contribution: the reader's news details and the recording's file path.
 */
public class AudioEntity {

	private final String newsTitle;
	private final String newsDescription;
	private final String name;
	private final String contactNumber;
	private final String contactEmail;
	/**
	 * The recording's path is stored as given; it is not checked here that the file exists.
	 */
	private final String audioPath;

	public AudioEntity(String newsTitle, String newsDescription, String name, String contactNumber, String contactEmail,
			String audioPath) {
		this.newsTitle = newsTitle;
		this.newsDescription = newsDescription;
		this.name = name;
		this.contactNumber = contactNumber;
		this.contactEmail = contactEmail;
		this.audioPath = audioPath;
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

	public String getAudioPath() {
		return audioPath;
	}
}
