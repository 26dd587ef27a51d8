package elbebex.android.event;

import elbebex.android.enums.EventType;

/** An event of the player, told by the EventDispatcher to the listeners of its type. */
public class Event {
	protected EventType event;

	public Event(EventType event) {
		this.event = event;
	}

	public EventType getEvent() {
		return event;
	}
}
