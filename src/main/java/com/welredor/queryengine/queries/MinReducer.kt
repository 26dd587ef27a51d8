/*
 * Returns the smaller of two numbers as a Double, and both arguments must be Number.
 */
package com.welredor.queryengine.queries

import kotlin.math.min

internal object MinReducer : (Any?, Any?) -> Double {
    override fun invoke(a: Any?, b: Any?): Double =
        min((a as Number).toDouble(), (b as Number).toDouble())
}
