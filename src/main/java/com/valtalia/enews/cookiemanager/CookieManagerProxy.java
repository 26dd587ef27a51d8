/*
 * Bridges java.net's cookie hook to the WebView cookie store, so connections using this handler
 * send and keep the same cookies as the web views. It keeps no state of its own; every call goes
 * to CookieManager.getInstance().
 */
package com.valtalia.enews.cookiemanager;

import android.webkit.CookieManager;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets java.net connections share the cookies of the app's web views: requests read them from, and
 * responses write them to, Android's CookieManager.
 */
public class CookieManagerProxy extends CookieHandler {

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) {
        // The incoming request headers are not read; a URL with no cookies gets an empty map, so
        // no Cookie header is added.
        Map<String, List<String>> headers = new HashMap<>();
        String cookies = CookieManager.getInstance().getCookie(uri.toString());
        if (cookies != null && !cookies.isEmpty()) {
            headers.put("Cookie", Collections.singletonList(cookies));
        }
        return headers;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            // Header names are matched case-insensitively, and the null key that carries the
            // status line is skipped; each cookie is stored under the full request URI.
            if (header.getKey() != null && (header.getKey().equalsIgnoreCase("Set-Cookie")
                    || header.getKey().equalsIgnoreCase("Set-Cookie2"))) {
                for (String cookie : header.getValue()) {
                    cookieManager.setCookie(uri.toString(), cookie);
                }
            }
        }
    }
}
