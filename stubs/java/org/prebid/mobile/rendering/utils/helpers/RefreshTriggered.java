// Stand-in for the Prebid Mobile SDK's refresh timer callback (org.prebid.mobile.rendering.utils.helpers.RefreshTriggered).
package org.prebid.mobile.rendering.utils.helpers;

public interface RefreshTriggered {
    void handleRefresh();
}
