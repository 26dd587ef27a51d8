/*
 * Resolves a property through the predicates helper, converts it to a number and compares it with
 * the stored number using the block.
 */
package com.welredor.queryengine.queries

internal class EvaluatePropertyNumberPredicateFunction<T>(
    private val predicates: Predicates<T>,
    private val number: Number,
    private val propertyPath: List<String>,
    private val block: (Double, Double) -> Boolean
) : (Any?) -> Boolean {
    override fun invoke(p: Any?) =
        predicates.resolveProperty(p, propertyPath)?.let {
            // Unresolved or non-numeric values yield false.
            predicates.asNumber(it)
            ?.toDouble()
            ?.let { resolvedNumber ->
                block(resolvedNumber, number.toDouble())
            }
        } ?: false
}
