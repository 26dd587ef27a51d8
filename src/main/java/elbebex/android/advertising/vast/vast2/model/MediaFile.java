/*
 * ToAttributedValueConverter puts the element text, the media URL, into value and each attribute
 * into the field of the same name. For example, <MediaFile type="video/mp4" bitrate="500"
 * width="640">u</MediaFile> gives type "video/mp4", bitrate 500, width 640 and value "u". Numeric
 * attributes become BigInteger and true/false attributes become Boolean. Reference fields whose
 * attribute is absent stay null.
 */
package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.math.BigInteger;

/**
 * XStream binding for a VAST 2 MediaFile element: its URL (the text) and attributes.
 */
@XStreamAlias("MediaFile")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class MediaFile {

	@XStreamAsAttribute
	protected String id;

	@XStreamAsAttribute
	protected String delivery;

	@XStreamAsAttribute
	protected String type;

	// BigInteger accepts digit strings of any length.
	@XStreamAsAttribute
	protected BigInteger bitrate;

	@XStreamAsAttribute
	protected BigInteger width;

	@XStreamAsAttribute
	protected BigInteger height;

	// Null means the attribute was absent, which is distinct from false.
	@XStreamAsAttribute
	protected Boolean scalable;

	@XStreamAsAttribute
	protected Boolean maintainAspectRatio;

	@XStreamAsAttribute
	protected String apiFramework;

	// There is no setter; XStream fills this from the element text.
	protected String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigInteger getBitrate() {
		return bitrate;
	}

	public void setBitrate(BigInteger bitrate) {
		this.bitrate = bitrate;
	}

	public BigInteger getWidth() {
		return width;
	}

	public void setWidth(BigInteger width) {
		this.width = width;
	}

	public BigInteger getHeight() {
		return height;
	}

	public void setHeight(BigInteger height) {
		this.height = height;
	}

	public Boolean getScalable() {
		return scalable;
	}

	public void setScalable(Boolean scalable) {
		this.scalable = scalable;
	}

	public Boolean getMaintainAspectRatio() {
		return maintainAspectRatio;
	}

	public void setMaintainAspectRatio(Boolean maintainAspectRatio) {
		this.maintainAspectRatio = maintainAspectRatio;
	}

	public String getApiFramework() {
		return apiFramework;
	}

	public void setApiFramework(String apiFramework) {
		this.apiFramework = apiFramework;
	}

	public String getValue() {
		return value;
	}
}
