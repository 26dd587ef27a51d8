/*
 * Sealed serializable base for network responses, each exposing headers as name-to-values lists.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

@Serializable
internal sealed class NetworkResponse {
    abstract val responseHeaders: Map<String, List<String>>
}
