/*
 * Assigns grid positions to feed cards laid out in rows whose column spans add up to the
 * full-width span. Only the first card of each FeedData entry is evaluated, and its position is
 * then assigned to every card of that entry. execute walks the list once, tracking the span used
 * in the current row, and calls setRowStartPositions whenever a new row begins; that method looks
 * ahead and marks the row's cards. Positions are written onto the input objects, so the returned
 * list holds those same FeedData instances.
 */
package sg.com.selsadex.appbt.domains.usecases

import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData

class GridLineDividerUseCase(val feedDataList: List<FeedData>) {

    /**
     * Example, if the full-width span were 4: spans 3 then 2 give the 3 COL_START, with a total of
     * 3. The 2 overflows to 5, so it becomes COL_START of a new row marked from its own index, and
     * the total restarts at 2. A card that neither starts nor completes a row keeps whatever
     * columnPosition it already had.
     */
    fun execute(): List<FeedData>{
        val scopeList = ArrayList<FeedData>()
        var currentTotalColumns = 0
        var columnIdx = 0

        // Each entry needs at least one card, since listData[0] throws on an empty list.
        feedDataList.forEachIndexed { index, data ->
            //unwrapping the first item, its position is shared by all list items.
            var itemToEvaluate = data.listData[0]
            itemToEvaluate.position.pos = index
            if(itemToEvaluate.columnSpan == CardColumnSpan.FULL_WIDTH.toInt()){
                itemToEvaluate.position.rowPosition = GridPosition.ROW_FULL
                itemToEvaluate.position.columnPosition = GridPosition.COL_FULL
                // A full-width card fills its own row, so the next row starts at index + 1. That
                // index may be past the end, which the look-ahead loop allows.
                setRowStartPositions(startIndex = index + 1)
                //reset everything
                currentTotalColumns = 0
                columnIdx = 0
            }else{
                //setting the top of the grid
                if(index == 0){
                    setRowStartPositions(index)
                }
                //set column position
                if(columnIdx == 0){
                    itemToEvaluate.position.columnPosition = GridPosition.COL_START
                }else if(currentTotalColumns + itemToEvaluate.columnSpan == CardColumnSpan.FULL_WIDTH.toInt()){
                    itemToEvaluate.position.columnPosition = GridPosition.COL_END
                }else if(currentTotalColumns + itemToEvaluate.columnSpan > CardColumnSpan.FULL_WIDTH.toInt()){
                    itemToEvaluate.position.columnPosition = GridPosition.COL_START
                    // An overflowing card starts a new row.
                    currentTotalColumns = 0
                    columnIdx = 0
                    setRowStartPositions(index)
                }

                currentTotalColumns += itemToEvaluate.columnSpan
                // The row also resets when the spans add up to exactly full width.
                if(currentTotalColumns != CardColumnSpan.FULL_WIDTH.toInt()){
                    columnIdx++
                }else{
                    currentTotalColumns = 0
                    columnIdx = 0
                }

            }
            data.listData.forEach { localItem->
                localItem.position = itemToEvaluate.position
            }
            scopeList.add(data)
        }
        return scopeList
    }

    // marks the items of the row beginning at startIndex as row starts
    private fun setRowStartPositions(startIndex:Int){
        var currentTotal =  0
        var currentIndex = startIndex
        // Sums spans from startIndex until the row is full or the list ends. A full-width card is
        // counted but not marked.
        while ((currentTotal < CardColumnSpan.FULL_WIDTH.toInt()) && (currentIndex < feedDataList.size)){
            var itemToEvaluate = feedDataList[currentIndex].listData[0]
            if(itemToEvaluate.columnSpan < CardColumnSpan.FULL_WIDTH.toInt())
                itemToEvaluate.position.rowPosition = GridPosition.ROW_START
            currentTotal += itemToEvaluate.columnSpan
            currentIndex++
        }
    }
}
