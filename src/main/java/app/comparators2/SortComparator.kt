/*
 * Orders values by one of three rules chosen by kind: ascending priority with class-name ties,
 * byte-wise key order in a FlexBuffersBuilder buffer, or a two-argument function's numeric result.
 */
package app.comparators2

import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder
import androidx.emoji2.text.flatbuffer.d_2
import io.grpc.ServiceProviders
import java.util.Comparator

class SortComparator<T>(val kind: Int, val source: Any): Comparator<T> {

    override fun compare(p0: T, p1: T): Int {
        when (kind) {
            0 -> {
                val priorityAccessor = source as ServiceProviders.PriorityAccessor<T>
                val priorityDiff: Int = priorityAccessor.getPriority(p0) - priorityAccessor.getPriority(p1)
                // Equal priorities, such as 5 and 5, fall back to class-name order, so ties sort
                // the same way each time.
                return if (priorityDiff == 0) (p0!!.javaClass.getName()).compareTo((p1!!.javaClass.getName())) else priorityDiff
            }
            1 -> {
                // compares the zero-terminated keys stored in the builder's buffer
                var i = (p0 as d_2).e
                var j = (p1 as d_2).e
                while (true) {
                    val b1 = (source as FlexBuffersBuilder).a[i]
                    val b2 = (source as FlexBuffersBuilder).a[j]
                    // Bytes are signed. The loop ends at p0's zero byte or at the first differing
                    // byte; for example, 'b' against 'c' gives -1.
                    if (b1.toInt() == 0 || b1 != b2) return b1 - b2
                    i++
                    j++
                }
            }
            else -> {
                val invokeFunction2: Function2<T, T, Any> = source as Function2<T, T, Any>
                // A result that is not a Number throws ClassCastException.
                return (invokeFunction2.invoke(p0, p1) as Number).toInt()
            }
        }
    }
}
