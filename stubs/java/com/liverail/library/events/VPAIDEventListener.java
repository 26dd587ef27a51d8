// Stand-in for the LiveRail VPAID SDK's listener (com.liverail.library.events.VPAIDEventListener).
package com.liverail.library.events;

public interface VPAIDEventListener {
    void onEvent(VPAIDEvent event);
}
