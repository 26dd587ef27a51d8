/*
 * ToAttributedValueConverter puts the element text into value and attributes into the other
 * fields. For example, <URL id="a">text</URL> gives id "a" and value "text".
 */
package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * XStream binding for a VAST 1 URL element: its text and optional id attribute.
 */
@XStreamAlias("URL")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class URL {

	@XStreamAsAttribute
	protected String id;

	// There is no setter; XStream fills this from the element text.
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
