package com.selsadex.common.nativerender.internal.exceptions;

/*
 * Thrown when content cannot be loaded into the Native Render View
 */

public class SetContentException extends Exception {
    /**
     * Checked, so callers of setContent(int) must handle a missing or unreadable resource.
     */
    public SetContentException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
