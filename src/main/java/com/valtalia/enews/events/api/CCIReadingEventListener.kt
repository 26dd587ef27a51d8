/*
 * Receives each tracked reading event, passed as a nullable event model.
 */
package com.valtalia.enews.events.api

import com.valtalia.enews.events.CCIEventModel

interface CCIReadingEventListener {
    fun trackEvent(pEvent: CCIEventModel?)
}
