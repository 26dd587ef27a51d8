/*
 * A predicate that accepts any input, including null, by always returning true.
 */
package com.welredor.queryengine.queries

internal object AlwaysTrue : (Any?) -> Boolean {
    override fun invoke(p: Any?) = true
}
