package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The application that a session is opened for, with its default advertising settings.
 */
@XStreamAlias("application")
public class Application {

	@XStreamAlias("advertisingConfig")
	protected AdvertisingConfig advertisingConfig;

	public AdvertisingConfig getAdvertisingConfig() {
		return advertisingConfig;
	}
}
