// Stand-in for the AT Internet tagging SDK (com.at.ATTag), an analytics service: it keeps the site settings it is
// given; no hit is sent anywhere.
package com.at;

import android.content.Context;

public class ATTag {
    private final String subdomain;
    private final String siteId;
    private final String subsite;
    private String logDomain;

    private ATTag(String subdomain, String siteId, String subsite) {
        this.subdomain = subdomain;
        this.siteId = siteId;
        this.subsite = subsite;
    }

    public static ATTag init(Context context, String subdomain, String siteId, String subsite) {
        return new ATTag(subdomain, siteId, subsite);
    }

    public void setLogDomain(String logDomain) { this.logDomain = logDomain; }
}
