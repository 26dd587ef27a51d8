/*
 * Assigns grid placement to feed cards in one pass, using the columnSpan of each entry's first
 * record. Full-width cards get ROW_FULL and COL_FULL. Narrower cards are packed into rows that sum
 * to full width, with COL_START on the first card and COL_END on the completing one. Positions are
 * changed in place, and entries with null or empty listData are left out of the result.
 */
package sg.com.selsadex.app.domains.usecases

import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData

class GridLineDividerUseCase(private val feedDataList: List<FeedData>) {

    fun execute(): List<FeedData> {

        val finalFeedDataList: MutableList<FeedData> = mutableListOf()

        // These hold the span total and card count of the open row. Both return to 0 when a row
        // completes, overflows or meets a full-width card.
        var itemSpanInRow = 0
        var positionInRow = 0

        feedDataList.forEachIndexed { index, data ->
            if (data.listData.isNullOrEmpty()) return@forEachIndexed

            val rec = data.listData?.get(0)

            // pos is the input index, so an empty entry at index 1 makes the next card's pos 2.
            rec?.position?.pos = index

            val itemColumnSpan = rec?.columnSpan ?: CardColumnSpan.FULL_WIDTH.toInt()

            when (itemColumnSpan) {
                CardColumnSpan.FULL_WIDTH.toInt() -> {
                    rec?.position?.rowPosition = GridPosition.ROW_FULL
                    rec?.position?.columnPosition = GridPosition.COL_FULL

                    itemSpanInRow = 0
                    positionInRow = 0

                    applyRowSpanAt(index + 1)
                }

                else -> {
                    if (index == 0) {
                        applyRowSpanAt(index)
                    }
                    //handling column position
                    val isCurrentItemFirst = positionInRow == 0
                    // With full width W, spans W/2 and W/2 give COL_START then COL_END. Spans W/3,
                    // W/3, W/3 leave the middle card's columnPosition unchanged. A W/2 card after
                    // W/3 and W/3 overflows and opens a new row at COL_START with a running total
                    // of W/2.
                    if (isCurrentItemFirst) {
                        rec?.position?.columnPosition = GridPosition.COL_START
                    } else {
                        //row has previous items. Check whether this item completes or exceeds the row span
                        if ((rec?.columnSpan
                                ?: CardColumnSpan.FULL_WIDTH.toInt()) + itemSpanInRow == CardColumnSpan.FULL_WIDTH.toInt()
                        ) {
                            rec?.position?.columnPosition = GridPosition.COL_END
                        } else if (
                            (rec?.columnSpan
                                ?: CardColumnSpan.FULL_WIDTH.toInt()) + itemSpanInRow > CardColumnSpan.FULL_WIDTH.toInt()
                        ) {
                            // A span that would overflow the row starts a new row, so the running
                            // total is reset here.
                            rec?.position?.columnPosition = GridPosition.COL_START
                            itemSpanInRow = 0
                            positionInRow = 0
                            applyRowSpanAt(index)
                        }
                    }

                    itemSpanInRow += rec?.columnSpan
                        ?: CardColumnSpan.FULL_WIDTH.toInt()

                    // The row resets here only when the total equals full width exactly. An
                    // overflowing card has already started a new row above.
                    if (itemSpanInRow == CardColumnSpan.FULL_WIDTH.toInt()) {
                        itemSpanInRow = 0
                        positionInRow = 0
                    } else {
                        positionInRow++
                    }
                }
            }

            // Every record in the entry gets the first record's position object. listData is
            // non-empty here, so rec is non-null.
            data.listData?.forEach { it.position = rec!!.position }

            finalFeedDataList.add(data)
        }
        return finalFeedDataList
    }

    /**
     * Looks ahead from index, summing first-record spans until they reach full width or the list
     * ends. It sets ROW_START on each narrower card and passes over empty entries. Example: spans
     * W/2, W/4, W/4 all get ROW_START, and the walk stops after the third.
     */
    private fun applyRowSpanAt(index: Int) {
        var rowSpanAt = index
        // handle row position as per diff card layout
        if (rowSpanAt < feedDataList.size) {
            var rowSpan = 0
            while (rowSpan < CardColumnSpan.FULL_WIDTH.toInt() && rowSpanAt < feedDataList.size) {
                if (!feedDataList[rowSpanAt].listData.isNullOrEmpty()) {
                    val rec = feedDataList[rowSpanAt].listData!![0]
                    if (rec.columnSpan < CardColumnSpan.FULL_WIDTH.toInt()) {
                        rec.position?.rowPosition = GridPosition.ROW_START
                    }
                    rowSpan += rec.columnSpan
                }
                rowSpanAt++
            }
        }
    }
}
