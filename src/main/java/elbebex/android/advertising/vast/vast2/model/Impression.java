package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * XStream binding for a VAST 2 Impression element: a URL to call when the ad is shown.
 */
@XStreamAlias("Impression")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class Impression {

	@XStreamAsAttribute
	protected String id;

	protected String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}
}
