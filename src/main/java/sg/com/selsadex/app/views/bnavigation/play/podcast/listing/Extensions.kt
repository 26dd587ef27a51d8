/*
 * Converts podcast items between the podcast module's model and the card model used for listing,
 * and builds card models from network episode data. The two PodcastData mappings mirror each other
 * field by field and differ only in the type field, which goes through toValue one way and
 * PodcastType.toType the other. The episode mapping renames network fields and turns a published
 * timestamp counted in seconds into formatted text.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listing

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.format
import sg.com.selsadex.platformdata.models.cards.PodcastData as PodcastDataCard
import sg.com.selsadex.platformdata.models.network.PodcastEpisodeData
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Copies every field one to one, except the type enum, which is converted with toValue to the
 * card's representation.
 */
fun PodcastData.toPodcastDataCardModel(): PodcastDataCard {
    val podcastData = this
    return PodcastDataCard(
        podcastId = podcastData.podcastId,
        header = podcastData.header,
        title = podcastData.title,
        description = podcastData.description,
        posterImage = podcastData.posterImage,
        url = podcastData.url,
        shareUrl = podcastData.shareUrl,
        durationSeconds = podcastData.durationSeconds,
        episode = podcastData.episode,
        publicationTime = podcastData.publicationTime,
        isQueued = podcastData.isQueued,
        isDownloaded = podcastData.isDownloaded,
        isRecentPlay = podcastData.isRecentPlay,
        podcastType = podcastData.podcastType.toValue(),
        filePath = podcastData.filePath,
        isFirst = podcastData.isFirst,
        isLast = podcastData.isLast,
        position = podcastData.position,
        programName = podcastData.programName
    )
}

/**
 * Inverse of toPodcastDataCardModel, so a field added to either model must be added to both
 * functions to keep the round trip complete.
 */
fun PodcastDataCard.toPodcastDataModuleModel(): PodcastData {
    val podcastData = this
    return PodcastData(
        podcastId = podcastData.podcastId,
        header = podcastData.header,
        title = podcastData.title,
        description = podcastData.description,
        posterImage = podcastData.posterImage,
        url = podcastData.url,
        shareUrl = podcastData.shareUrl,
        durationSeconds = podcastData.durationSeconds,
        episode = podcastData.episode,
        publicationTime = podcastData.publicationTime,
        isQueued = podcastData.isQueued,
        isDownloaded = podcastData.isDownloaded,
        isRecentPlay = podcastData.isRecentPlay,
        podcastType = PodcastType.toType(podcastData.podcastType),
        filePath = podcastData.filePath,
        isFirst = podcastData.isFirst,
        isLast = podcastData.isLast,
        position = podcastData.position,
        programName = podcastData.programName
    )
}

/**
 * Card parameters not named here, such as the queued, downloaded and position fields, take the
 * card's default values, so a fresh episode card carries no local state.
 */
fun PodcastEpisodeData.toPodcastDataCardModel(): PodcastDataCard {
    return PodcastDataCard(
        podcastId = omnyClipId,
        header = header,
        title = name,
        description = description,
        posterImage = imageUrl,
        url = audioUrl,
        shareUrl = shareUrl,
        durationSeconds = durationSeconds.toInt(),
        episode = episode.toString(),
        publicationTime = publishedDate.toDuration(DurationUnit.SECONDS)
            .format(FormatPattern.PodcastEpisodePublished),
        publicationDate = publishedDate.toDuration(DurationUnit.SECONDS)
            .format(FormatPattern.PodcastEpisodePublished),
        programName = programName
    )
}
