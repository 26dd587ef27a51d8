package app.range

/**
 * An iterator over a progression of values of type `ULong`.
 * @property step the number by which the value is incremented on each step.
 */
class ULongRangeIterator(first: ULong, private val last: ULong, step: Long) : Iterator<ULong> {
    /**
     * A negative step wraps modulo 2^64, so adding it counts down.
     */
    private val step = step.toULong()
    private var hasMore: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun next(): ULong {
        val value = next
        // Stops only on an exact match with last. An empty progression throws here at once.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
