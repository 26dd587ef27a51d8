// Stand-in for the Prebid Mobile SDK's ad broadcast receiver (org.prebid.mobile.rendering.utils.broadcast.local
// .EventForwardingLocalBroadcastReceiver): only its listener type, as the ad views are not rendered here.
package org.prebid.mobile.rendering.utils.broadcast.local;

public class EventForwardingLocalBroadcastReceiver {
    public interface EventForwardingBroadcastListener {
        void onEvent(String action);
    }
}
