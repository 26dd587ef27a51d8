/*
 * Binds an InLine ad's impressions and creatives.
 */
package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for a VAST 2 InLine ad.
 */
@XStreamAlias("InLine")
public class InLine {

	/**
	 * Implicit: each Impression sibling element is added to this list directly.
	 */
	@XStreamImplicit(itemFieldName = "Impression")
	protected List<Impression> impression;

	/**
	 * Creatives is a wrapper element whose children become the list items.
	 */
	@XStreamAlias("Creatives")
	protected List<Creative> creatives;

	public List<Impression> getImpression() {
		return impression;
	}

	public List<Creative> getCreatives() {
		return creatives;
	}

	public void setCreatives(List<Creative> creatives) {
		this.creatives = creatives;
	}
}
