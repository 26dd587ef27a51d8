/*
 * Multiplies two Number arguments after converting each to Double.
 */
package com.welredor.queryengine.queries

internal object ProductReducer : (Any?, Any?) -> Double {
    override fun invoke(a: Any?, b: Any?): Double =
        (a as Number).toDouble() * (b as Number).toDouble()
}
