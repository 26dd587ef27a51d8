package sg.com.selsadex.platformdata.models.cards

import sg.com.selsadex.platformdata.enums.cards.GridPosition

/**
 * data class that models the position of a card in a grid
 */
data class CardPosition(
    var pos: Int = 0,
    var childPos: CardPosition? = null,
    var rowPosition: GridPosition = GridPosition.ROW_DEFAULT,
    var columnPosition: GridPosition = GridPosition.COL_DEFAULT,
    var taggingPosition: String = ""
)
