/*
 * Checked exception with no state of its own; each of its four constructors hands its message and
 * cause straight to Exception.
 */
package elbebex.android.exception;

public class ElbebexPlayerException extends Exception {

	public ElbebexPlayerException() {
	}

	public ElbebexPlayerException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ElbebexPlayerException(String detailMessage) {
		super(detailMessage);
	}

	public ElbebexPlayerException(Throwable throwable) {
		super(throwable);
	}
}
