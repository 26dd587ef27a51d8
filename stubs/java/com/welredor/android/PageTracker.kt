// Stand-in for the Welredor SDK's page tracker (com.welredor.android.PageTracker): keeps the page's
// state (running, paused, closed).
package com.welredor.android

import android.net.Uri

class PageTracker(val eventProperties: EventProperties?, val title: String?, val url: Uri?) {
    var paused: Boolean = false
        private set
    var closed: Boolean = false
        private set

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun close() {
        closed = true
    }
}
