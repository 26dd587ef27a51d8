/*
 * Holds the host read from remote config for a data center; it may be null.
 */
package com.moengage.core.internal.remoteconfig

internal data class DataCenterConfig(
    val host: String?
)
