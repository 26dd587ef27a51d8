package sg.com.selsadex.network.model.internal

/**
 * The feed sends these blocks in the same shape as the platform models, so the remote models use
 * those classes (and their generated adapters) under their own names.
 */
typealias PreviewItem = sg.com.selsadex.platformdata.models.network.PreviewItem
typealias VideoSection = sg.com.selsadex.platformdata.models.network.VideoSection
typealias VideoLinkDetail = sg.com.selsadex.platformdata.models.network.VideoLinkDetail
typealias PodcastProgramInfoData = sg.com.selsadex.platformdata.models.network.PodcastProgramInfoData
