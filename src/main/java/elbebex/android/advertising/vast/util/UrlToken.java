/*
 * Holds the parsed parts of one URL placeholder, filled and read through plain accessors. Every
 * field starts null except index.
 */
package elbebex.android.advertising.vast.util;

/**
 * A placeholder of an ad URL, parsed: the object and field it names, tag index, namespace and predicate, separator, prefix and template.
 */
public class UrlToken {

	protected String object;

	protected String field;

	/**
	 * -1 is the value until setIndex is called, distinct from a real index of 0.
	 */
	protected int index = -1;

	protected String ns;

	protected String predicate;

	/**
	 * The accessors keep this same spelling, getSeperator and setSeperator.
	 */
	protected String seperator;

	protected String prefix;

	protected String template;

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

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

	public String getSeperator() {
		return seperator;
	}

	public void setSeperator(String seperator) {
		this.seperator = seperator;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}
}
