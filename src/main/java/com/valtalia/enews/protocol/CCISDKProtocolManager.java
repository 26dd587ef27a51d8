package com.valtalia.enews.protocol;

import android.content.Context;
import android.content.Intent;

import com.valtalia.enews.protocol.external.CCISdkUIEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the protocol manager.  It is singleton and manages how the sdk UI tells the client that events occured.
 * It does this by sending back the event type to the client through all sdk UI events listeners.
 * It also can manage the Intent associated with an event.
 */
public enum CCISDKProtocolManager {
    /**
     * A single enum constant makes this a process-wide singleton.
     */
    INSTANCE;

    public final static List<CCISdkUIEventListener> listeners = new ArrayList<>();
    public final static Map<String, Intent> intentsByEvent = Collections.synchronizedMap(new HashMap<>());

    public Intent getIntentForEvent(String eventCode) {
        Map<String, Intent> events;
        synchronized (intentsByEvent) {
            // Looks up the event in a copy taken while holding the map's lock.
            events = new HashMap<>(intentsByEvent);
        }

        return events.get(eventCode);
    }

    public void notifyEvent(WeakReference<Context> weakReferenceContext, String eventCode, CCIProtocolMessage message) {
        // Only codes with a UI menu prefix reach listeners; all other event codes are ignored.
        if (eventCode.startsWith("event_type_ui")) {
            if (eventCode.startsWith("event_type_ui_menu_") || eventCode.startsWith("event_type_ui_user_defined_menu_")) {
                ArrayList<CCISdkUIEventListener> listernersCopy;
                // Iterates over a copy, so a callback that registers or unregisters a listener
                // does not change the list being looped over.
                synchronized(listeners) {
                    listernersCopy = new ArrayList<>(listeners);
                }

                for (CCISdkUIEventListener listener: listernersCopy) {
                    listener.onMenuClicked(weakReferenceContext, eventCode, message);
                }
            }
        }
    }

    public void registerIntentForEvent(String eventCode, Intent intent) {
        // There is one intent per event code; registering again replaces the earlier one.
        intentsByEvent.put(eventCode, intent);
    }

    public void registerSdkUIEventListener(CCISdkUIEventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Removes every event code mapped to an equal intent.
     */
    public void unRegisterIntentForEvent(Intent intent) {
        // the map is keyed by event code, so the intent has to be removed from the values
        intentsByEvent.values().removeAll(Collections.singleton(intent));
    }

    public void unregisterSdkUIEventListener(WeakReference<CCISdkUIEventListener> listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener.get());
            }
        }
    }
}
