/*
 * Binds a Creative element's id and sequence attributes and its Linear child.
 */
package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * XStream binding for a VAST 2 Creative element.
 */
@XStreamAlias("Creative")
public class Creative {

	@XStreamAsAttribute
	protected String id;

	/**
	 * As an int, this stays 0 when the attribute is absent.
	 */
	@XStreamAsAttribute
	protected int sequence;

	/**
	 * Stays null for a creative with no Linear child.
	 */
	@XStreamAlias("Linear")
	protected Linear linear;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public Linear getLinear() {
		return linear;
	}
}
