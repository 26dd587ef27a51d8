/*
 * Reads a property directly from a property object, converts it to a string and searches it with
 * the Aho-Corasick machine named by fsm.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PropertyAhoCorasickSearchObjectFunction<T>(
    private val fsm: FSMIdentifier,
    private val predicates: Predicates<T>,
    private val propertyPath: List<String>
) : (Any?) -> Boolean {
    /**
     * Null input, a missing property or a null string conversion yields false.
     */
    override fun invoke(p: Any?): Boolean =
        (p as PropertyObject<T?>?)?.getProperty_(propertyPath)
            ?.let { predicates.asString(it) }
            ?.let { predicates.ahoCorasickSearch(fsm, it) }
            ?: false
}
