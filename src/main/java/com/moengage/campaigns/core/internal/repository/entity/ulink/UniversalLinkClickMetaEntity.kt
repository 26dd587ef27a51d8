/*
 * Holds one stored universal link click; id defaults to -1 when omitted.
 */
package com.moengage.campaigns.core.internal.repository.entity.ulink

data class UniversalLinkClickMetaEntity(
    val id: Int = -1,
    val campaignInfo: String,
    val clickTimestamp: Long,
    val debugMeta: String,
    val meta: String
)
