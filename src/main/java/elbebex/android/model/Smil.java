package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The streams of a media, as its SMIL lists them.
 */
@XStreamAlias("smil")
public class Smil {

	@XStreamImplicit(itemFieldName = "stream")
	protected List<MediaStream> mediaStreams;

	public List<MediaStream> getMediaStreams() {
		return mediaStreams;
	}
}
