package com.selsadex.rewardsmodule.usecase

import io.reactivex.Single

interface TrackingArticleReadUseCase {
    /** Reports the article as read and tells how the reader's streak stands. */
    fun trackArticleRead(): Single<TrackingArticleReadEvent>
}
