// Stand-in for the Brightcove player SDK's event (com.brightcove.player.event.Event): a type and its properties.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final Map<String, Object> properties = new HashMap<>();
    private final String type;
    boolean stopped;
    boolean prevented;

    public Event(String type) { this.type = type; }

    public String getType() { return type; }

    public long getLongProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public int getIntegerProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void stopPropagation() { stopped = true; }

    public void preventDefault() { prevented = true; }

    public boolean isPrevented() { return prevented; }
}
