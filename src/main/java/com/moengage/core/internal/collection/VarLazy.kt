/*
 * Acts as a read-write property delegate that computes its value from initializer on the first
 * read and caches it. A write replaces the cached value, so later reads return that value without
 * running initializer.
 */
package com.moengage.core.internal.collection

import kotlin.reflect.KProperty
import marker.UninitializedValue

/**
 * The property delegate class that ensures that the value is initalized in a thread-safe manner.
 */
internal class VarLazy<T>(val initializer: () -> T) {

    /**
     * The sentinel marks a value that has not been computed yet, so a null produced by initializer
     * is still cached. Volatile makes a value stored by one thread visible to the unlocked read in
     * getValue.
     */
    @Volatile
    private var cachedValue: Any? = UninitializedValue

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(any: Any?, property: KProperty<*>): T {
        val currentValue = cachedValue
        if (currentValue !== UninitializedValue) {
            return currentValue as T
        }
        // The check is repeated under the lock so that only one thread runs initializer. If
        // initializer throws, the sentinel stays in place and the next read tries again.
        return synchronized(this) {
            val storedValue = cachedValue
            if (storedValue !== UninitializedValue) {
                storedValue as T
            } else {
                val typedValue = initializer()
                cachedValue = typedValue
                typedValue
            }
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            cachedValue = value
        }
    }
}
