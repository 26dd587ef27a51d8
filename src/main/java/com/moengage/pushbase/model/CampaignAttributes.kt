/*
 * Immutable value that pairs a campaign's sent time with a free-form attribute map.
 */
package com.moengage.pushbase.model

data class CampaignAttributes(val sentTime: Long, val attributes: Map<String, Any>)
