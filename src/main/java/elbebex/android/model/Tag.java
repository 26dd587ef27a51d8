package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * A tag of a media or playlist in the Elbebex catalogue: a namespace, a predicate and a value ("genre:main=news").
 */
@XStreamAlias("tag")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class Tag {

	@XStreamAsAttribute
	protected String ns;

	@XStreamAsAttribute
	protected String predicate;

	protected String value;

	public String getNs() {
		return ns;
	}

	public void setNs(String ns) {
		this.ns = ns;
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String predicate) {
		this.predicate = predicate;
	}

	public String getValue() {
		return value;
	}
}
