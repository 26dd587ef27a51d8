/*
 * Accepts only a Boolean false, so null and true both give false.
 */
package com.welredor.queryengine.queries

internal object IsFalse : (Any?) -> Boolean {
    override fun invoke(p: Any?) = p as Boolean? == false
}
