package com.valtalia.enews.cookiemanager;

import android.content.Context;
import android.webkit.CookieManager;

import java.net.CookieHandler;

/**
 * Enables cookies and installs {@link CookieManagerProxy} as the default cookie handler.
 */
@Deprecated
public enum CCICookieManager {

    INSTANCE;

    /**
     * Turns on WebView cookie acceptance and replaces the process-wide default CookieHandler with
     * a new proxy on each call.
     */
    public void init(Context context) {
        CookieManager cookieManager;
        cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        CookieHandler.setDefault(new CookieManagerProxy());
    }
}
