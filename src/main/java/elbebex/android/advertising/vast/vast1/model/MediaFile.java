/*
 * MediaFile holds one media file entry of a VAST 1 ad as read by XStream. The URL child element
 * becomes a URL object, and each attribute-marked field takes the attribute whose name matches it.
 * Its accessors only pass values through, so anything missing in the XML stays null.
 */
package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.math.BigInteger;

@XStreamAlias("MediaFile")
public class MediaFile {
	
	@XStreamAlias("URL")
	protected URL url;
	
	@XStreamAsAttribute
	protected String bandwidth;
	
	/**
	 * Bitrate, height and width must be whole numbers, since XStream turns their attribute text
	 * into BigInteger, while bandwidth stays free text.
	 */
	@XStreamAsAttribute
	protected BigInteger bitrate;
	
	@XStreamAsAttribute
	protected String delivery;
	
	@XStreamAsAttribute
	protected BigInteger height;
	
	@XStreamAsAttribute
	protected String type;
	
	@XStreamAsAttribute
	protected BigInteger width;
	
	public MediaFile() {
		super();
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public String getBandwidth() {
		return bandwidth;
	}

	public void setBandwidth(String bandwidth) {
		this.bandwidth = bandwidth;
	}

	public BigInteger getBitrate() {
		return bitrate;
	}

	public void setBitrate(BigInteger bitrate) {
		this.bitrate = bitrate;
	}

	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public BigInteger getHeight() {
		return height;
	}

	public void setHeight(BigInteger height) {
		this.height = height;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigInteger getWidth() {
		return width;
	}

	public void setWidth(BigInteger width) {
		this.width = width;
	}
}
