/*
 * Emits one empty list of cohorts into the receiving flow collector.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<String>>.emitEmptyClassificationModelCohorts() {
    emit(emptyList())
}
