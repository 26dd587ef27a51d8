/*
 * Returns the larger of two numbers as a Double, and both arguments must be Number.
 */
package com.welredor.queryengine.queries

import kotlin.math.max

internal object MaxReducer : (Any?, Any?) -> Double {
    override fun invoke(a: Any?, b: Any?): Double =
        max((a as Number).toDouble(), (b as Number).toDouble())
}
