package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for a VAST 1 Tracking element: the URLs to call on one event (start, midpoint, ...).
 */
@XStreamAlias("Tracking")
public class Tracking {

	@XStreamAsAttribute
	protected String event;

	@XStreamImplicit(itemFieldName = "URL")
	protected List<URL> url;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public List<URL> getUrl() {
		return url;
	}

	public void setUrl(List<URL> url) {
		this.url = url;
	}
}
