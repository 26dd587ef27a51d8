/*
 * XStream maps this class from a media element of the Elbebex API, read by MediaManager.getMedia
 * or nested in a Playlist's mediaList. Its id is an attribute, and the rest are child elements.
 * The getters return the parsed lists themselves, so changes made by callers show in the model.
 * MediaManager picks a stream from smil and searches tags for an artist, and CuePointProcessor
 * walks cuePoints.
 */
package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import elbebex.android.enums.MediaType;

import java.util.List;

/**
 * A media (video or audio) of the Elbebex catalogue.
 */
@XStreamAlias("media")
public class Media {

	@XStreamAsAttribute
	protected String id;

	@XStreamAlias("title")
	protected String title;

	@XStreamAlias("description")
	protected String description;

	@XStreamAlias("durationInMillis")
	protected int durationInMillis;

	@XStreamAlias("mediaType")
	protected MediaType mediaType;

	@XStreamAlias("imagePath")
	protected String imagePath;

	@XStreamAlias("defaultImage")
	protected Image defaultImage;

	@XStreamAlias("tags")
	protected List<Tag> tags;

	@XStreamAlias("smil")
	protected Smil smil;

	@XStreamAlias("cuePoints")
	protected List<CuePoint> cuePoints;

	@XStreamAlias("advertisingConfig")
	protected AdvertisingConfig advertisingConfig;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public int getDurationInMillis() {
		return durationInMillis;
	}

	public MediaType getMediaType() {
		return mediaType;
	}

	public String getImagePath() {
		return imagePath;
	}

	public Image getDefaultImage() {
		return defaultImage;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public Smil getSmil() {
		return smil;
	}

	public List<CuePoint> getCuePoints() {
		return cuePoints;
	}

	public AdvertisingConfig getAdvertisingConfig() {
		return advertisingConfig;
	}
}
