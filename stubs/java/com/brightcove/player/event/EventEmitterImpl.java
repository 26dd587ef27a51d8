// Stand-in for the Brightcove player SDK's event bus (com.brightcove.player.event.EventEmitterImpl): listeners by
// event type, each with a token for off(); emit tells them in the order they registered until one stops the event.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<String, LinkedHashMap<Integer, EventListener>> listeners = new HashMap<>();
    private int nextToken;

    @Override
    public synchronized int on(String type, EventListener listener) {
        LinkedHashMap<Integer, EventListener> byToken = listeners.get(type);
        if (byToken == null) {
            byToken = new LinkedHashMap<>();
            listeners.put(type, byToken);
        }
        byToken.put(++nextToken, listener);
        return nextToken;
    }

    @Override
    public synchronized void off(String type, int token) {
        LinkedHashMap<Integer, EventListener> byToken = listeners.get(type);
        if (byToken != null) {
            byToken.remove(token);
        }
    }

    public synchronized void off() { listeners.clear(); }

    @Override
    public void emit(String type) { emit(type, new HashMap<>()); }

    /**
     * In this stub emit already calls the listeners at once on the calling thread, so emitNow does
     * the same as emit, unlike the SDK, whose emit queues the event for later delivery.
     */
    @Override
    public void emitNow(String type, Map<String, Object> properties) { emit(type, properties); }

    @Override
    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type);
        if (properties != null) {
            event.properties.putAll(properties);
        }
        ArrayList<EventListener> targets;
        synchronized (this) {
            LinkedHashMap<Integer, EventListener> byToken = listeners.get(type);
            targets = byToken == null ? new ArrayList<>() : new ArrayList<>(byToken.values());
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
            if (event.stopped) {
                break;
            }
        }
    }
}
