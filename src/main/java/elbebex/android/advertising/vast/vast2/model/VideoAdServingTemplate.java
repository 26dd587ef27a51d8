package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for the root (VAST) of a VAST 2 document.
 */
@XStreamAlias("VAST")
public class VideoAdServingTemplate {

	@XStreamImplicit(itemFieldName = "Ad")
	protected List<Ad> ad;

	public List<Ad> getAd() {
		return ad;
	}
}
