/*
 * Reports reading depth as analytics milestones at 25%, 50% and 75%. A NestedScrollConnection subtracts
 * each post-scroll's consumed vertical delta from an accumulator clamped to [0, scrollExtent]. It
 * adds the starting scrollOffset and divides by scrollExtent to get a depth fraction. The highest
 * threshold at or below that depth fires the callback only when it exceeds the last one reported,
 * so each milestone is reported at most once per article and only while going deeper. Accumulator
 * and tracked depth are keyed by document id, so they reset for a new article.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlin.ranges.coerceIn
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleDetailsScrollDepthAnalyticsLogger
import sg.com.selsadex.platformdata.models.network.ArticleDetail

/**
 * Ascending order; only the largest threshold reached matters for each scroll event.
 */
private val scrollDepthThresholds = linkedSetOf(0.25f, 0.5f, 0.75f)

@Composable
fun rememberScrollDepthTracker(
    logger: ArticleDetailsScrollDepthAnalyticsLogger,
    articleDetail: ArticleDetail?,
    scrollExtent: Int,
    scrollOffset: Int,
    onScrollDepthReached: (ArticleDetail, Float) -> Unit
): NestedScrollConnection {
    // A null article and a null id both produce the same key.
    val articleDocumentId = articleDetail?.documentId.orEmpty()
    val scrollAccumulator =
        remember(articleDocumentId) { mutableFloatStateOf(0f) }
    val trackedDepth = remember(articleDocumentId) {
        mutableFloatStateOf(0f)
    }
    // Always invoke the latest callback from the remembered connection
    val latestOnScrollDepthReached = remember { mutableStateOf(onScrollDepthReached) }
    // Updating this on every composition lets the remembered connection call the newest lambda
    // without being rebuilt.
    latestOnScrollDepthReached.value = onScrollDepthReached

    // The connection is rebuilt when any key changes. The accumulator and tracked depth survive
    // such rebuilds unless the document id changes.
    return remember(
        logger,
        articleDocumentId,
        scrollExtent,
        scrollOffset
    ) {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // A zero or negative extent would make the depth division meaningless, so no
                // tracking happens.
                if (scrollExtent <= 0) {
                    return Offset.Zero
                }

                scrollAccumulator.floatValue =
                    (scrollAccumulator.floatValue - consumed.y).coerceIn(
                        0f,
                        scrollExtent.toFloat()
                    )

                logger.articleDetail = articleDetail

                // Example: extent 2000, offset 400 and accumulator 700 give 1100 / 2000 = 0.55, so
                // 0.5 is the reached threshold.
                val depth = (scrollOffset + scrollAccumulator.floatValue.toInt())
                    .coerceIn(0, scrollExtent)
                    .toFloat() / scrollExtent.toFloat()

                val reachedThreshold = scrollDepthThresholds
                    .filter { threshold -> threshold <= depth }
                    .maxOrNull()

                // Example: with 0.5 already tracked, scrolling back to depth 0.3 reaches only
                // 0.25, which is not above 0.5, so nothing is reported.
                if (reachedThreshold == null || reachedThreshold <= trackedDepth.floatValue) {
                    return Offset.Zero
                }

                trackedDepth.floatValue = reachedThreshold
                // The tracked depth advances even when the article is null, but the callback is
                // not invoked.
                articleDetail?.let {
                    latestOnScrollDepthReached.value(it, reachedThreshold)
                }
                // Always returns Offset.Zero, so the tracker observes scrolling without consuming
                // any of it.
                return Offset.Zero
            }

        }
    }
}

/**
 * Attaches the remembered tracker connection to this modifier's nested scroll chain.
 */
@Composable
fun Modifier.scrollDepthTracker(
    logger: ArticleDetailsScrollDepthAnalyticsLogger,
    articleDetail: ArticleDetail?,
    scrollExtent: Int,
    scrollOffset: Int,
    onScrollDepthReached: (ArticleDetail, Float) -> Unit
): Modifier = this.nestedScroll(
    rememberScrollDepthTracker(
        logger = logger,
        articleDetail = articleDetail,
        scrollExtent = scrollExtent,
        scrollOffset = scrollOffset,
        onScrollDepthReached = onScrollDepthReached
    )
)
