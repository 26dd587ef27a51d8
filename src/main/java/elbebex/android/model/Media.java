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

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDurationInMillis() {
		return durationInMillis;
	}

	public void setDurationInMillis(int durationInMillis) {
		this.durationInMillis = durationInMillis;
	}

	public MediaType getMediaType() {
		return mediaType;
	}

	public void setMediaType(MediaType mediaType) {
		this.mediaType = mediaType;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public Image getDefaultImage() {
		return defaultImage;
	}

	public void setDefaultImage(Image defaultImage) {
		this.defaultImage = defaultImage;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public Smil getSmil() {
		return smil;
	}

	public void setSmil(Smil smil) {
		this.smil = smil;
	}

	public List<CuePoint> getCuePoints() {
		return cuePoints;
	}

	public void setCuePoints(List<CuePoint> cuePoints) {
		this.cuePoints = cuePoints;
	}

	public AdvertisingConfig getAdvertisingConfig() {
		return advertisingConfig;
	}

	public void setAdvertisingConfig(AdvertisingConfig advertisingConfig) {
		this.advertisingConfig = advertisingConfig;
	}
}
