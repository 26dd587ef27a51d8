// Stand-in for Google Mobile Ads' load error (com.google.android.gms.ads.LoadAdError, not in the served 19.0.1): the
// code, message and domain of a failed ad load. The ad stand-ins answer every load with NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The answer of every stand-in ad load. */
    public static LoadAdError noFill() { return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"); }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return domain; }

    @Override
    public String toString() { return code + ": " + message; }
}
