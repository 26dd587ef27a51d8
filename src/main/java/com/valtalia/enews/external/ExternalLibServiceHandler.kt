package com.valtalia.enews.external

import android.content.Context
import com.valtalia.enews.external.serviceapi.LibServiceHandler

/**
 * Holds the lib services that the application registers (sharing, interstitials, ...), sets them
 * up once the SDK is initialised and hands them out by type.
 */
object ExternalLibServiceHandler {
    private val services = mutableListOf<LibServiceHandler>()
    private val mainActivityServices = mutableListOf<LibServiceHandler>()

    fun addService(service: LibServiceHandler) {
        services.add(service)
    }

    fun addServiceForMainActivity(service: LibServiceHandler) {
        mainActivityServices.add(service)
    }

    /** Lets every registered service prepare itself. */
    fun initialize(context: Context?) {
        (services + mainActivityServices).forEach { it.setupService(context) }
    }

    /** Every registered service, in the order of registration. */
    fun allServices(): List<LibServiceHandler> = services + mainActivityServices

    /** The first registered service that is of the given type, or null when none is. */
    fun <T> getLibServiceOfType(type: Class<T>): T? =
        (services + mainActivityServices).firstOrNull { type.isInstance(it) }?.let(type::cast)
}
