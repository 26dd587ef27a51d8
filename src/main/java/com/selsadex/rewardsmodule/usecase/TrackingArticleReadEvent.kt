package com.selsadex.rewardsmodule.usecase

import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleResponse

/**
 * What came of reporting an article read to the rewards server.
 */
sealed class TrackingArticleReadEvent {
    data class Tracked(val response: TrackUserReadingArticleResponse) : TrackingArticleReadEvent()
    data class Failed(val error: Throwable) : TrackingArticleReadEvent()
}
