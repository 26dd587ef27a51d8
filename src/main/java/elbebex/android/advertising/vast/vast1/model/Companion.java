/*
 * Companion maps one companion ad element of a VAST 1 document read by XStream onto a plain bean.
 * Fields aliased to element names are filled from child elements, and fields marked as attributes
 * come from attributes whose names match the field names. The accessors only read and write
 * fields, with no checks, so anything absent from the XML stays null.
 */
package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.math.BigInteger;

/**
 * The class alias takes effect only when XStream is made to process this class's annotations.
 */
@XStreamAlias("Companion")
public class Companion {
	
	@XStreamAlias("URL")
	protected URL url;
	
	@XStreamAlias("CompanionClickThrough")
	protected CompanionClickThrough companionClickThrough;
	
	@XStreamAlias("ClickTracking")
	protected ClickTracking clickTracking;
	
	/**
	 * Code keeps the child element's text as a plain string, unlike the URL and click children,
	 * which become objects of their own types.
	 */
	@XStreamAlias("Code")
	private String code;
	
	@XStreamAsAttribute
	protected String creativeType;
	
	/**
	 * Height and width are converted from attribute text into BigInteger, so they must be whole
	 * numbers in the XML.
	 */
	@XStreamAsAttribute
	protected BigInteger height;
	
	@XStreamAsAttribute
	protected String id;
	
	@XStreamAsAttribute
	protected String resourceType;
	
	@XStreamAsAttribute
	protected BigInteger width;
	
	public Companion() {
		super();
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public CompanionClickThrough getCompanionClickThrough() {
		return companionClickThrough;
	}

	public void setCompanionClickThrough(CompanionClickThrough companionClickThrough) {
		this.companionClickThrough = companionClickThrough;
	}

	public ClickTracking getClickTracking() {
		return clickTracking;
	}

	public void setClickTracking(ClickTracking clickTracking) {
		this.clickTracking = clickTracking;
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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
