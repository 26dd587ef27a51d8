/*
 * NonLinear models one non-linear ad element of a VAST 1 document for XStream. XStream fills the
 * URL and click-through children from elements, and the remaining fields from attributes named
 * exactly like the fields, such as apiFramework. The accessors are plain pass-throughs with no
 * validation, and a field whose element or attribute is absent stays null.
 */
package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.math.BigInteger;

@XStreamAlias("NonLinear")
public class NonLinear {
	
	@XStreamAlias("URL")
	protected URL url;
	
	/**
	 * XStream matches this child by the aliased element name NonLinearClickThrough,
	 * in the same way as URL.
	 */
	@XStreamAlias("NonLinearClickThrough")
	protected NonLinearClickThrough nonLinearClickThrough;
	
	/**
	 * apiFramework is kept as raw attribute text, and nothing here checks it against known values.
	 */
	@XStreamAsAttribute
	protected String apiFramework;
	
	@XStreamAsAttribute
	protected String creativeType;
	
	/**
	 * Height and width are parsed into BigInteger, so their attribute text must be a whole number.
	 */
	@XStreamAsAttribute
	protected BigInteger height;
	
	@XStreamAsAttribute
	protected String id;
	
	@XStreamAsAttribute
	protected String resourceType;
	
	@XStreamAsAttribute
	protected BigInteger width;
	
	public NonLinear() {
		super();
	}
	
	
	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}


	public NonLinearClickThrough getNonLinearClickThrough() {
		return nonLinearClickThrough;
	}

	public void setNonLinearClickThrough(
			NonLinearClickThrough nonLinearClickThrough) {
		this.nonLinearClickThrough = nonLinearClickThrough;
	}

	public String getApiFramework() {
		return apiFramework;
	}

	public void setApiFramework(String apiFramework) {
		this.apiFramework = apiFramework;
	}

	public String getCreativeType() {
		return creativeType;
	}

	public void setCreativeType(String creativeType) {
		this.creativeType = creativeType;
	}

	public BigInteger getHeight() {
		return height;
	}

	public void setHeight(BigInteger height) {
		this.height = height;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public BigInteger getWidth() {
		return width;
	}

	public void setWidth(BigInteger width) {
		this.width = width;
	}
}
