/*
 * Routes events to listeners registered per event type. addListener and removeListener change the
 * type-to-list map under the write lock, while fireEvent reads it under the read lock, so several
 * threads can fire at once but never while the map is being changed. Listeners run synchronously
 * on the firing thread, in the order they were added.
 */
package elbebex.android.event;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import elbebex.android.enums.EventType;
import elbebex.android.util.Logger;

@Singleton
public class EventDispatcher {
	private static final String LOG_CODE = "EventDispatcher";
	/**
	 * Lists are created on the first add for a type and stay in the map, possibly empty, after
	 * removals.
	 */
	private HashMap<EventType, List<IEventListener>> eventListeners;
	private ReentrantReadWriteLock readWriteLock;
	private ReentrantReadWriteLock.ReadLock readLock;
	private ReentrantReadWriteLock.WriteLock writeLock;

	private Logger logger;

	@Inject
	public EventDispatcher(Logger logger) {
		eventListeners = new HashMap<EventType, List<IEventListener>>();
		readWriteLock = new ReentrantReadWriteLock();
		readLock = readWriteLock.readLock();
		writeLock = readWriteLock.writeLock();

		this.logger = logger;
	}

	public void addListener(EventType eventType, IEventListener eventListener) {
		try {
			writeLock.lock();
			List<IEventListener> listenersList = eventListeners.get(eventType);
			if (listenersList == null) {
				listenersList = new ArrayList<IEventListener>();
				eventListeners.put(eventType, listenersList);
				listenersList.add(eventListener);
			} else {
				// Duplicates are found with equals, so adding the same listener twice for one type
				// still yields one call per event.
				if (!listenersList.contains(eventListener)) {
					listenersList.add(eventListener);
				}
			}
			logger.info(LOG_CODE, eventType + " : handler count = "
					+ listenersList.size());
		} finally {
			writeLock.unlock();
		}
	}

	public void removeListener(EventType eventType, IEventListener eventListener) {
		try {
			writeLock.lock();
			List<IEventListener> listenersList = eventListeners.get(eventType);
			if (listenersList != null) {
				listenersList.remove(eventListener);
			}
			logger.info(LOG_CODE, eventType + " : handler count = "
					+ ((listenersList != null) ? listenersList.size() : 0));
		} finally {
			writeLock.unlock();
		}
	}

	public void fireEvent(Event event) {
		try {
			readLock.lock();
			List<IEventListener> listenersList = eventListeners.get(event
					.getEvent());
			if (listenersList != null) {
				// The read lock is held while each listener runs; a listener that calls
				// addListener or removeListener from here blocks, because ReentrantReadWriteLock
				// does not upgrade a read lock to a write lock.
				for (IEventListener playerEventListener : listenersList) {
					playerEventListener.onEventFired(event);
				}
			}
			logger.debug(LOG_CODE, "Event fired : {0}", event);
		} finally {
			readLock.unlock();
		}
	}
}
