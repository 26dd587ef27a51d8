/*
 * Negates a wrapped predicate, whose result must be a non-null Boolean.
 */
package com.welredor.queryengine.queries

internal class NotFunction(private val predicate: (Any?) -> Any?) : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean = !(predicate(p) as Boolean)
}
