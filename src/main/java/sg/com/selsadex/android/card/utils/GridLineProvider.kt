/*
 * Places the inner guidelines and divider lines of one grid card from its row position, column
 * position and page number, and sets its top guideline separately. provideGridLines reads two
 * margin dimensions, branches on the row and then on the column, and hands repeated column layouts
 * to applyColumnGuidelines and applyPosition. Edge columns get updateMargin on their outer side
 * and normalMargin on the side facing another column. Only COL_END hides the end divider. Only
 * full rows and first rows of page 1 hide the top divider.
 */
package sg.com.selsadex.android.card.utils

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardPosition

/**
 * Class use to handle guidelines and divider lines of grid cards.
 */
object GridLineProvider {
    /**
     * Handles padding and divider lines of grid view.
     * @param context Context
     * @param page Int
     * @param position CardPosition
     * @param guideLineStart Guideline?
     * @param guideLineEnd Guideline?
     * @param lineDividerTop View?
     * @param lineDividerEnd View?
     */
    fun provideGridLines(
        context: Context,
        page: Int,
        position: CardPosition,
        guideLineStart: Guideline?,
        guideLineEnd: Guideline?,
        lineDividerTop: View?,
        lineDividerEnd: View?,
    ) {
        // getDimension returns pixels, and toInt truncates them, so 16.5 px becomes 16.
        // normalMargin is used on edges facing another column, and updateMargin on the start edge
        // of COL_START and the end edge of COL_END.
        val normalMargin =
            context.resources.getDimension(R.dimen.gambit_cardsize_margin).toInt()
        val updateMargin =
            context.resources.getDimension(R.dimen.gambit_cardsize_margin_update).toInt()

        // with(position) lets rowPosition and columnPosition be read from the card's CardPosition.
        // A row value that matches no branch falls to the final else, which leaves every guideline
        // and divider as it was.
        with(position) {
            when (rowPosition) {
                //If top full row.
                GridPosition.ROW_FULL -> {
                    // A full row hides its top divider. Its column handling matches the page-1
                    // ROW_START branch, so the two must be changed together.
                    when (columnPosition) {
                        //If left most column.
                        GridPosition.COL_START -> {
                            // applyPosition takes the end guideline first, so here the start
                            // guideline gets updateMargin and the end guideline gets normalMargin.
                            applyPosition(
                                guideLineEnd,
                                guideLineStart,
                                normalMargin,
                                updateMargin
                            )
                            lineDividerEnd?.visibility = View.VISIBLE
                            lineDividerTop?.visibility = View.GONE
                        }
                        // The last column takes updateMargin on its end edge instead and hides its
                        // end divider.
                        GridPosition.COL_END -> {
                            guideLineEnd?.setGuidelineEnd(updateMargin)
                            guideLineStart?.setGuidelineBegin(normalMargin)
                            lineDividerTop?.visibility = View.GONE
                            lineDividerEnd?.visibility = View.GONE
                        }
                        //If default middle column.
                        GridPosition.COL_DEFAULT -> {
                            // A middle column uses normalMargin on both sides and keeps its end
                            // divider.
                            guideLineStart?.setGuidelineBegin(normalMargin)
                            guideLineEnd?.setGuidelineEnd(normalMargin)
                            lineDividerEnd?.visibility = View.VISIBLE
                            lineDividerTop?.visibility = View.GONE
                        }

                        else -> {} //do nothing
                    }
                }

                //When the first row.
                //From the second page on, it is laid out like a default row.
                GridPosition.ROW_START -> {
                    // Only page numbers above 1 take the default-row layout, which shows the top
                    // divider. For example, page 2 shows it, while page 1, or a page of 0 or
                    // below, hides it.
                    when (page > 1) {
                        true -> {
                            applyColumnGuidelines(
                                position,
                                normalMargin,
                                updateMargin,
                                guideLineStart,
                                guideLineEnd,
                                lineDividerTop,
                                lineDividerEnd
                            )
                        }

                        false -> {
                            // This is the same column handling as ROW_FULL: updateMargin on the
                            // outer edge of the edge columns, with the top divider always hidden.
                            when (columnPosition) {
                                //If left most column.
                                GridPosition.COL_START -> {
                                    applyPosition(
                                        guideLineEnd,
                                        guideLineStart,
                                        normalMargin,
                                        updateMargin
                                    )
                                    lineDividerEnd?.visibility = View.VISIBLE
                                    lineDividerTop?.visibility = View.GONE

                                }

                                GridPosition.COL_END -> {
                                    guideLineEnd?.setGuidelineEnd(updateMargin)
                                    guideLineStart?.setGuidelineBegin(normalMargin)
                                    lineDividerTop?.visibility = View.GONE
                                    lineDividerEnd?.visibility = View.GONE
                                }

                                //If default column.
                                GridPosition.COL_DEFAULT -> {
                                    guideLineEnd?.setGuidelineEnd(normalMargin)
                                    guideLineStart?.setGuidelineBegin(normalMargin)
                                    lineDividerEnd?.visibility = View.VISIBLE
                                    lineDividerTop?.visibility = View.GONE
                                }

                                else -> {} //do nothing
                            }
                        }
                    }

                }

                // Middle rows use the shared column layout, which shows the top divider in every
                // matched column.
                GridPosition.ROW_DEFAULT -> {
                    applyColumnGuidelines(
                        position,
                        normalMargin,
                        updateMargin,
                        guideLineStart,
                        guideLineEnd,
                        lineDividerTop,
                        lineDividerEnd
                    )
                }

                // The last row sets exactly the values applyColumnGuidelines would set, written
                // out column by column here, so the top divider stays visible in every matched
                // column.
                GridPosition.ROW_END -> {
                    when (columnPosition) {
                        //If left most column.
                        GridPosition.COL_START -> {
                            applyPosition(
                                guideLineEnd,
                                guideLineStart,
                                normalMargin,
                                updateMargin
                            )
                            lineDividerEnd?.visibility = View.VISIBLE
                            lineDividerTop?.visibility = View.VISIBLE

                        }

                        GridPosition.COL_DEFAULT -> {
                            guideLineEnd?.setGuidelineEnd(normalMargin)
                            guideLineStart?.setGuidelineBegin(normalMargin)
                            lineDividerEnd?.visibility = View.VISIBLE
                            lineDividerTop?.visibility = View.VISIBLE
                        }

                        // In the end column of the last row, the end divider is hidden while the
                        // top divider stays visible.
                        GridPosition.COL_END -> {
                            guideLineEnd?.setGuidelineEnd(updateMargin)
                            guideLineStart?.setGuidelineBegin(normalMargin)
                            lineDividerEnd?.visibility = View.GONE
                            lineDividerTop?.visibility = View.VISIBLE
                        }

                        else -> {} //do nothing
                    }
                }

                else -> {} //do nothing
            }
        }


    }

    /**
     * Sets the guidelines of a left most column.
     */
    private fun applyPosition(
        endGuideLine: Guideline?,
        startGuideLine: Guideline?,
        normalMargin: Int,
        updateMargin: Int
    ) {
        // Both offsets are pixels from the layout's start or end edge. A null guideline is skipped
        // by the safe call, so callers can pass null to leave that side unchanged.
        endGuideLine?.setGuidelineEnd(normalMargin)
        startGuideLine?.setGuidelineBegin(updateMargin)
    }

    /**
     * Lays out a card in a ROW_DEFAULT row, or in a ROW_START row after page 1. Every matched
     * column shows the top divider, and only COL_END hides the end divider. Any other column value
     * changes nothing.
     */
    private fun applyColumnGuidelines(
        position: CardPosition,
        normalMargin: Int,
        updateMargin: Int,
        startGuideLine: Guideline?,
        endGuideLine: Guideline?,
        topDividerLine: View?,
        endDividerLine: View?
    ) {
        with(position) {
            when (columnPosition) {
                //If left most column.
                GridPosition.COL_START -> {
                    // The arguments follow applyPosition's end-then-start order, which gives the
                    // start guideline updateMargin and the end guideline normalMargin.
                    applyPosition(
                        endGuideLine,
                        startGuideLine,
                        normalMargin,
                        updateMargin
                    )
                    topDividerLine?.visibility = View.VISIBLE
                    endDividerLine?.visibility = View.VISIBLE
                }

                //If default column.
                GridPosition.COL_DEFAULT -> {
                    endGuideLine?.setGuidelineEnd(normalMargin)
                    startGuideLine?.setGuidelineBegin(normalMargin)
                    topDividerLine?.visibility = View.VISIBLE
                    endDividerLine?.visibility = View.VISIBLE
                }

                // The end column mirrors COL_START: updateMargin on the end guideline and
                // normalMargin on the start guideline.
                GridPosition.COL_END -> {
                    endGuideLine?.setGuidelineEnd(updateMargin)
                    startGuideLine?.setGuidelineBegin(normalMargin)
                    topDividerLine?.visibility = View.VISIBLE
                    endDividerLine?.visibility = View.GONE
                }

                else -> {} //do nothing
            }
        }
    }

    /**
     * Uses to handle top padding of grid view.
     * @param context Context
     * @param page Int
     * @param rowPosition GridPosition
     * @param guideLineTop Guideline
     */
    fun provideTopPadding(
        context: Context,
        page: Int,
        rowPosition: GridPosition,
        guideLineTop: Guideline
    ) {
        // Top padding follows the same rule as the top divider. First rows of page 1 and any
        // unmatched row get defaultPadding, and later rows get updatePadding. Both values are
        // truncated to whole pixels.
        val defaultPadding =
            context.resources.getDimension(R.dimen.gambit_cardsize_top_padding_default)
                .toInt()
        val updatePadding =
            context.resources.getDimension(R.dimen.gambit_cardsize_top_padding_update).toInt()

        when (rowPosition) {
            GridPosition.ROW_START -> {
                // For example, a ROW_START card on page 2 uses updatePadding like a middle row,
                // while on page 1, or any page below 2, it uses defaultPadding.
                when (page > 1) {
                    true -> guideLineTop.setGuidelineBegin(updatePadding)
                    false -> guideLineTop.setGuidelineBegin(defaultPadding)
                }
            }

            GridPosition.ROW_DEFAULT, GridPosition.ROW_END -> {
                guideLineTop.setGuidelineBegin(updatePadding)
            }

            else -> {
                // ROW_FULL and any other unmatched row value land here and get defaultPadding.
                guideLineTop.setGuidelineBegin(defaultPadding)
            }
        }
    }
}
