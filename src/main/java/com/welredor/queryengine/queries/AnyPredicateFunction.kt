/*
 * Checks that at least one predicate accepts the value found at a property path of an object.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class AnyPredicateFunction<T>(
    private val propertyPath: List<String>,
    private val predicates: List<(T) -> Boolean>
) : (PropertyObject<*>?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: PropertyObject<*>?): Boolean =
        when (val property = p?.getProperty_(propertyPath)) {
            // A null object or missing property fails, and so does an empty predicate list.
            null -> false
            else -> predicates.any { it(property as T) }
        }
}
