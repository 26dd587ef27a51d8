/*
 * Checked exception that the HTTP requesters wrap request failures in; its four constructors pass
 * message and cause straight to Exception.
 */
package elbebex.android.exception;

public class ElbebexHTTPException extends Exception {

	public ElbebexHTTPException() {
	}

	public ElbebexHTTPException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ElbebexHTTPException(String detailMessage) {
		super(detailMessage);
	}

	public ElbebexHTTPException(Throwable throwable) {
		super(throwable);
	}
}
