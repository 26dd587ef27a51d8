/*
 * Lays out answer items in a grid whose column count depends on whether the device is a tablet and
 * on the window width in dp. Items are split into rows, and each cell's width comes from the
 * measured container width minus the gaps between columns, so no cells are drawn until the first
 * size callback has stored that width. The largest measured height is fed back as a minimum
 * height. Each cell is drawn by the caller's itemContent, which gets the row index, the item's
 * overall index and the item itself.
 */
package com.sg.valdenia.view.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import com.sg.brisarex.theme.LocalDimens
import com.sg.brisarex.theme.TypographyScaleType
import com.sg.brisarex.theme.utils.DensityUtils
import com.sg.valdenia.data.beans.VoteAnswerItemInfo
import com.sg.valdenia.utils.DeviceUtils
import com.sg.valdenia.utils.dipToPixel
import com.sg.valdenia.utils.pixelToDip

@Composable
internal fun InternalVoteExpandedGridView(
    modifier: Modifier = Modifier,
    questionType: String? = null,
    typographyScaleType: TypographyScaleType,
    inputDataSource: List<VoteAnswerItemInfo>,
    itemContent: @Composable BoxScope.(rowIndex: Int, index: Int, item: VoteAnswerItemInfo) -> Unit
) {
    val context = LocalContext.current
    val pageWidthPx = LocalWindowInfo.current.containerSize.width
    val pageWidthDp = pixelToDip(pageWidthPx)
    val dp640 = LocalDimens.current.dp640
    val dp480 = LocalDimens.current.dp480
    val dp32 = LocalDimens.current.dp32

    // Tablets get 5 columns above 640dp, 4 at exactly 640dp, 3 from 480dp and 2 below that; phones
    // always get 2. For example, a 500dp tablet window gives 3 columns.
    val columns = remember(context, pageWidthDp) {
        when {
            DeviceUtils.isTablet(context) -> {
                when {
                    pageWidthDp > dp640 -> 5
                    pageWidthDp == dp640 -> 4
                    pageWidthDp >= dp480 -> 3
                    else -> 2
                }
            }
            else -> 2
        }
    }

    // The last row may be short: 7 items in 3 columns gives rows of 3, 3 and 1. An empty list
    // gives no rows.
    val itemRows =
        remember(inputDataSource, columns) { inputDataSource.chunked(columns) }
    // Largest measured height, kept as the grid's minimum height
    val maxHeightState = rememberSaveable(questionType, typographyScaleType, inputDataSource) { mutableStateOf<Int?>(null) }
    // Keyed on the typography scale, so a scale change clears the width and hides the cells until
    // the grid is measured again.
    val containerWidthState = rememberSaveable(typographyScaleType) { mutableStateOf<Int?>(null) }
    val containerWidth = containerWidthState.value

    // The keys leave out maxHeightState, so the height is read only when the container width or
    // question type changes. A negative height adds no minimum, and a positive one is converted
    // from px to dp.
    val measuredHeightModifier = remember(containerWidth, questionType) {
        val maxHeight = maxHeightState.value
        when {
            maxHeight != null && maxHeight < 0 -> Modifier
            maxHeight != null -> Modifier.defaultMinSize(
                minHeight = DensityUtils.convertPx2dip(context, maxHeight).toFloat().dp
            )
            else -> Modifier
        }
    }

    Column(
        modifier = modifier
            .padding(horizontal = LocalDimens.current.dp12, vertical = 0.dp)
            .then(measuredHeightModifier )
            .onSizeChanged {
                // Zero heights are ignored, so a collapsed pass cannot overwrite the last real
                // height.
                if (it.height > 0) {
                    val old = maxHeightState.value
                    if (old == null || old != it.height) {
                        maxHeightState.value = it.height
                    }
                }
                // Storing the width recomposes the grid, which is what lets the cells render after
                // the first measurement.
                containerWidthState.value = it.width
            },
        verticalArrangement = Arrangement.spacedBy(dp32),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On the first composition the width is still null, so the column stays empty.
        containerWidth?.let {

            // Worked example: a 1000px container with 3 columns and a 32dp gap of 96px gives (1000
            // - 192) / 3, about 269px per cell.
            val cellWidthPx =
                (it - (dp32.dipToPixel() * (columns - 1))) / (columns)

            itemRows.forEachIndexed { rowIndex, items ->
                val mRowStartIndex = rowIndex * columns
                if (mRowStartIndex < inputDataSource.size) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            dp32,
                            Alignment.Start
                        ),
                        verticalAlignment = Alignment.Top,
                    ) {
                        items.forEachIndexed { colIndex, item ->
                            val mIndex = mRowStartIndex + colIndex
                            Box(
                                modifier = Modifier.width(pixelToDip(cellWidthPx)),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // mIndex is the item's position in inputDataSource, not its
                                // position within the row.
                                itemContent(rowIndex, mIndex, item)
                            }
                        }
                    }
                }
            }
        }
    }

}
