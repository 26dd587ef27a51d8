/*
 * Resolves a property, converts it to a string and runs the Aho-Corasick search named by fsm on
 * it; any step that gives null yields false.
 */
package com.welredor.queryengine.queries

internal class PropertyAhoCorasickSearchFunction<T>(
    private val fsm: FSMIdentifier,
    private val predicates: Predicates<T>,
    private val propertyPath: List<String>
) : (Any?) -> Boolean {
    override operator fun invoke(p: Any?): Boolean =

        predicates.resolveProperty(p, propertyPath)
            ?.let { predicates.asString(it) }
            ?.let { predicates.ahoCorasickSearch(fsm, it) }
            ?: false
}
