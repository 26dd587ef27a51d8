/*
 * XStream maps one stream entry of a media's SMIL into this class, reading every field from
 * attributes. Through IMediaFile it is what MediaManager.getMediaUrl returns to the player.
 */
package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One playable stream of a media (an entry of its SMIL): its URL and encoding.
 */
@XStreamAlias("stream")
public class MediaStream implements IMediaFile {

	@XStreamAsAttribute
	protected String source;

	@XStreamAsAttribute
	protected long bitrate;

	@XStreamAsAttribute
	protected int width;

	@XStreamAsAttribute
	protected int height;

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public long getBitrate() {
		return bitrate;
	}

	public void setBitrate(long bitrate) {
		this.bitrate = bitrate;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getQualityDesc() {
		// Integer division truncates: 1,499,999 becomes "1499" and anything under 1000 becomes
		// "0".
		return String.valueOf(bitrate / 1000);
	}
}
