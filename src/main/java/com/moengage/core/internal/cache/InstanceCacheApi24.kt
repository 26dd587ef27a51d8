/*
 * Caches instances by id in a ConcurrentHashMap on API 24 and above. Every operation relies on the
 * map's own concurrency rather than explicit locking.
 */
package com.moengage.core.internal.cache

import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import java.util.concurrent.ConcurrentHashMap

@RequiresApi(24)
internal class InstanceCacheApi24<T> : InstanceCache<T> {
    private val instances = ConcurrentHashMap<String, T>(2, 1F)

    /**
     * Clears the cached instances.
     */
    override fun clear() {
        instances.clear()
    }

    /**
     * If instance for [instanceId] is available, returns that instance. Else instance for key is created using [creator]
     * and added to the cache.
     * @param instanceId key for the instance for which instance should be retrieved.
     * @param creator provider for the instance for [instanceId]
     * thread-safe
     */
    override fun getOrPut(instanceId: String, creator: () -> T): T {
        // computeIfAbsent runs creator only when the id has no mapping and does the insert
        // atomically, so concurrent callers for the same id all receive one shared instance.
        // Because creator runs inside that atomic step, it should stay short and must not modify
        // this cache.
        return instances.computeIfAbsent(instanceId) { creator() }
    }

    @VisibleForTesting
    override fun instanceSize(): Int = instances.size

    /**
     * Removes the cached instance for the [instanceId]
     */
    override fun removeInstance(instanceId: String) {
        instances.remove(instanceId)
    }
}
