/*
 * Delegates to boolLoopRun, passing its boolean functions, the short-circuit flag and the input.
 */
package com.welredor.queryengine.queries

internal class BoolLoopFunction<T>(
    private val functions: List<(T) -> Boolean>,
    private val shortCircuit: Boolean
) : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean =
        boolLoopRun(functions, shortCircuit, p)
}
