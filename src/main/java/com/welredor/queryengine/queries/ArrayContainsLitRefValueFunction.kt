/*
 * Tests whether an element, converted to a string by the predicates helper, equals the stored
 * value exactly.
 */
package com.welredor.queryengine.queries

internal class ArrayContainsLitRefValueFunction<T>(
    private val predicates: Predicates<T>,
    private val value: String
) : (Any?) -> Boolean {
    override fun invoke(p: Any?) =
        predicates.asString(p) == value
}
