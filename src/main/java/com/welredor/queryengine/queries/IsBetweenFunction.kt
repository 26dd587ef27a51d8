/*
 * Checks that a comparable input lies within the inclusive range from a to b, so 5 passes for the
 * range 5 to 10.
 */
package com.welredor.queryengine.queries

internal class IsBetweenFunction(
    private val a: Comparable<Any?>,
    private val b: Comparable<Any?>
) : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val c = p as Comparable<Any?>
        return (c >= a) && (c <= b)
    }
}
