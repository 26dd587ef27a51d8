package elbebex.android.model;

/** A playable file: a stream of a media or the media file of an advert. */
public interface IMediaFile {

	String getSource();

	long getBitrate();

	int getWidth();

	void setWidth(int width);

	int getHeight();

	void setHeight(int height);

	/** The bitrate in kbps, as the player names the file to the user. */
	String getQualityDesc();
}
