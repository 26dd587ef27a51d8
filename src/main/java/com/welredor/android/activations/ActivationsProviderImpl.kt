/*
 * Turns query-engine cohort states, classification-model cohorts, configured reactions and
 * classification-model ad-server activations into a map from reaction name to its activated
 * cohorts. Because of combine, the map is rebuilt from the latest value of every source whenever
 * any of them emits, and nothing is emitted until all four have emitted once.
 */
package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClmActivationsProvider
import com.welredor.android.classificationmodels.ClmCohortsProvider
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.cohorts
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal class ActivationsProviderImpl(
    private val configProvider: ConfigProvider,
    private val clmCohortsProvider: ClmCohortsProvider,
    private val clmActivationsProvider: ClmActivationsProvider,
    private val queryStatesObservable: Observable<QueryStates>
) : ActivationsProvider {

    /**
     * Segments go through toInt and back to String, so "007" becomes "7" and a non-numeric segment
     * throws NumberFormatException inside the flow.
     */
    override fun activations(): Flow<Map<String, List<String>>> = combine(
        queryStatesObservable
            .asFlow()
            .map { it.cohorts() },
        clmCohortsProvider
            .classificationModelCohorts(),
        configProvider
            .configuration
            .asFlow()
            .map { it.reactions },
        clmActivationsProvider
            .classificationModelActivations()
    ) { cohortsNativeScenarios, cohortsClassificationModels, reactions, classificationModelAdServerActivations ->
        reactions.mapValues { (reactionName, reaction) ->
            val cohorts = cohortsNativeScenarios + cohortsClassificationModels
            // Only "dfp" and "appnexus_adserver" also accept ad-server activations (gam and xandr
            // respectively). Every other reaction matches its own segments alone.
            when (reactionName) {
                "dfp" -> {
                    val integrationCohortKeys = reaction.segments.map { it.toInt() }.map { it.toString() }
                    val integrationCohorts = integrationCohortKeys + classificationModelAdServerActivations.gamActivations
                    // intersect drops duplicates and keeps the order of integrationCohorts. For
                    // example, segments ["12"], gam ["a"] and cohorts ["a","9"] give ["a"].
                    integrationCohorts.intersect(cohorts.toSet()).toList()
                }
                "appnexus_adserver" -> {
                    val integrationCohortKeys = reaction.segments.map { it.toInt() }.map { it.toString() }
                    val integrationCohorts = integrationCohortKeys + classificationModelAdServerActivations.xandrActivations
                    integrationCohorts.intersect(cohorts.toSet()).toList()
                }
                else -> {
                    reaction.segments
                        .map { it.toInt() }
                        .map { it.toString() }
                        .intersect(cohorts.toSet())
                        .toList()
                }
            }
        }
    }
}
