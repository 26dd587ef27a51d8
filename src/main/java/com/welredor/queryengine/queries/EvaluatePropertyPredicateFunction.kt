/*
 * Resolves a property through the predicates helper and applies the block to it, cast unchecked to
 * T; an unresolved property yields false.
 */
package com.welredor.queryengine.queries

internal class EvaluatePropertyPredicateFunction<T>(
    private val predicates: Predicates<T>,
    private val propertyPath: List<String>,
    private val block: (T) -> Boolean
) : (Any?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Boolean =
        predicates.resolveProperty(p, propertyPath)?.let { block(it as T) } ?: false
}
