// Stand-in for the Prebid Mobile SDK's init error (org.prebid.mobile.api.exceptions.InitError).
package org.prebid.mobile.api.exceptions;

public class InitError {
    private final String error;

    public InitError(String error) { this.error = error; }

    public String getError() { return error; }
}
