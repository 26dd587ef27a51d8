/*
 * Holds no members, and its private constructor blocks creating instances from outside.
 */
package com.welredor.android.googleads;

public final class GoogleAdsResourceIds {
    private GoogleAdsResourceIds() {
    }
}
