/*
 * Defines the card variants a compose screen list holds, and immutable helpers that read or update
 * a card's article or podcast. Most variants wrap a ContentData; MenuItem and SectionTitle wrap
 * other types. The update functions never change a card in place: each returns a new card built
 * with data-class copy, or the same instance when its variant is not handled. A caller must put
 * the returned card back into its list for a change to show.
 */
package sg.com.selsadex.composescreen.card.model

import sg.com.selsadex.composescreen.model.SectionItem

/**
 * Card type of a compose screen item, each holding the data it shows.
 */
sealed class ComposeCardType {

    data class Standard(val data: ContentData) : ComposeCardType()
    data class Featured(val data: ContentData) : ComposeCardType()
    data class Carousel(val data: ContentData) : ComposeCardType()
    data class Stories(val data: ContentData) : ComposeCardType()
    data class Ranked(val data: ContentData) : ComposeCardType()
    data class HorizontalThumbnail(val data: ContentData) : ComposeCardType()
    data class Ads(val data: ContentData) : ComposeCardType()
    data class PortraitVideo(val data: ContentData) : ComposeCardType()
    /**
     * MenuItem and SectionTitle carry no ContentData, so they fall into the else branches below:
     * article and podcast give null, and every update returns them unchanged.
     */
    data class MenuItem(val data: SectionItem) : ComposeCardType()
    data class SectionTitle(val data: SectionTitleData) : ComposeCardType()
    data class Unknown(val data: ContentData) : ComposeCardType()
}


/**
 * Reads the article of each ContentData-backed variant except Ads. Ads, MenuItem and SectionTitle
 * give null.
 */
val ComposeCardType.article
    get() = when (this) {
        is ComposeCardType.Unknown -> {
            this.data.article
        }
        is ComposeCardType.Featured -> {
            this.data.article
        }
        is ComposeCardType.HorizontalThumbnail -> {
            this.data.article
        }
        is ComposeCardType.Carousel -> {
            this.data.article
        }
        is ComposeCardType.PortraitVideo -> {
            this.data.article
        }
        is ComposeCardType.Stories -> {
            this.data.article
        }
        is ComposeCardType.Standard -> {
            this.data.article
        }
        is ComposeCardType.Ranked -> {
            this.data.article
        }
        else -> null
    }

/**
 * Only Unknown, Featured and Standard expose a podcast. The result is the first entry of the list,
 * or null when the list is null or empty.
 */
val ComposeCardType.podcast
    get() = when (this) {
        is ComposeCardType.Unknown -> {
            this.data.podcast?.firstOrNull()
        }
        is ComposeCardType.Featured -> {
            this.data.podcast?.firstOrNull()
        }
        is ComposeCardType.Standard -> {
            this.data.podcast?.firstOrNull()
        }
        else -> null
    }

/**
 * Replaces the card's article with a copy of the passed articleData, not of the card's current
 * article, so every other article field comes from the argument. Unknown, Stories, Ads, MenuItem
 * and SectionTitle come back unchanged.
 */
fun ComposeCardType.updateArticleBookmarkState(articleData: ArticleData, isBookmarked: Boolean): ComposeCardType {
    // The copy is built once, before the variant is checked, even when the result ends up unused.
    val bookmarkState = articleData.copy(isBookmarked = isBookmarked)
    return when (this) {
        is ComposeCardType.Unknown -> {
            this
        }
        is ComposeCardType.Featured -> {
            this.copy(data = this.data.copy(article = bookmarkState))
        }
        is ComposeCardType.HorizontalThumbnail -> {
            this.copy(data = this.data.copy(article = bookmarkState))
        }
        is ComposeCardType.Carousel -> {
            this.copy(data = this.data.copy(article = bookmarkState))
        }
        is ComposeCardType.PortraitVideo -> {
            this.copy(data = this.data.copy(article = bookmarkState))
        }
        is ComposeCardType.Standard -> {
            this.copy(data = this.data.copy(article = bookmarkState))
        }
        is ComposeCardType.Ranked -> {
            this.copy(data = this.data.copy(article = bookmarkState))
        }
        is ComposeCardType.Stories -> {
            this
        }
        else -> {
            this
        }
    }
}

/**
 * Works only on cards whose podcast property is non-null, and replaces the whole podcast list with
 * one updated entry. For example, [A, B] with progress 40 becomes [A with isDownloadInProgress set
 * and downloadProgress 40], so B is dropped. If there is no first podcast, the card is returned as
 * is.
 */
fun ComposeCardType.updatePodcastDownloadProgress(isDownloadInProgress: Boolean, progress: Int): ComposeCardType {
    return when (this) {
        is ComposeCardType.Unknown -> {
            // Here, podcast is the extension property on this card. The local val inside the
            // lambda shadows it only within the let block.
            podcast?.let { data ->
                val podcast = listOf(
                    data.copy(
                        isDownloadInProgress = isDownloadInProgress,
                        downloadProgress = progress,
                    )
                )
                this.copy(data = this.data.copy(podcast = podcast))
            } ?: this
        }
        is ComposeCardType.Featured -> {
            podcast?.let { data ->
                val podcast = listOf(
                    data.copy(
                        isDownloadInProgress = isDownloadInProgress,
                        downloadProgress = progress,
                    )
                )
                this.copy(data = this.data.copy(podcast = podcast))
            } ?: this
        }
        is ComposeCardType.Standard -> {
            podcast?.let { data ->
                val podcast = listOf(
                    data.copy(
                        isDownloadInProgress = isDownloadInProgress,
                        downloadProgress = progress,
                    )
                )
                this.copy(data = this.data.copy(podcast = podcast))
            } ?: this
        }
        else -> {
            this
        }
    }
}

/**
 * Unlike the download update, no existing podcast is needed. Any previous list, null or not,
 * becomes a one-element list holding podcastData.
 */
fun ComposeCardType.updateQueuedPodcast(podcastData: PodcastData): ComposeCardType {
    return when (this) {
        is ComposeCardType.Unknown -> {
            this.copy(data = this.data.copy(podcast = listOf(podcastData)))
        }
        is ComposeCardType.Featured -> {
            this.copy(data = this.data.copy(podcast = listOf(podcastData)))
        }
        is ComposeCardType.Standard -> {
            this.copy(data = this.data.copy(podcast = listOf(podcastData)))
        }
        else -> {
            this
        }
    }
}
