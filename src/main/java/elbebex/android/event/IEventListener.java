/*
 * Callback that EventDispatcher invokes for each event of a registered type.
 */
package elbebex.android.event;

public interface IEventListener {
	public void onEventFired(Event event);
}
