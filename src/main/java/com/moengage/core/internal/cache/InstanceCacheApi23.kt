/*
 * Caches instances by id in an insertion-ordered map for devices below API 24, using this object's
 * monitor as the lock. getOrPut reads first without locking and takes the lock only to create a
 * missing instance. clear and removeInstance take the same lock.
 */
package com.moengage.core.internal.cache

import androidx.annotation.VisibleForTesting

internal class InstanceCacheApi23<T> : InstanceCache<T> {
    /**
     * With initial capacity 2 and load factor 1, two entries fit before the first resize; the
     * third insert grows the table.
     */
    private val instances = LinkedHashMap<String, T>(2, 1f)

    /**
     * Clears the cached instances.
     */
    override fun clear() {
        synchronized(this) {
            instances.clear()
        }
    }

    /**
     * If instance for [instanceId] is available, returns that instance. Else instance for key is created using [creator]
     * and added to the cache.
     * @param instanceId key for the instance for which instance should be retrieved.
     * @param creator provider for the instance for [instanceId]
     * thread-safe
     */
    override fun getOrPut(instanceId: String, creator: () -> T): T {
        // First check without synchronization;
        val instance = instances[instanceId]
        if (instance != null) return instance
        // The lookup is repeated under the lock because another thread may have stored the id
        // between the first read and taking the lock, and this keeps creator to one call per id. A
        // null returned by creator is stored but reads back as absent, so creator runs again on
        // the next call.
        return synchronized(this) {
            // Second check with synchronization;
            instances[instanceId] ?: creator().also {
                instances[instanceId] = it
            }
        }
    }

    @VisibleForTesting
    override fun instanceSize(): Int = instances.size

    /**
     * Removes the cached instance for the [instanceId]
     */
    override fun removeInstance(instanceId: String) {
        synchronized(this) {
            instances.remove(instanceId)
        }
    }
}
