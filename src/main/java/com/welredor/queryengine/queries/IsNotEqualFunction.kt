/*
 * Reports whether an input differs from a JSON primitive, converting the input through the
 * predicates helper to the primitive's kind before comparing.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

internal class IsNotEqualFunction<T>(
    private val n: QJson.QJsonPrimitive,
    private val predicates: Predicates<T>
) : (Any?) -> Boolean {
    /**
     * A QNull primitive accepts any non-null input.
     */
    override fun invoke(p: Any?): Boolean = when (n) {
        is QJson.QJsonPrimitive.QString -> predicates.asString(p) != n.value
        is QJson.QJsonPrimitive.QDouble -> predicates.asNumber(p) != n.value
        is QJson.QJsonPrimitive.QLong -> predicates.asNumber(p) != n.value
        is QJson.QJsonPrimitive.QBoolean -> predicates.asBoolean(p) != n.value
        is QJson.QJsonPrimitive.QNull -> p != null
    }
}
