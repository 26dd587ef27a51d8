/*
 * XStream maps this class from an advertisingConfig element, reading the provider as an attribute
 * and the rest as child elements. Elements missing from the XML leave their fields null.
 * Application, Playlist and Media each hold one of these, and the url is the only field with a
 * setter, so it is the one value callers can replace after parsing.
 */
package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import elbebex.android.enums.AdvertisingProvider;

/**
 * The advertising settings of an application, playlist or media: the provider, its ad URL or LiveRail settings, and the policy.
 */
@XStreamAlias("advertisingConfig")
public class AdvertisingConfig {

	@XStreamAsAttribute
	protected AdvertisingProvider advertisingProvider;

	@XStreamAlias("url")
	protected String url;

	@XStreamAlias("liveRailPublisherId")
	protected String liveRailPublisherId;

	@XStreamAlias("liveRailParameters")
	protected String liveRailParameters;

	@XStreamAlias("advertisingPolicy")
	protected AdvertisingPolicy advertisingPolicy;

	public AdvertisingProvider getAdvertisingProvider() {
		return advertisingProvider;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLiveRailPublisherId() {
		return liveRailPublisherId;
	}

	public String getLiveRailParameters() {
		return liveRailParameters;
	}

	public AdvertisingPolicy getAdvertisingPolicy() {
		return advertisingPolicy;
	}
}
