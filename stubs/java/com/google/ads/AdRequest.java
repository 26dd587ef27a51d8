// Stand-in for the legacy AdMob SDK's request (com.google.ads.AdRequest), an ad service that is not rebuilt. It
// replaces the served play-services-ads-lite 19.0.1 class of that name (same ErrorCode values), adding the public
// constructor that the legacy callers use.
package com.google.ads;

public final class AdRequest {
    public static final String VERSION = "0.0.0";
    public static final String LOGTAG = "Ads";
    public static final String TEST_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    public enum ErrorCode {
        INVALID_REQUEST("Invalid Ad request."),
        NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),
        NETWORK_ERROR("A network error occurred."),
        INTERNAL_ERROR("There was an internal error.");

        private final String description;

        ErrorCode(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public AdRequest() {
    }
}
