/*
 * Averages a numeric field over the filtered elements of an array property and passes the mean to
 * toResult.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class ArrayMeanFunction<T>(
    private val propertyPath: List<String>,
    private val predicates: Predicates<T>,
    private val filter: (PropertyObject<T>) -> Boolean,
    private val toResult: (Double) -> Any?,
    private val valuePath: List<String>
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? {
        val property = (p as PropertyObject<T>).getProperty(propertyPath)

        val arrayFilter = property?.let { predicates.arrayObjectFilter(it, filter) }

        (arrayFilter as List<PropertyObject<T>>?)?.takeIf { it.isNotEmpty() }?.let {
            return toResult(
                it.fold(0.0) { acc, value ->
                    val pValue = value.getProperty(valuePath)
                    // Missing or non-numeric values count as 0 but still count toward the divisor,
                    // so values 4, missing and 8 give 12 / 3 = 4.
                    acc + (predicates.asNumber(pValue)?.toDouble() ?: 0.0)
                } / it.size
            )
        }
        // An absent property or an empty filtered list gives toResult(0.0), which avoids dividing
        // by zero.
        return toResult(0.0)
    }
}
