/*
 * A lazily created singleton that implements CCIEventManager by forwarding registration and
 * removal of reading-event listeners to the static Notifier. The manager holds no listener state
 * itself.
 */
package com.valtalia.enews.events;

import com.valtalia.enews.events.api.CCIEventManager;
import com.valtalia.enews.events.api.CCIReadingEventListener;
import com.valtalia.enews.events.notification.Notifier;

/**
 * Implementation of {@link CCIEventManager}
 */
public class ReadingEventManager implements CCIEventManager{

    public static com.valtalia.enews.events.ReadingEventManager instance;

    /**
     * Because the method is synchronized, concurrent first calls create only one instance. The
     * public static field can still be assigned directly.
     */
    public static synchronized CCIEventManager getInstance() {
        if (instance == null) {
            instance = new com.valtalia.enews.events.ReadingEventManager();
        }
        return instance;
    }


    @Override
    public void registerReadingEventListener(CCIReadingEventListener listener) {
        // The listener is stored by Notifier, so it stays registered until
        // unRegisterReadingEventListener is called with it.
        Notifier.addReadingHistoryListener(listener);
    }

    @Override
    public void unRegisterReadingEventListener(CCIReadingEventListener listener) {
        Notifier.removeReadingHistoryListener(listener);
    }
}
