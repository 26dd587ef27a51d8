package elbebex.android.player.proxy;

/** The remote domain whose streams a local proxy serves, and the local port it listens on. */
public class ProxyConfig {

	private String remoteDomain;
	private int localPort;

	public ProxyConfig(String remoteDomain, int localPort) {
		this.remoteDomain = remoteDomain;
		this.localPort = localPort;
	}

	public String getRemoteDomain() {
		return remoteDomain;
	}

	public int getLocalPort() {
		return localPort;
	}

	@Override
	public String toString() {
		return remoteDomain + " -> 127.0.0.1:" + localPort;
	}
}
