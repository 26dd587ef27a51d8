/*
 * Draws one row of a reorderable menu list and decides how far the row is shifted vertically while
 * a drag is in progress. All drag state lives in holders passed in by the caller. A gesture
 * handler built from the same holders writes to them, and a position tracker records each row's
 * layout into positionMap and offsetMap. This renderer only reads them on each recomposition. The
 * dragged row follows the pointer plus auto-scroll, or the settle animation once released, while
 * rows between its slot and the focused index slide by the dragged row's offsetMap entry to
 * preview the drop.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import sg.com.selsadex.theme.AppTheme

/**
 * Renders one LazyColumn row of the customised menu screen: a draggable, reorderable menu item.
 * The caller hands in all the mutable state by reference.
 */
internal class CustomisedMenuItemRenderer(
    private val items: List<CustomisedMenuItem>,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val offsetMap: SnapshotStateMap<String?, Float>,
    private val editable: Boolean,
    private val haptic: HapticFeedback,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: (Int) -> Unit,
    private val draggedItemIdState: MutableState<String?>,
    private val currentItemsState: MutableState<List<CustomisedMenuItem>>,
    private val isSettlingState: MutableState<Boolean>,
    private val dragOffset: MutableFloatState,
    private val autoScrollOffset: MutableFloatState,
    private val focusedIndexState: MutableIntState,
    private val positionMap: SnapshotStateMap<String?, Float>,
    private val pendingOffset: MutableFloatState,
    private val settleOffset: MutableFloatState,
    private val dropTarget: MutableState<Any?>,
    private val nestedTitle: String,
    private val expandMap: Map<String?, Boolean>,
    private val onNestedClick: (CustomisedMenuItem, Boolean) -> Unit,
    private val onItemClick: (CustomisedMenuItem) -> Unit,
    private val editModeState: MutableState<Boolean>,
    private val expandState: MutableState<Boolean>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // index addresses items, while dragIndex and the focused index are positions in
        // currentItemsState, so the shifting rules below rely on both lists being in the same
        // order.
        val item = items[index]
        val draggedItemId = draggedItemIdState.value
        val isDragged = draggedItemId == item.id
        // Position of the dragged item in the current order, -1 when nothing is dragged
        val dragIndex =
            if (draggedItemId == null) {
                -1
            } else {
                // An id missing from the current list gives -1, which is treated exactly like no
                // drag and leaves every row unshifted.
                currentItemsState.value.indexOfFirst { it.id == draggedItemId }
            }
        // Only the dragged row gets its offset here; other rows start at 0 and are reassigned from
        // the animated value further down.
        var offset =
            if (isDragged) {
                // After release the row follows offsetAnimatable; before that it tracks the raw
                // drag distance plus the auto-scrolled amount, so it stays under the finger while
                // content scrolls.
                if (isSettlingState.value) offsetAnimatable.value
                else dragOffset.floatValue + autoScrollOffset.floatValue
            } else {
                0f
            }
        // Every displaced row moves by the same amount, the dragged row's entry in offsetMap; with
        // no entry yet the shift is 0.
        val heightOffset =
            if (draggedItemId != null) offsetMap[draggedItemId] ?: 0f else 0f
        // Example moving down: dragIndex 2 and focused index 5 give rows 3, 4 and 5 an offset of
        // minus heightOffset so they close the gap. Moving up, dragIndex 5 and focused index 2
        // give rows 2, 3 and 4 plus heightOffset.
        val targetOffset =
            when {
                dragIndex < 0 -> 0f
                // The dragged row is excluded, and nothing shifts until a focused index of at
                // least 0 is set that differs from where the drag started.
                !isDragged && focusedIndexState.intValue >= 0 &&
                        dragIndex != focusedIndexState.intValue -> {
                    val focusedIndex = focusedIndexState.intValue
                    when {
                        // Fixed items never move aside, even when they fall inside the shifted
                        // range.
                        item.isFixed -> 0f
                        // Direction: MOVING DOWN
                        focusedIndex > dragIndex &&
                                index > dragIndex &&
                                index <= focusedIndex -> -heightOffset

                        // Direction: MOVING UP
                        focusedIndex < dragIndex &&
                                index >= focusedIndex &&
                                index < dragIndex -> heightOffset

                        else -> 0f
                    }
                }

                else -> 0f
            }

        // Wrap in AnimateAsState for smooth transitions
        val animatedOffset by
        animateFloatAsState(
            targetValue = targetOffset,
            animationSpec =
                if (dragIndex >= 0 && !isSettlingState.value) {
                    // A 120 ms ease gives neighbouring rows a quick slide while the drag is live.
                    tween(durationMillis = 120, easing = FastOutSlowInEasing)
                } else {
                    // Snapping when no drag is active or the drop is settling makes rows jump
                    // straight to their target instead of animating back.
                    snap()
                },
            label = "item_offset_animation"
        )

        if (!isDragged) {
            // Outside an active, unsettled drag, non-dragged rows are forced to 0 instead of
            // reading animatedOffset, so they sit in their slot as soon as the drag ends or
            // settling begins.
            offset = if (dragIndex >= 0 && !isSettlingState.value) animatedOffset else 0f
        }

        // onGloballyPositioned comes before offset, so the tracker sees the row's laid-out
        // position without the visual shift. The tracker is kept per item while OffsetProvider is
        // rebuilt whenever offset changes, and zIndex 1 draws the dragged row over its neighbours.
        Box(
            modifier = Modifier
                .onGloballyPositioned(
                    remember(item) { PositionTracker(positionMap, item, offsetMap) }
                )
                .offset(remember(offset) { OffsetProvider(offset) })
                .zIndex(if (isDragged) 1f else 0f)
                .then(
                    if (isDragged) {
                        // The lifted look: 3% larger, a 16 dp shadow left unclipped, content
                        // clipped to 12 dp rounded corners, and 95% opacity.
                        Modifier
                            .scale(1.03f)
                            .shadow(
                                elevation = 16.dp,
                                shape = RoundedCornerShape(12.dp),
                                clip = false,
                                spotColor = Color.Black.copy(alpha = 0.4f),
                                ambientColor = Color.Black.copy(alpha = 0.4f)
                            )
                            .clip(RoundedCornerShape(12.dp))
                            .alpha(0.95f)
                    } else {
                        Modifier
                    }
                )
                .pointerInput(
                    index,
                    editable,
                    item.isFixed,
                    block = remember(editable, item, haptic, listState, scope, offsetAnimatable, onMove) {
                        // The gesture coroutine restarts when index, editable or isFixed change.
                        // The handler gets the same state holders this renderer reads, so drag
                        // changes it makes appear here on the next recomposition.
                        DragGestureHandler(
                            editable,
                            item,
                            isSettlingState,
                            haptic,
                            scope,
                            draggedItemIdState,
                            dragOffset,
                            focusedIndexState,
                            positionMap,
                            offsetMap,
                            listState,
                            autoScrollOffset,
                            pendingOffset,
                            currentItemsState,
                            settleOffset,
                            offsetAnimatable,
                            onMove,
                            dropTarget
                        )
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.zaobao.backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Remembered so MenuItemWithNested receives the same callback object until
                // editable, expandMap, item or onNestedClick change.
                val expandHandler = remember(editable, expandMap, item, onNestedClick) {
                    ExpandStateSetter(
                        editable,
                        expandMap,
                        expandState,
                        item,
                        onNestedClick
                    )
                }
                // Edit mode is read from editModeState during composition, so toggling it
                // recomposes every row.
                MenuItemWithNested(
                    item = item,
                    false,
                    editable = editable,
                    isDragged = isDragged,
                    moveVerticalSpaceBarHeights = if (isDragged) 8.dp else 0.dp,
                    isEditMode = editModeState.value,
                    nestedItemsTitle = nestedTitle,
                    onExpandStateSet = expandHandler,
                    onClick = onItemClick
                )
                // The divider is dropped from the dragged row so the lifted card shows no
                // separator under it.
                if (!isDragged) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(horizontal = 20.dp),
                        thickness = 1.dp,
                        color = AppTheme.colors.zaobao.dividerPrimary
                    )
                }
            }
        }
    }
}
