/*
 * XStream maps the session element returned by the Elbebex API into this read-only holder.
 * ApplicationManager reads its application, and MediaManager reads its token for stream
 * authorisation. Any element missing from the reply leaves its field null.
 */
package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A session of the Elbebex API: its token and who it was opened for.
 */
@XStreamAlias("session")
public class ElbebexSession {

	@XStreamAlias("token")
	protected String token;

	@XStreamAlias("applicationAlias")
	protected String applicationAlias;

	@XStreamAlias("clientAlias")
	protected String clientAlias;

	@XStreamAlias("clientId")
	protected String clientId;

	@XStreamAlias("ipAddress")
	protected String ipAddress;

	@XStreamAlias("application")
	protected Application application;

	public String getToken() {
		return token;
	}

	public String getApplicationAlias() {
		return applicationAlias;
	}

	public String getClientAlias() {
		return clientAlias;
	}

	public String getClientId() {
		return clientId;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public Application getApplication() {
		return application;
	}
}
