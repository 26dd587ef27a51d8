package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for a VAST 1 Impression element: the URLs to call when the ad is shown.
 */
@XStreamAlias("Impression")
public class Impression {

	@XStreamImplicit(itemFieldName = "URL")
	protected List<URL> url;

	public List<URL> getUrl() {
		return url;
	}

	public void setUrl(List<URL> url) {
		this.url = url;
	}
}
