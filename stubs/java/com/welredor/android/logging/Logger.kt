// Stand-in for the Welredor SDK's logger (com.welredor.android.logging.Logger): writes to Logcat.
package com.welredor.android.logging

import android.util.Log

class Logger {
    fun i(throwable: Throwable? = null, message: () -> String) {
        Log.i("Welredor", message(), throwable)
    }
}
