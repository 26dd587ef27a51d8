// Stand-in for the Prebid Mobile SDK's server host (org.prebid.mobile.Host): CUSTOM holds the URL the app sets.
package org.prebid.mobile;

public class Host {
    public static final Host CUSTOM = new Host();

    private String hostUrl = "";

    public String getHostUrl() { return hostUrl; }

    public void setHostUrl(String hostUrl) { this.hostUrl = hostUrl; }
}
