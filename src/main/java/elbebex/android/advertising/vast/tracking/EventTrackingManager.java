package elbebex.android.advertising.vast.tracking;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import elbebex.android.advertising.AdvertisingConfigManager;
import elbebex.android.advertising.model.TrackingEventProxy;
import elbebex.android.enums.EventType;
import elbebex.android.event.ErrorEvent;
import elbebex.android.event.Event;
import elbebex.android.event.EventDispatcher;
import elbebex.android.event.IEventListener;
import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.http.AdvertisingHttpRequester;
import elbebex.android.util.Logger;

/**
 * Sends tracking events received from listening to Event Dispatcher. Every tracking event is sent to its tracking url
 * from a background thread. It listens to the ad play and ad click events. If an error occurs while tracking events, it
 * dispatches error event to Event Dispatcher. It receives tracking events from AdvertisingConfigManager.
 */
@Singleton
public class EventTrackingManager implements IEventListener {
	/**
	 * Unbounded queue, so put never waits for capacity.
	 */
	private LinkedBlockingQueue<TrackingEventProxy> eventQueue = new LinkedBlockingQueue<TrackingEventProxy>();
	private AdvertisingHttpRequester httpRequester;
	private EventDispatcher eventDispatcher;
	private AdvertisingConfigManager advertisingConfigManager;
	private static final String LOG_CODE = "EventTrackingManager";
	private Logger logger;

	private class EventQueueThread extends Thread {
		/**
		 * Checked after every take, so the thread exits on its next pass once this is set.
		 */
		private volatile boolean eventTrackingThreadStopped = false;
		// Marker put in the queue to wake the thread up when stopping
		private TrackingEventProxy STOP_THREAD = new TrackingEventProxy();

		@Override
		public void run() {
			while (!eventTrackingThreadStopped) {
				TrackingEventProxy event = null;
				try {
					// Blocks until an event or the STOP_THREAD marker arrives. An interrupt also
					// ends the loop.
					event = eventQueue.take();
				} catch (InterruptedException e) {
					eventTrackingThreadStopped = true;
				}
				// Null (after an interrupt) and the stop marker are never sent.
				if (event == null || event == STOP_THREAD) {
					continue;
				}
				sendTrackingEvent(event);
			}
		}

		public void stopThread() {
			// The flag is set before the marker is queued so that the woken thread sees it and
			// leaves the loop.
			eventTrackingThreadStopped = true;
			try {
				eventQueue.put(STOP_THREAD);
			} catch (InterruptedException ie) {
				logger.warn(this.getClass()
						.getSimpleName(), ie.getMessage(), ie);
			}
		}
	};

	private EventQueueThread eventTrackingThread;

	@Inject
	public EventTrackingManager(
			AdvertisingConfigManager advertisingConfigManager,
			AdvertisingHttpRequester httpRequester,
			EventDispatcher eventDispatcher, Logger logger) {
		this.httpRequester = httpRequester;
		this.eventDispatcher = eventDispatcher;
		this.advertisingConfigManager = advertisingConfigManager;
		this.logger = logger;
		// Listeners are registered and the sender thread started at construction. As a singleton,
		// this means one thread per injector.
		initListeners();
		eventTrackingThread = new EventQueueThread();
		eventTrackingThread.start();
	}

	/**
	 * Only these ad events lead to tracking URLs being sent.
	 */
	private void initListeners() {
		// it registers with event type it wants to consume
		eventDispatcher.addListener(EventType.AD_PLAY_QUEUED, this);
		eventDispatcher.addListener(EventType.AD_PLAY_STARTED, this);
		eventDispatcher.addListener(EventType.AD_PLAY_FIRST_QUARTILE, this);
		eventDispatcher.addListener(EventType.AD_PLAY_MID_POINT, this);
		eventDispatcher.addListener(EventType.AD_PLAY_THIRD_QUARTILE, this);
		eventDispatcher.addListener(EventType.AD_PLAY_COMPLETE, this);
		eventDispatcher.addListener(EventType.AD_PLAY_FULLSCREEN, this);
		eventDispatcher.addListener(EventType.AD_CLICKED, this);
	}

	/**
	 * Add tracking event in queue.
	 * 
	 * @param trackingEvent
	 */
	public void addEvent(TrackingEventProxy trackingEvent) {
		logger.debug(LOG_CODE, "Add Tracking Event : {0}",
				trackingEvent.getEvent());
		try {
			eventQueue.put(trackingEvent);
		} catch (InterruptedException e) {
			logger.warn(this.getClass()
					.getSimpleName(), e.getMessage(), e);
		}
	}

	/**
	 * Implemented interface method which gets called when supported events are
	 * fired. It receives event object to identify the current tracking event.
	 */
	@Override
	public void onEventFired(Event event) {
		if (eventTrackingThread.eventTrackingThreadStopped) {
			return;
		}
		// Expects a current advertising config whenever one of the registered ad events fires.
		List<TrackingEventProxy> trackingEvents = advertisingConfigManager
				.getCurrentAdvertisingConfig()
				.findTrackingEvents(event);
		if (trackingEvents == null || trackingEvents.isEmpty()) {
			return;
		}
		for (TrackingEventProxy trackingEvent : trackingEvents) {
			// Queued instead of sent here so the dispatching thread never waits on HTTP.
			addEvent(trackingEvent);
		}
	}

	void sendTrackingEvent(TrackingEventProxy trackingEvent) {
		// -1 stays as the logged response when the request throws.
		int responseCode = -1;
		try {
			responseCode = httpRequester
					.requestAndGetResponseCode(trackingEvent.getUrl());
		} catch (ElbebexHTTPException e) {
			logger.warn(this.getClass()
					.getSimpleName(), e.getMessage(), e);
			// A failed request is reported as an ERROR event and is not retried.
			eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR,
					"Error while sending Ad tracking events.", e));
		}
		logger.debug(LOG_CODE, "Tracking Event = {0} : Url = {1} : Response = {2}",trackingEvent
				.getEvent(),trackingEvent
				.getUrl(), responseCode);
	}

	public void destroy() {
		// After this, queued events are no longer sent by this manager.
		eventTrackingThread.stopThread();
	}
}
