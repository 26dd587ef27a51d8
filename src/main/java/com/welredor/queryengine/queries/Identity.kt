/*
 * Returns its input unchanged, null included, as a pass-through mapping.
 */
package com.welredor.queryengine.queries

internal object Identity : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = p
}
