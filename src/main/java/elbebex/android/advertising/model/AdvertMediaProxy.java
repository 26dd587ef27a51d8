/*
 * Holds the attributes of one advert media file, set and read through plain accessors. The only
 * derived value is getQualityDesc, which is computed from the bitrate.
 */
package elbebex.android.advertising.model;

import elbebex.android.model.IMediaFile;

/**
 * A media file of an advert, as a VAST document gives it.
 */
public class AdvertMediaProxy implements IMediaFile {

	protected String id;

	protected String apiFramework;

	protected long bitrate;

	protected String delivery;

	/**
	 * Both int dimensions stay 0 until their setters are called.
	 */
	protected int height;

	/**
	 * These Boolean values may be null, which is distinct from false.
	 */
	protected Boolean maintainAspectRatio;

	protected Boolean scalable;

	protected String type;

	protected String source;

	protected int width;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApiFramework() {
		return apiFramework;
	}

	public void setApiFramework(String apiFramework) {
		this.apiFramework = apiFramework;
	}

	public long getBitrate() {
		return bitrate;
	}

	public void setBitrate(long bitrate) {
		this.bitrate = bitrate;
	}

	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Boolean getMaintainAspectRatio() {
		return maintainAspectRatio;
	}

	public void setMaintainAspectRatio(Boolean maintainAspectRatio) {
		this.maintainAspectRatio = maintainAspectRatio;
	}

	public Boolean getScalable() {
		return scalable;
	}

	public void setScalable(Boolean scalable) {
		this.scalable = scalable;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Integer division truncates: bitrate 1500 gives "1" and 999 gives "0".
	 */
	public String getQualityDesc() {
		return String.valueOf(bitrate / 1000);
	}
}
