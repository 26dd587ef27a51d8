package mapping

import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica.ReplicaThumbnailNavigationBarView

/**
 * Lays the replica thumbnail bar out as a printed paper is: the first page alone, then facing pages
 * two to a thumbnail. A spread, a page shown as single, an interstitial page, a page before one of
 * those, and a last page without a partner each get a thumbnail of their own.
 */
class PositionMapper(private val bar: ReplicaThumbnailNavigationBarView) {
    /** Thumbnail position to the index of its (first) span. */
    @JvmField
    val map = HashMap<Int, Int>()

    /** Spans shown as one page on a thumbnail of their own (spreads aside). */
    @JvmField
    val singlePageSpans = ArrayList<Int>()

    fun build() {
        map.clear()
        singlePageSpans.clear()
        val spans = bar.spans
        fun alone(index: Int): Boolean {
            val page = spans[index].getPage(0)
            return page.isSpread || page.presentAsSingle || bar.issue.isInterstitialPage(page.index)
        }
        var index = 0
        while (index < spans.size) {
            map[map.size] = index
            if (index == 0 || alone(index) || index + 1 >= spans.size || alone(index + 1)) {
                if (!spans[index].getPage(0).isSpread) singlePageSpans += index
                index += 1
            } else {
                index += 2
            }
        }
    }
}
