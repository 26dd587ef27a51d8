/*
 * Converts podcast records between the Room entity PodcastItem, the app model PodcastData, and
 * PodcastInfo, including its PubPodcastInfo form. Entity flags are integers that read as true only
 * when equal to 1, and the reverse writes 1 or 0. Durations are whole seconds in PodcastData and
 * PodcastItem but milliseconds in PodcastInfo, so the info converters scale by 1000 each way.
 */
@file:JvmName("ExtensionsKt")

package sg.com.selsadex.podcast.data.db

import java.util.concurrent.TimeUnit
import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.podcast.play.PubPodcastInfo

/**
 * Maps row by row, keeping input order; an empty list yields an empty list.
 */
fun toPodcastData(list: List<PodcastItem>): List<PodcastData> =
    list.map { toPodcastData(it) }

/**
 * Any flag value other than 1, such as 2, reads as false. podcastType is not set, so it takes its
 * PodcastData default; toPodcastItem does not pass it either, so the type does not survive a
 * database round trip through these converters.
 */
fun toPodcastData(podcastItem: PodcastItem): PodcastData = PodcastData(
    podcastId = podcastItem.podcastId,
    header = podcastItem.header,
    title = podcastItem.title,
    description = podcastItem.description,
    posterImage = podcastItem.posterImage,
    url = podcastItem.url,
    filePath = podcastItem.filePath,
    shareUrl = podcastItem.shareUrl,
    durationSeconds = podcastItem.duration,
    episode = podcastItem.episode,
    publicationTime = podcastItem.publicationTime,
    updatedTime = podcastItem.updatedTime,
    createdDate = podcastItem.createdDate,
    isQueued = podcastItem.isQueued == 1,
    isDownloaded = podcastItem.isDownloaded == 1,
    isRecentPlay = podcastItem.isRecentPlay == 1,
    isFirst = podcastItem.isFirst == 1,
    isLast = podcastItem.isLast == 1,
    position = podcastItem.position,
    programName = podcastItem.programName,
)

/**
 * A plain PodcastInfo yields only identity, text, image, audio URL, duration and series fields; a
 * PubPodcastInfo also supplies header, file path, share URL, times, flags, type and ordering, so
 * it takes the fuller mapping below.
 */
fun toPodcastData(podcastInfo: PodcastInfo): PodcastData {
    if (podcastInfo !is PubPodcastInfo) {
        // Every other PodcastData field keeps its default. Duration truncates to whole seconds,
        // e.g. 90500 ms gives 90, and seriesName lands in episode.
        return PodcastData(
            podcastId = podcastInfo.identifier,
            title = podcastInfo.title,
            description = podcastInfo.subtitle,
            posterImage = podcastInfo.imgUrl,
            url = podcastInfo.audioUrl,
            durationSeconds = TimeUnit.MILLISECONDS.toSeconds(podcastInfo.durationMillis).toInt(),
            episode = podcastInfo.seriesName
        )
    }

    // createdDate is not read from the info and keeps its PodcastData default; podcastType is
    // parsed from the info's raw value by PodcastType.toType.
    return PodcastData(
        podcastId = podcastInfo.identifier,
        header = podcastInfo.header,
        title = podcastInfo.title,
        description = podcastInfo.subtitle,
        posterImage = podcastInfo.imgUrl,
        url = podcastInfo.audioUrl,
        filePath = podcastInfo.audioFilepath,
        shareUrl = podcastInfo.shareUrl,
        durationSeconds = TimeUnit.MILLISECONDS.toSeconds(podcastInfo.durationMillis).toInt(),
        episode = podcastInfo.seriesName,
        publicationTime = podcastInfo.publicationTime,
        updatedTime = podcastInfo.updatedTime,
        isQueued = podcastInfo.isQueued,
        isDownloaded = podcastInfo.isDownloaded,
        isRecentPlay = podcastInfo.isRecentPlay,
        podcastType = PodcastType.toType(podcastInfo.podcastType),
        isFirst = podcastInfo.isFirst,
        isLast = podcastInfo.isLast,
        position = podcastInfo.position,
        programName = podcastInfo.programName
    )
}

/**
 * Inverse of the PubPodcastInfo mapping: seconds scale back up, e.g. 90 gives 90000 ms, so a
 * sub-second part dropped on the way in stays lost. createdDate is not carried, and podcastType is
 * written through toValue.
 */
fun toPodcastInfo(podcastData: PodcastData): PubPodcastInfo = PubPodcastInfo(
    identifier = podcastData.podcastId,
    header = podcastData.header,
    title = podcastData.title,
    subtitle = podcastData.description,
    seriesName = podcastData.episode,
    durationMillis = TimeUnit.SECONDS.toMillis(podcastData.durationSeconds.toLong()),
    audioUrl = podcastData.url,
    audioFilepath = podcastData.filePath,
    imgUrl = podcastData.posterImage,
    shareUrl = podcastData.shareUrl,
    publicationTime = podcastData.publicationTime,
    updatedTime = podcastData.updatedTime,
    isQueued = podcastData.isQueued,
    isDownloaded = podcastData.isDownloaded,
    isRecentPlay = podcastData.isRecentPlay,
    podcastType = podcastData.podcastType.toValue(),
    isFirst = podcastData.isFirst,
    isLast = podcastData.isLast,
    position = podcastData.position,
    programName = podcastData.programName,
)

/**
 * Booleans become 1 or 0 to match the integer flags the DAO filters on, and durationSeconds is
 * stored as duration; podcastType is not passed to the entity.
 */
fun toPodcastItem(podcastData: PodcastData) = PodcastItem(
    podcastId = podcastData.podcastId,
    header = podcastData.header,
    title = podcastData.title,
    description = podcastData.description,
    posterImage = podcastData.posterImage,
    url = podcastData.url,
    shareUrl = podcastData.shareUrl,
    duration = podcastData.durationSeconds,
    episode = podcastData.episode,
    publicationTime = podcastData.publicationTime,
    updatedTime = podcastData.updatedTime,
    createdDate = podcastData.createdDate,
    isQueued = if (podcastData.isQueued) 1 else 0,
    isDownloaded = if (podcastData.isDownloaded) 1 else 0,
    isRecentPlay = if (podcastData.isRecentPlay) 1 else 0,
    filePath = podcastData.filePath,
    isFirst = if (podcastData.isFirst) 1 else 0,
    isLast = if (podcastData.isLast) 1 else 0,
    position = podcastData.position,
    programName = podcastData.programName,
)
