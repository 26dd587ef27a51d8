// Stand-in for the LiveRail VPAID SDK's event (com.liverail.library.events.VPAIDEvent).
package com.liverail.library.events;

public class VPAIDEvent {
    private final String type;

    public VPAIDEvent(String type) { this.type = type; }

    public String getType() { return type; }
}
