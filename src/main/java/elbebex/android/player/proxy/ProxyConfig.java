package elbebex.android.player.proxy;

/** The configuration of a local stream proxy; no proxy server is shipped (see ProxyServerProvider). */
public class ProxyConfig {
}
