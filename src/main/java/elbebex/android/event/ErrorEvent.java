/*
 * Wraps an error notification: an event type with an optional message and the exception behind it,
 * both left null when the constructor used did not take them.
 */
package elbebex.android.event;

import java.text.MessageFormat;

import elbebex.android.enums.EventType;

public class ErrorEvent extends Event {
	// attributes
	private String message;
	private Exception exception;

	// constructors
	public ErrorEvent(EventType event) {
		super(event);
	}

	public ErrorEvent(EventType event, String msg) {
		super(event);
		this.message = msg;
	}

	public ErrorEvent(EventType event, String msg, Exception e) {
		super(event);
		this.message = msg;
		this.exception = e;
	}

	// getters/setters
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * The exception is left out of this text; callers read it through getThrowable.
	 */
	public String toString() {
		return MessageFormat.format("ErrorEvent [{0}, message={1}]", event,
				message);
	}

	public Throwable getThrowable() {
		return exception;
	}
}
