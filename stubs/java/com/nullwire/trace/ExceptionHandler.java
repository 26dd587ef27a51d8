// Stand-in for android-remote-stacktrace (com.nullwire.trace.ExceptionHandler), a crash reporter that posts stack
// traces to a server: no report is collected or sent.
package com.nullwire.trace;

import android.content.Context;

public class ExceptionHandler {

    /** Would install the reporting handler; answers that no earlier traces wait to be sent. */
    public static boolean register(Context context, String url) {
        return false;
    }
}
