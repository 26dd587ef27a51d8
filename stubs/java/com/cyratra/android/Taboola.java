// Stand-in for the Taboola recommendations SDK's entry point (com.cyratra.android.Taboola), an ad service: it hands out
// a classic page for a page URL and type; no recommendations are fetched from anywhere.
package com.cyratra.android;

public class Taboola {
    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }
}
