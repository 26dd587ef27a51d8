/*
 * Keeps per-user query state by handing the computation to a QueryWorker and copying its results
 * back into a new UserState. Incoming external state is JSON keyed by query id and then by
 * checksum. Only entries whose checksum matches the configured one are kept, joined with any
 * existing CRDT state, and serialized again. calculateDelta builds JSON of the changes against a
 * previous snapshot, keyed the same way. Every worker call goes through applyOperation, which
 * turns a thrown error into an error message instead of letting it propagate.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Munger
import com.welredor.queryengine.state.Serialize
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class QueryManagerImpl<P> (
  externalQueries: Map<String, ExternalQuery<P>>,
  queryDependencies: Map<String, List<String>>,
  queryResultEventType: PropertyType<P>,
  private val checksums: Map<String, String>
) : QueryManager<P> {

  private val munger = Munger()
  private val queryWorker = QueryWorker(externalQueries, checksums, queryDependencies, queryResultEventType, munger)

  override fun getQueryIds(): Set<String> = checksums.keys

  override fun updateExternalState(
    state: UserState,
    stateJson: String,
  ): Pair<QueryManager.Result, String> {

    // The literal JSON text "null" is taken to mean no incoming states, so it is never decoded.
    val incomingExternalStates: Map<String, Map<String, CRDTState>?> =
      if (stateJson == "null") emptyMap()
      else Json.decodeFromString<Map<String, Map<String, CRDTState>?>>(stateJson)

    val updates: Map<String, CRDTState> = incomingExternalStates.mapNotNull { external ->
      val current = checksums[external.key]
      if (current != null) {
        // States stored under any other checksum are dropped, and so is a query whose map is null;
        // with checksums {"q": "abc"} and incoming {"q": {"old": s1, "abc": s2}}, only q -> s2 is
        // kept.
        val newState = external.value?.get(current)
        if (newState != null) external.key to newState else null
      } else null
    }.toMap()

    val incomingMerged = merge(state.externalStateMap, updates)

    val mergedState = mutableListOf<String>()
    // An id that already has state is joined with it; if the join throws, the existing state is
    // kept and a message is recorded, so one bad entry does not stop the rest of the update.
    val mergerIncomingExternal = incomingMerged.map { (externalId, external) ->
      externalId to state.externalStateMap[externalId]?.let { existing ->
        try {
          munger.join(external, existing)
        } catch (t: Throwable) {
          mergedState.add("Failed to join external state. Had $existing, received $external. $t")
          existing
        }
      } ?: external
    }.toMap()

    val result = QueryManager.Result(state.copy(externalStateMap = mergerIncomingExternal), mergedState)
    // The returned JSON holds the whole merged external map, not only the entries that just
    // arrived.
    return result to Json.encodeToString<Map<String, JsonElement>>(
      mergerIncomingExternal.mapValues { Serialize.toJson(it.value) }
    )
  }

  override fun calculateDelta(queryStates: QueryStates, states: QueryStates) =
    Json.encodeToString<Map<String, Map<String, CRDTState>?>>(
      queryStates.queries
        .mapNotNull { (queryId, queryState) ->
          val identifier = checksums[queryId]
          // Queries with no configured checksum produce no entry in the delta.
          identifier?.let { id ->
            val incomingCurrentState = states.queries[queryId]
            // Only diff against the current state when it was produced by the same query version
            val delta = if (incomingCurrentState != null && incomingCurrentState.checksum == id)
              // A missing earlier state or a different checksum sends the full state instead of a
              // diff.
              munger.delta(queryState.state, incomingCurrentState.state)
            else queryState.state
            // A delta equal to CRDTState.`null` means nothing changed, so that query's key is left
            // out of the output.
            if (delta != CRDTState.`null`) queryId to mapOf(id to delta) else null
          }
        }.toMap()
    )

  /**
   * Bootstraps the query states for the given session, replaying the cached events.
   */
  override fun init(
    state: UserState,
    sessionId: String,
    eventsCache: List<Event<P>>
  ) = applyOperation(state) {
    queryWorker.bootstrap(
      internalQueries = state.internalQueryStates,
      externalQueries = state.externalStateMap,
      effects = state.effects,
      environment = PartialEnvironment(sessionId),
      events = eventsCache
    )
  }

  override fun process(
    state: UserState,
    events: List<Event<P>>
  ) = applyOperation(state) {
    queryWorker.processMany(
      internalQueries = state.internalQueryStates,
      externalQueries = state.externalStateMap,
      effects = state.effects,
      events = events
    )
  }

  override fun updateEnvironment(state: UserState, environment: PartialEnvironment) = applyOperation(state) {
    // Comparing against a default-built PartialEnvironment tells whether any new parameters were
    // supplied.
    if (environment == PartialEnvironment()) {
      // If there are no new parameters then we only need to execute external query
      queryWorker.updateExternalState(
        state.internalQueryStates,
        externalQueries = state.externalStateMap,
        effects = state.effects
      )
    } else {
      queryWorker.updateEnvironment(
        internalQueries = state.internalQueryStates,
        externalQueries = state.externalStateMap,
        effects = state.effects,
        environment = environment,
        setSegmentActivation = state::setSegmentActivation
      )
    }
  }

  companion object {
    fun applyOperation(
      state: UserState,
      function: () -> QueryWorker.Result
    ): QueryManager.Result {
      // Because Throwable is caught, a failing worker still returns a Result: internal states are
      // merged with an empty map, and the message appears in errors.
      val result = try {
        function.invoke()
      } catch (t: Throwable) {
        QueryWorker.Result.create(mapOf(), listOf("Error executing operation: $t"))
      }
      return QueryManager.Result(
        state.copy(internalQueryStates = merge(state.internalQueryStates, result.queries)),
        result.errors
      )
    }
  }
}
