/*
 * Pairs a CampaignResponse with a Long time value kept beside it.
 */
package com.selsadex.rewardsmodule.model

import sg.com.selsadex.network.model.rewards.CampaignResponse

data class CampaignResponseLocal(
    val time: Long,
    val data: CampaignResponse
)
