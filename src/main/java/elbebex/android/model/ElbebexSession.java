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

	public void setToken(String token) {
		this.token = token;
	}

	public String getApplicationAlias() {
		return applicationAlias;
	}

	public void setApplicationAlias(String applicationAlias) {
		this.applicationAlias = applicationAlias;
	}

	public String getClientAlias() {
		return clientAlias;
	}

	public void setClientAlias(String clientAlias) {
		this.clientAlias = clientAlias;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Application getApplication() {
		return application;
	}

	public void setApplication(Application application) {
		this.application = application;
	}
}
