/*
 * Folds a numeric field over the filtered elements of an array property, using a reducer and an
 * initial value, and then maps the total through toResult.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class ArrayFoldFunction<T>(
    private val propertyPath: List<String>,
    private val predicates: Predicates<T>,
    private val filter: (PropertyObject<T>) -> Boolean,
    private val initial: Double,
    private val toResult: (Double) -> Any?,
    private val reducer: (Double, Double) -> Double,
    private val valuePath: List<String>
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? {

        val property = (p as PropertyObject<T>).getProperty(propertyPath)

        val arrayFilter = property?.let { predicates.arrayObjectFilter(it, filter) }

        arrayFilter?.let {
            return toResult(it.fold(initial) { acc, value ->
                reducer(acc, value.getProperty(valuePath)?.let {
                    // Missing or non-numeric values contribute the initial value, so a product
                    // that starts at 1 is unchanged by them.
                    predicates.asNumber(it)
                } ?: initial)
            }) ?: toResult(initial)
        }
        // A missing property or no filtered array gives toResult(initial).
        return toResult(initial)
    }
}
