/*
 * Iterates a byte, int, long or short array, an object array or an AbstractList through one
 * Iterator type. Each constructor stores the container in source and a kind code, and hasNext and
 * next switch on that code to cast source back. The four primitive kinds yield unsigned values
 * rather than the signed element. The mutable index is the single cursor shared by both methods.
 */
package app.util.ext

import kotlin.collections.AbstractList

open class ArrayIterator<out T> : Iterator<T> {

    /**
     * Position of the next element; it is never left past size, because every failing next leaves
     * it where it was.
     */
    var index = 0

    /**
     * 0 byte, 1 int, 2 long, 3 short, 4 AbstractList, 5 object array; hasNext treats any code
     * above 4 as an object array.
     */
    val kind: Int

    val source: Any

    constructor(array: Array<Any?>) {
        source = array
        kind = 5
    }

    constructor(array: ByteArray) {
        source = array
        kind = 0
    }

    constructor(array: IntArray) {
        source = array
        kind = 1
    }

    constructor(array: LongArray) {
        source = array
        kind = 2
    }

    constructor(array: ShortArray) {
        source = array
        kind = 3
    }

    constructor(list: AbstractList<T>){
        source = list
        kind = 4
    }

    final override fun hasNext(): Boolean {
        return when(kind) {
            // Each branch compares the cursor against the size of the container that the matching
            // constructor stored.
            0 -> index < (source as ByteArray).size
            1 -> index < (source as IntArray).size
            2 -> index < (source as LongArray).size
            3 -> index < (source as ShortArray).size
            4 -> index < (source as AbstractList<T>).size
            else -> index < (source as Array<T>).size
        }
    }

    final override fun next(): T {
        when (kind) {
            0 -> {
                if (index >= (source as ByteArray).size) {
                    throw NoSuchElementException(index.toString())
                }
                // The signed byte is reinterpreted as unsigned, so -1 is returned as UByte 255.
                return source[index++].toUByte() as T
            }
            1 -> {
                if (index >= (source as IntArray).size) {
                    throw NoSuchElementException(index.toString())
                }
                // Same reinterpretation for ints: -1 comes back as UInt 4294967295.
                return source[index++].toUInt() as T
            }
            2 -> {
                if (index >= (source as LongArray).size) {
                    throw NoSuchElementException(index.toString())
                }
                return source[index++].toULong() as T
            }
            3 -> {
                if (index >= (source as ShortArray).size) {
                    throw NoSuchElementException(index.toString())
                }
                return source[index++].toUShort() as T
            }
            4 -> {
                // Unlike the primitive branches, the bound check reuses hasNext, and the exception
                // carries no message.
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                return (source as AbstractList<T>)[index++]
            }
            else -> {
                // Out-of-range access is caught instead of checked beforehand; the post-increment
                // has already advanced index, so the catch steps it back.
                return try {
                    (source as Array<T>)[index++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    index--
                    throw NoSuchElementException(e.message)
                }
            }
        }
    }

    /**
     * The iterator is read-only; any remove call fails.
     */
    fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
