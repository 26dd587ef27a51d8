/*
 * Views the source range from offset up to toIndex as a read-only list, forwarding each read to
 * the source with the index shifted by offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package immutablelist

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.internal.ListImplementation

class ImmutableSubList<E>(private val source: ImmutableList<E>, private val offset: Int, toIndex: Int) :
    AbstractList<E>(), ImmutableList<E> {

    init {
        ListImplementation.checkRangeIndexes(offset, toIndex, source.size)
    }

    override val size = toIndex - offset

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        ListImplementation.checkRangeIndexes(fromIndex, toIndex, size)
        // Nesting stays one level deep: with offset 2, subList(1, 3) becomes a view of source 3
        // until 5.
        return ImmutableSubList(source, fromIndex + offset, toIndex + offset)
    }

    override fun get(index: Int): E {
        ListImplementation.checkElementIndex(index, size)
        return source[index + offset]
    }
}
