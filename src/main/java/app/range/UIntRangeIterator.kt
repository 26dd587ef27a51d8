package app.range

/**
 * An iterator over a progression of values of type `UInt`.
 * @property step the number by which the value is incremented on each step.
 */
class UIntRangeIterator(first: UInt, private val last: UInt, step: Int) : Iterator<UInt> {
    /**
     * A negative step wraps around. For example, -1 becomes 2^32-1, and adding it subtracts 1
     * modulo 2^32.
     */
    private val step = step.toUInt()
    private var hasMore: Boolean = if (step > 0) first <= last else first >= last
    /**
     * For an empty progression, next is set to last, so the first call to next() throws.
     */
    private var next = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun next(): UInt {
        val value = next
        // Iteration ends only on hitting last exactly, so last must be reachable from first by
        // step.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
