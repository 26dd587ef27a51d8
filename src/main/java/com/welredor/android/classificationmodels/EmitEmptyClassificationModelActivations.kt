/*
 * Emits one ClassificationModelActivations with both the GAM and Xandr lists empty into the
 * receiving flow collector.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ClassificationModelActivations>.emitEmptyClassificationModelActivations() {
    emit(
        ClassificationModelActivations(
            gamActivations = emptyList(),
            xandrActivations = emptyList()
        )
    )
}
