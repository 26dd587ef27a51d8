/*
 * Wraps a map from query id to QueryState and derives views from it: the ids whose segment result
 * is true, the activations of each query that has any, and a JSON encoding of the whole map.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class QueryStatesImpl(override val queries: Map<String, QueryState>) : QueryStates() {

  override fun segments() = queries.asSequence()
    .filter { it.value.segmentResult() }
    .map { it.key }
    .toSet()

  override fun tpdActivations(): Map<String, Map<String, Set<String>>> = queries.asSequence()
    .filter { it.value.activations.isNotEmpty() }
    .associate { (k, v) -> k to v.activations }

  override fun serialize(): String = Json.encodeToString<Map<String, QueryState>>(queries)
}
