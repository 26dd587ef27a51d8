package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for a VAST 2 Wrapper ad: the URI of the next VAST document and its creatives.
 */
@XStreamAlias("Wrapper")
public class Wrapper {

	@XStreamAlias("VASTAdTagURI")
	protected String vastAdTagURI;

	@XStreamImplicit(itemFieldName = "Impression")
	protected List<Impression> impression;

	@XStreamAlias("Creatives")
	protected List<Creative> creatives;

	public String getVastAdTagURI() {
		return vastAdTagURI;
	}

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
