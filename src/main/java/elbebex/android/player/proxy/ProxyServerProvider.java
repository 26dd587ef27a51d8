package elbebex.android.player.proxy;

import elbebex.android.event.EventDispatcher;

/**
 * The proxy server for a configuration. No proxy server is shipped: there is none, and the player
 * reads its streams directly.
 */
public class ProxyServerProvider {

	public static BaseProxyServer getInstance(ProxyConfig proxyConfig, EventDispatcher eventDispatcher) {
		return null;
	}
}
