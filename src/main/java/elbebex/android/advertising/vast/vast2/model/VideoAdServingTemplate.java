package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for the root (VAST) of a VAST 2 document.
 */
@XStreamAlias("VAST")
public class VideoAdServingTemplate {

	@XStreamAsAttribute
	protected String version;

	@XStreamImplicit(itemFieldName = "Ad")
	protected List<Ad> ad;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<Ad> getAd() {
		return ad;
	}

	public void setAd(List<Ad> ad) {
		this.ad = ad;
	}
}
