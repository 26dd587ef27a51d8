package com.valtalia.enews.cookiemanager;

import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the page screens: their web views and network calls share one cookie store, which is
 * written to disk when the screen leaves the front.
 */
public abstract class CookieManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCICookieManager.INSTANCE.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CookieManager.getInstance().flush();
    }
}
