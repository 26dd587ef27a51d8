package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * XStream binding for a VAST 2 Tracking element: a URL (its content) to call on one event.
 */
@XStreamAlias("Tracking")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"content"})
public class TrackingEvent {

	@XStreamAsAttribute
	protected String event;

	protected String content;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getContent() {
		return content;
	}
}
