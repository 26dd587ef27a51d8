/*
 * Registers and unregisters listeners that receive reading events; both take nullable listeners.
 */
package com.valtalia.enews.events.api

interface CCIEventManager {
    fun registerReadingEventListener(pInterface: CCIReadingEventListener?)
    fun unRegisterReadingEventListener(pInterface: CCIReadingEventListener?)
}
