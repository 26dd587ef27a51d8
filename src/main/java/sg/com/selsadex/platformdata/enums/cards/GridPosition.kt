/*
 * Lists column and row placements: default, start, end or full span.
 */
package sg.com.selsadex.platformdata.enums.cards

enum class GridPosition {
    COL_DEFAULT,
    COL_START,
    COL_END,
    COL_FULL,
    ROW_DEFAULT,
    ROW_START,
    ROW_END,
    ROW_FULL;
}
