package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for a VAST 2 InLine ad.
 */
@XStreamAlias("InLine")
public class InLine {

	@XStreamAlias("AdSystem")
	protected String adSystem;

	@XStreamAlias("AdTitle")
	protected String adTitle;

	@XStreamImplicit(itemFieldName = "Impression")
	protected List<Impression> impression;

	@XStreamAlias("Creatives")
	protected List<Creative> creatives;

	public String getAdSystem() {
		return adSystem;
	}

	public void setAdSystem(String adSystem) {
		this.adSystem = adSystem;
	}

	public String getAdTitle() {
		return adTitle;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public List<Impression> getImpression() {
		return impression;
	}

	public void setImpression(List<Impression> impression) {
		this.impression = impression;
	}

	public List<Creative> getCreatives() {
		return creatives;
	}

	public void setCreatives(List<Creative> creatives) {
		this.creatives = creatives;
	}
}
