// Stand-in for the Prebid Mobile SDK's bid loader (org.prebid.mobile.rendering.bidding.loader.BidLoader): no ad server
// is reached, so a load fetches no bids; the refresh timer is not run.
package org.prebid.mobile.rendering.bidding.loader;

public class BidLoader {
    /** The ad unit's configuration; null until one is given. */
    public Object b;
    /** Asked before each refresh whether the ad view can show a new ad. */
    public BidRefreshListener f;

    public void setupRefreshTimer() {
    }

    public void load() {
    }

    public interface BidRefreshListener {
        boolean canPerformRefresh();
    }
}
