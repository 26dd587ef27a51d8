/*
 * Holds two lists of activation segments, one for GAM and one for Xandr.
 */
package com.welredor.android.classificationmodels

internal data class ClassificationModelActivations(
    val gamActivations: List<String>,
    val xandrActivations: List<String>
)
