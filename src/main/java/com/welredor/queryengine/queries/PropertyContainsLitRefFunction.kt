/*
 * Tests whether the input, converted to a string by the predicates helper, equals the literal
 * exactly.
 */
package com.welredor.queryengine.queries

internal class PropertyContainsLitRefFunction<T>(
        private val predicates: Predicates<T>,
        private val literal: String
) : (Any?) -> Boolean {
    override fun invoke(p: Any?) = predicates.asString(p) == literal
}
