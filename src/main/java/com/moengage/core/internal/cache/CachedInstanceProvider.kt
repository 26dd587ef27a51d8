/*
 * Holds one instance per string id for the whole application and hands every call to an
 * InstanceCache chosen by API level. Callers use getOrPut, so each id is created once and then
 * reused until removeInstance or clear drops it.
 */
package com.moengage.core.internal.cache

import androidx.annotation.VisibleForTesting
import com.moengage.core.internal.utils.getDeviceOsApiLevel

/**
 * The cache to hold application level the instances against instance id.
 */
internal class CachedInstanceProvider<T> {

    /**
     * The backing store is chosen once, at construction. API level 24 and up uses the
     * ConcurrentHashMap version, which relies on computeIfAbsent from that level. Lower levels use
     * the lock-based LinkedHashMap version.
     */
    private val cache: InstanceCache<T> = if (getDeviceOsApiLevel() >= 24) {
        InstanceCacheApi24()
    } else {
        InstanceCacheApi23()
    }

    /**
     * Clears the cached instances.
     */
    fun clear() {
        cache.clear()
    }

    /**
     * If instance for [instanceId] is available, returns that instance. Else instance for key is created using [creator]
     * and added to the cache.
     * @param instanceId key for the instance for which instance should be retrieved.
     * @param creator provider for the instance for [instanceId]
     */
    fun getOrPut(instanceId: String, creator: () -> T): T {
        return cache.getOrPut(instanceId, creator)
    }

    @VisibleForTesting
    internal fun instanceSize(): Int {
        return cache.instanceSize()
    }

    /**
     * Removes the cached instance for the [instanceId]
     */
    fun removeInstance(instanceId: String) {
        cache.removeInstance(instanceId)
    }
}
