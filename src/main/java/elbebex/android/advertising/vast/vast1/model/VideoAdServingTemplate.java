package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for the root of a VAST 1 document.
 */
@XStreamAlias("VideoAdServingTemplate")
public class VideoAdServingTemplate {

	@XStreamImplicit(itemFieldName = "Ad")
	protected List<Ad> ad;

	public List<Ad> getAd() {
		return ad;
	}
}
