package elbebex.android.player.proxy;

/** A local server that the player reads a remote domain's streams through, adding the auth token. */
public abstract class BaseProxyServer {

	public abstract String getRemoteDomain();

	public abstract String getLocalDomain();

	public abstract void setAuthToken(String authToken);

	public abstract void stop();
}
