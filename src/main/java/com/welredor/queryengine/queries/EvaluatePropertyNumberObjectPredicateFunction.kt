/*
 * Reads a property from a property object, converts it to a number and applies the block with the
 * property value first and the stored number second.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class EvaluatePropertyNumberObjectPredicateFunction<T>(
    private val predicates: Predicates<T>,
    private val number: Number,
    private val propertyPath: List<String>,
    private val block: (Double, Double) -> Boolean
) : (Any?) -> Boolean {
    /**
     * Null input, a missing property or a non-numeric value all yield false.
     */
    override fun invoke(p: Any?): Boolean =

        (p as PropertyObject<T?>?)?.getProperty_(propertyPath)?.let { property ->
            predicates.asNumber(property)
                ?.toDouble()
                ?.let { propertyNum ->
                    block(propertyNum, number.toDouble())
                }
        } ?: false
}
