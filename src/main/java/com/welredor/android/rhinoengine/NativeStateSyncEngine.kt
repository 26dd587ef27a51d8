/*
 * Runs a QueryManager behind the StateSyncEngine interface. create parses a project definition and
 * builds the manager, start or updateUser seeds a UserState and runs init followed by a first
 * environment update, and later calls pass events, session, segment and external-state changes
 * through it. Each manager call replaces the held UserState with the one in its result and pushes
 * the result's query states into a BehaviorSubject, which is exposed paired with the active user
 * id. The user id is cleared before a restart and published only after init and the first
 * environment update, so observers never see an unfinished restart. Overridden methods except
 * engineScheduler, queryStatesObservable and querySegmentsObservable are synchronized on the
 * instance, and most need create to have run first.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.cohorts
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.queryengine.PJson
import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Suppress("ThrowingCheckedExceptionFromFunction")
internal class NativeStateSyncEngine(
    moshi: Moshi,
    private val engineScheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineTracker: EngineTracker? = null,
) : StateSyncEngine {

    /**
     * Null until create and again after close; the operations that need it throw
     * IllegalStateException while it is null.
     */
    private var queryManager: QueryManager<Any>? = null

    /**
     * Set only by updateInternalState and read only by start, which builds the UserState from it,
     * so start throws unless this was set first.
     */
    private var internalState: QueryStates? = null

    /**
     * The current user state; doOperation requires it non-null, and handleQueryResult replaces it
     * after every manager call.
     */
    private var userState: UserState? = null

    /**
     * The last environment inputs applied, which updateData compares against to skip repeated
     * identical updates.
     */
    private var lastLookalike: LookalikeData? = null
    private var lastTpd: Map<String, List<String>>? = null
    private var lastSegments: Set<String>? = null

    /**
     * Serializes events only for tracker payloads; events are handed to the manager as objects.
     */
    private val eventListAdapter = moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java))

    /**
     * Writes the query id to checksum to state map that mergeMigratedStates returns as a JSON
     * string.
     */
    private val mappedQueriesAdapter: JsonAdapter<Map<String, Map<String, Any>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    private val environmentAdapter = moshi.adapter(Environment::class.java)

    override fun engineScheduler(): Scheduler = engineScheduler

    /**
     * none means no active user; isUserId and queryStatesObservable both treat it as no user.
     */
    private val userIdSubject: BehaviorSubject<Option<String>> = BehaviorSubject.createDefault(none())

    internal val queryStateSubject = BehaviorSubject.createDefault(QueryStates.create(emptyMap()))

    /**
     * switchMap drops the inner stream whenever the id changes; with none nothing is emitted, and
     * with Some each query state is paired with that id and equal consecutive pairs are dropped.
     */
    override val queryStatesObservable: Observable<Pair<String, QueryStates>> = userIdSubject.switchMap { maybeUserId ->
        when (maybeUserId) {
            None -> Observable.empty()
            is Some -> queryStateSubject.map {
                Pair(maybeUserId.value, it)
            }.distinctUntilChanged()
        }
    }

    /**
     * Tells the query engine how to read raw values: Maps act as objects, Lists as arrays, and any
     * other shape yields null.
     */
    private val propertyType = object : PropertyType<Any> {
        // For p = {"a": {"b": 3}}, the path ["a","b"] gives 3, ["a","c"] gives null, and an empty
        // path returns p itself.
        override fun getProperty(p: Any, path: List<String>): Any? {
            return if (p is Map<*, *>) {
                // Walk the nested maps along the path; a non-map step yields null
                path.fold(p as Any?) { current, key -> (current as? Map<*, *>)?.get(key) }
            } else {
                null
            }
        }

        // Only maps can be wrapped; any other value gives null instead of an object.
        override fun asPropertyObject(p: Any): PropertyObject<Any>? {
            return (p as? Map<*, *>)?.let { map ->
                object : PropertyObject<Any> {
                    override fun getProperty(path: List<String>): Any? =
                        path.fold(map as Any?) { current, key -> (current as? Map<*, *>)?.get(key) }

                    override fun getProperty_(path: List<String>): Any? = TODO("Should not be implemented")
                }
            }
        }

        // Booleans count as 1.0 and 0.0; strings are not parsed, so "3" gives null.
        override fun asNumber(p: Any): Double? {
            return when (p) {
                is Number -> p.toDouble()
                is Boolean -> if (p) 1.0 else 0.0
                else -> null
            }
        }

        // Any non-zero number is true, for example 0.5 gives true and 0 gives false.
        override fun asBoolean(p: Any): Boolean? {
            return when (p) {
                is Boolean -> p
                is Number -> p.toDouble() != 0.0
                else -> null
            }
        }

        override fun asString(p: Any): String? {
            return if (p is String) p else null
        }

        // Numbers are truncated to Long as they are; strings go through DateAdapter, and one it
        // cannot parse gives null.
        override fun asTime(p: Any): Long? {
            when (p) {
                is Number -> return p.toLong()
                is String -> {
                    return DateAdapter.fromDateString(p)?.time
                }
            }
            return null
        }

        override fun arrayLength(p: Any): Int? = (p as? List<*>)?.size

        // An out-of-range index gives null instead of throwing, for example index 5 on a
        // three-element list.
        override fun arrayIndex(p: Any, index: Int): Any? = (p as? List<*>)?.getOrNull(index)
    }

    /**
     * Replayed by init and by mergeMigratedStates; set through setEventsCache and emptied by
     * updateUser.
     */
    private var eventsCache: List<Event> = emptyList()
    /**
     * Decoded from the migrated ids returned by updateExternalState; seeds the fresh UserState in
     * mergeMigratedStates and updateUser.
     */
    private var externalStateMap: Map<String, CRDTState> = emptyMap()

    /**
     * For example {"x": ["a", "b", "a"]} becomes {"x": {"a": true, "b": true}}; duplicate segments
     * collapse into one key.
     */
    private fun Map<String, List<String>>.toJsonMap(): Map<String, Map<String, Boolean>> {
        val segments = mutableMapOf<String, Map<String, Boolean>>()
        forEach { (integration, segmentList) ->
            segments[integration] = segmentList.map { segment -> segment to true }.toMap()
        }
        return segments
    }

    /**
     * Each model id maps to {"1p": weights}; if two models share an id, toMap keeps the later one.
     */
    private fun LookalikeData.asJsonMap(): Map<String, Map<String, Map<String, Double>>> {
        return models.map { model -> model.id to mapOf("1p" to model.weights) }.toMap()
    }

    /**
     * Throws before running the block when either the manager or the user state is missing, so
     * nothing is logged or emitted in that case.
     */
    private fun doOperation(
        operation: String,
        block: (QueryManager<Any>, UserState) -> QueryManager.Result,
    ) {
        val manager = queryManager ?: throw IllegalStateException("Query manager is null")
        val userState = userState ?: throw IllegalStateException("User state is null")
        val result = block(manager, userState)
        logger.d { "JAVASCRIPT: $operation" }
        logger.d { "JAVASCRIPT: result $result" }
        handleQueryResult(operation, result)
    }

    private fun handleQueryResult(operation: String, result: QueryManager.Result) {
        // The new user state is kept even when the result carries errors, so the next call builds
        // on it.
        this.userState = result.userState

        result.errors.forEach { logger.e { "Error in $operation: $it" } }

        // Errors are logged one by one but reported once, joined by newlines.
        @Suppress("SpreadOperator")
        if (result.errors.isNotEmpty()) errorReporter.report(result.errors.joinToString("\n"))

        this.queryStateSubject.onNext(result.userState.internalStateMap)

        // The payload is the whole serialized query state map, not a diff against the previous
        // one.
        engineTracker?.trackCall("state_change", mapOf("delta" to result.userState.internalStateMap.serialize()))
    }

    /**
     * False whenever no user is active, which makes updateData and updateSession do nothing before
     * start or during a restart.
     */
    private fun isUserId(userId: String) = userIdSubject.value?.getOrNull() == userId

    private fun mapDataToEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>,
    ): PartialEnvironment = PartialEnvironment(
        segments = mapToSegmentsMap(thirdParty, segments),
        lookalikes = lookalike.asJsonMap()
    )

    /**
     * Holds the same content as mapDataToEnvironment, but as an Environment that
     * environmentAdapter can write for the tracker.
     */
    private fun mapDataToEnvironmentForLogging(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>,
    ): Environment = Environment(
        segments = mapToSegmentsMap(thirdParty, segments),
        lookalikes = lookalike.asJsonMap()
    )

    private fun mapToSegmentsMap(
        thirdParty: Map<String, List<String>>,
        segments: Set<String>
    ): MutableMap<String, Map<String, Boolean>> = thirdParty.toJsonMap().toMutableMap().apply {
        // First-party segments go under "1p" and replace any third-party integration of that name;
        // thirdParty {"x": ["a"]} with segments {"s"} gives {"x": {"a": true}, "1p": {"s": true}}.
        this["1p"] = segments.toList().map { it to true }.toMap()
    }

    private fun startEngine(
        manager: QueryManager<Any>,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    ) {
        // Clearing the id first switches queryStatesObservable to an empty stream, so the states
        // emitted during init are never paired with the old or new user.
        userIdSubject.onNext(none())
        queryStateSubject.onNext(QueryStates.create(emptyMap()))

        doOperation("init") { e, state ->
            engineTracker?.trackCall(
                "init",
                mapOf(
                    "internal_state" to state.internalStateMap.serialize(),
                    "environment" to """{ "sessionId" : "$sessionId" }""",
                    "event_history" to eventListAdapter.toJson(eventsCache)
                )
            )
            manager.init(
                userState = state,
                sessionId = sessionId,
                events = eventsCache
            )
        }

        lastTpd = thirdParty
        lastLookalike = lookalike
        // The raw segments are recorded and applied, as updateData compares and applies raw
        // segments too.
        lastSegments = segments

        doOperation("updateEnvironment (init)") { e, state ->
            engineTracker?.trackCall(
                "updateEnvironment",
                mapOf("environment" to environmentAdapter.toJson(mapDataToEnvironmentForLogging(thirdParty, lookalike, segments)))
            )
            e.updateEnvironment(
                userState = state,
                environment = mapDataToEnvironment(
                    thirdParty,
                    lookalike,
                    segments
                )
            )
        }

        // Publishing the id subscribes to queryStateSubject again, which replays its latest value,
        // so observers first see the state after the environment update.
        userIdSubject.onNext(userId.some())
    }

    /**
     * Round-trips through JSON text: Moshi writes the value, kotlinx.serialization reads it back
     * as a CRDTState.
     */
    private fun Any.toCRDTState(): CRDTState = PJson.json.decodeFromString(anyAdapter.toJson(this))

    /**
     * Throws IllegalStateException when the engine has no manager; an OutOfMemoryError during the
     * delta is rethrown wrapped in WelredorOutOfMemoryException.
     */
    @Synchronized
    override fun calculateDelta(
        queryState: QueryStates,
        lastSentState: QueryStates,
    ): String {
        logger.d { "JAVASCRIPT: calculateDelta($queryState, $lastSentState)" }
        try {
            return queryManager?.calculateDelta(queryState, lastSentState).also { _ ->
                    engineTracker?.trackCall(
                        "calculateDelta",
                        mapOf("stateMap" to queryState.serialize(), "lastSent" to lastSentState.serialize())
                    )
            } ?: throw IllegalStateException("Engine not initialised.")
        } catch (error: java.lang.OutOfMemoryError) {
            throw WelredorOutOfMemoryException(error)
        }
    }

    @Synchronized
    override fun close() {
        // Only the manager is dropped; user state, caches and subjects keep their values until
        // create and start run again.
        queryManager = null
        return
    }

    @Synchronized
    override fun create(
        script: String,
    ) {
        // If the script is not a valid ProjectDefinition, decodeFromString throws before the
        // assignment, so the previous manager stays in place.
        queryManager = Json.decodeFromString<ProjectDefinition>(script).run { QueryManager.create(this, propertyType) }
        engineTracker?.trackCall("script", mapOf("js" to script))
        return
    }

    @Synchronized
    override fun mergeMigratedStates(): Pair<QueryStates, String> {
        val state = queryManager ?: throw IllegalStateException("Engine not initialized")
        // Replays the cached events over a fresh user state built from empty query states and the
        // stored external state map, ignoring the held user state.
        val result = state.process(
            UserState.create(
                QueryStates.create(emptyMap()),
                externalStateMap,
                QueryEffect.createDefault { }
            ),
            eventsCache
        )

        // Each query keeps its entry but its state is reset to CRDTState(ExtendedAlgebra.Null);
        // the real states go to the JSON string instead.
        val mappedUserStates = result.userState.internalStateMap.queries
            .map { it.key to it.value.copy(state = CRDTState(ExtendedAlgebra.Null)) }
            .toMap()

        // A query "q" with checksum "c1" and state S becomes "q" to {"c1": S} in the returned
        // JSON.
        val migratedListIds = result.userState.internalStateMap.queries
            .map { Pair(it.key, mapOf(it.value.checksum to it.value.state)) }
            .toMap()

        // This also replaces the held user state and emits the merged states to observers.
        handleQueryResult("process", result)

        return QueryStates.create(mappedUserStates) to mappedQueriesAdapter.toJson(migratedListIds)
    }

    @Synchronized
    override fun migrateDirect(legacyState: QueryStates) = Unit

    @Synchronized
    override fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    ) = Unit

    /**
     * Runs the events against the current user state; they are not added to eventsCache, so a
     * later init does not replay them.
     */
    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "JAVASCRIPT: processEvents(${events.size})" }

        doOperation("processEvents") { e, state ->
            engineTracker?.trackCall("process", mapOf("events" to eventListAdapter.toJson(events)))
            e.process(
                userState = state,
                events = events
            )
        }
    }

    override fun querySegmentsObservable(): Observable<Pair<String, List<String>>> {
        // Consecutive emissions can carry equal cohort lists, since only the pairs upstream are
        // deduplicated.
        return queryStatesObservable.map { (userId, state) -> userId to state.cohorts() }
    }

    @Synchronized
    override fun setEventsCache(cachedEvents: List<Event>) {
        // Only affects later init and mergeMigratedStates calls; it does not reprocess anything
        // now.
        eventsCache = cachedEvents
    }

    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String,
    ) {
        logger.d { "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId)" }
        // The external state JSON is decoded before the null checks, so malformed input throws
        // first; the decoded map is not stored in externalStateMap.
        val stateMap = Json.decodeFromString<Map<String, CRDTState>>(externalStateMap)
        val manager = queryManager ?: throw IllegalStateException("Engine not initialized")
        val state = internalState ?: throw IllegalStateException("Internal state is null")
        this.userState = UserState.create(
            state,
            stateMap,
            QueryEffect.createDefault { }
        )
        startEngine(
            manager,
            userId,
            sessionId,
            thirdParty,
            segments,
            lookalike
        )

        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>,
    ) {
        // Input is compared with == against the last values; an identical call, or one for a user
        // that is not active, changes nothing.
        if (!isUserId(userId) ||
            (thirdParty == lastTpd && lookalike == lastLookalike && segments ==
                lastSegments)
        ) return

        // The inputs are recorded before the update is applied, so a later call with the same
        // values is skipped even if this one fails.
        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = segments

        logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments)" }
        doOperation("updateData") { e, state ->
            engineTracker?.trackCall(
                "updateEnvironment",
                mapOf("environment" to environmentAdapter.toJson(mapDataToEnvironmentForLogging(thirdParty, lookalike, segments)))
            )
            e.updateEnvironment(
                userState = state,
                environment = mapDataToEnvironment(
                    thirdParty,
                    lookalike,
                    segments
                )
            )
        }
    }

    /**
     * Update the external state
     */
    @Synchronized
    override fun updateExternalState(
        externalState: String,
        evaluate: Boolean,
        userId: String,
        deviceId: String,
    ): String {
        logger.d { "JAVASCRIPT: updateExternalState($externalState)" }
        val manager = queryManager ?: throw IllegalStateException("Engine not initialised.")
        val userState = userState

        if (userState != null) {
            // The result is handled before the optional evaluation, so that evaluation runs on the
            // user state that already holds the new external state.
            val (result, migratedQueryIds) = manager.updateExternalState(userState, externalState)

            engineTracker?.trackCall("updateExternalState", mapOf("externalState" to externalState))

            handleQueryResult("updateExternalState", result)

            if (evaluate) {
                // Re-evaluates using an empty partial environment, tracked as "{}".
                doOperation("updateEnvironment (externalState)") { e, state ->
                    engineTracker?.trackCall("updateEnvironment", mapOf("environment" to "{}"))
                    e.updateEnvironment(state, PartialEnvironment())
                }
            }

            // Override the existing external state in memory
            externalStateMap = Json.decodeFromString(migratedQueryIds)

            // Returns the migrated ids when present; otherwise control falls through to the report
            // and "{}".
            if (migratedQueryIds != null) {
                return migratedQueryIds
            }
        }
        // Also reached when no user state exists yet, in which case the external state is not
        // applied at all.
        errorReporter.report("QueryManager is null when attempting to updateExternalState", IllegalStateException("QueryManager is not initialised"))
        return "{}"
    }

    @Synchronized
    override fun updateInternalState(internal: QueryStates) {
        // Stored only; it takes effect on the next start.
        this.internalState = internal
    }

    @Synchronized
    override fun updateSession(
        userId: String,
        sessionId: String,
    ) {
        // Ignored unless the id is the active user; only the session id is sent in the
        // environment.
        if (!isUserId(userId)) return
        logger.d { "JAVASCRIPT: updateSession" }

        doOperation("updateSession") { e, state ->
            engineTracker?.trackCall("updateEnvironment", mapOf("environment" to environmentAdapter.toJson(Environment(sessionId = sessionId))))
            e.updateEnvironment(
                userState = state,
                environment = PartialEnvironment(
                    sessionId = sessionId
                )
            )
        }
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    ) {
        logger.d { "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)" }
        val manager = queryManager ?: throw IllegalStateException("Engine not initialized")
        // Emptying the cache means the following init replays no events for the new user.
        setEventsCache(emptyList())
        updateInternalState(QueryStates.create(emptyMap()))
        userIdSubject.onNext(none())
        // This needs an existing user state; otherwise it only reports and returns "{}".
        // startEngine then runs on a user state rebuilt from the empty internal state and the
        // stored external state map.
        updateExternalState(externalQueryState, evaluate = false)
        this.userState = UserState.create(
            QueryStates.create(emptyMap()),
            externalStateMap,
            QueryEffect.createDefault { }
        )
        // Re-runs the same init and environment sequence as start, publishing the new user id only
        // at the end.
        startEngine(
            manager,
            userId,
            sessionId,
            thirdParty,
            segments,
            lookalike
        )

        logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
    }
}
