package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * The application that a session is opened for, with its default advertising settings.
 */
@XStreamAlias("application")
public class Application {

	@XStreamAsAttribute
	protected String alias;

	@XStreamAlias("advertisingConfig")
	protected AdvertisingConfig advertisingConfig;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public AdvertisingConfig getAdvertisingConfig() {
		return advertisingConfig;
	}

	public void setAdvertisingConfig(AdvertisingConfig advertisingConfig) {
		this.advertisingConfig = advertisingConfig;
	}
}
