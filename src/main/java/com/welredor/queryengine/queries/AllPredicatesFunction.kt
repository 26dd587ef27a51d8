/*
 * Checks that every predicate accepts the value found at a property path of an object.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class AllPredicatesFunction<T>(
    private val propertyPath: List<String>,
    private val predicates: List<(T) -> Boolean>
) : (PropertyObject<*>?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: PropertyObject<*>?): Boolean =
        when (val property = p?.getProperty_(propertyPath)) {
            // A null object or missing property fails, while an empty predicate list passes any
            // present property.
            null -> false
            else -> predicates.all { it(property as T) }
        }
}
