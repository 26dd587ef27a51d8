/*
 * Wraps one of two app-event tasks in a Runnable so it can run later on another thread:
 * registering a trigger through GpsAraTriggersManager, or sending one custom event through
 * RemoteServiceWrapper. Each branch is guarded by CrashShieldHandler, so it is skipped while the
 * guarding class is flagged as crashing, and any throwable is handed to the handler instead of
 * escaping run().
 */
package com.facebook.appevents.gps.ara

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class b_2(b: String, c: AppEvent, a: Int) : Runnable {
    @JvmField
    val a: Int = a

    @JvmField
    val b: String = b

    @JvmField
    val c: AppEvent = c

    // a selects the task: 0 registers a trigger, anything else sends the event on device
    override fun run() {
        when (a) {
            0 -> {
                if (!CrashShieldHandler.isObjectCrashing(GpsAraTriggersManager::class.java)) {
                    try {
                        GpsAraTriggersManager.registerTrigger(b, c)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, GpsAraTriggersManager::class.java)
                    }
                }
            }
            else -> {
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                    try {
                        // The single event is wrapped in a one-element list because
                        // sendCustomEvents takes a list of events.
                        RemoteServiceWrapper.sendCustomEvents(b, listOf(c))
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, OnDeviceProcessingManager::class.java)
                    }
                }
            }
        }
    }
}
