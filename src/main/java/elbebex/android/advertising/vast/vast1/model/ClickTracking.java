package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for a VAST 1 ClickTracking element: the URLs to call on a click.
 */
@XStreamAlias("ClickTracking")
public class ClickTracking {

	@XStreamImplicit(itemFieldName = "URL")
	protected List<URL> url;

	public List<URL> getUrl() {
		return url;
	}

	public void setUrl(List<URL> url) {
		this.url = url;
	}
}
