/*
 * Provides a map entry whose setValue writes through to its origin: an entry from a builder's
 * entries iterator updates through that iterator, while an ordered-map entry keeps a LinkedValue
 * and replaces it in the builder; a non-null parentIterator selects the first mode.
 */
package persistentmap

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator
import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

internal class PersistentMapEntry<K, V> : MapEntry<K, V>, MutableMap.MutableEntry<K, V> {

    private val parentIterator: PersistentHashMapBuilderEntriesIterator<K, V>?
    private val mutableMap: PersistentHashMapBuilder<K, LinkedValue<V>>?
    // The plain value for iterator entries, the LinkedValue for ordered map entries
    private var stored: Any?

    constructor(parentIterator: PersistentHashMapBuilderEntriesIterator<K, V>, key: K, value: V) : super(key, value) {
        this.parentIterator = parentIterator
        this.mutableMap = null
        this.stored = value
    }

    /**
     * Super receives links.value, but value is read from stored, which keeps the whole
     * LinkedValue.
     */
    constructor(mutableMap: PersistentHashMapBuilder<K, LinkedValue<V>>, key: K, links: LinkedValue<V>) :
        super(key, links.value) {
        this.parentIterator = null
        this.mutableMap = mutableMap
        this.stored = links
    }

    @Suppress("UNCHECKED_CAST")
    override val value: V
        get() = if (parentIterator != null) stored as V else (stored as LinkedValue<V>).value

    @Suppress("UNCHECKED_CAST")
    override fun setValue(newValue: V): V {
        if (parentIterator != null) {
            val old = stored as V
            stored = newValue
            parentIterator.setValue(key, newValue)
            return old
        }
        val old = (stored as LinkedValue<V>).value
        // withValue gives a new LinkedValue, which is stored and put back under the same key so
        // the builder sees the change; the previous plain value is returned.
        stored = (stored as LinkedValue<V>).withValue(newValue)
        mutableMap!!.put(key, stored as LinkedValue<V>)
        return old
    }
}
