/*
 * Renders a menu list whose items can be expanded, selected and, in edit mode, reordered by
 * long-press drag. CustomisedMenu keeps its own copy of the item order and of the expansion map.
 * It shows a plain LazyColumn normally, or an edit-mode LazyColumn whose non-fixed rows swap with
 * their neighbours as they are dragged and auto-scroll near the list edges. The new order is
 * reported once through onItemsChanged, after the dropped row animates back into its slot.
 * MenuItemWithNested chooses an expandable or regular row per item and animates the nested rows,
 * while the row composables handle selection styling, drag handles and clicks.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.FoldablePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * A composable function to display the customised menu.
 *
 * @param items The list of menu items to display.
 * @param onItemClicked Callback when a menu item is clicked.
 * @param modifier Modifier for the menu container.
 * @param isEditMode Whether edit mode is enabled.
 * @param onItemsChanged Callback when items are reordered.
 * @param onExpandedChanged Optional callback when an item's expansion state changes.
 * @param expandedStateMap Optional map of menu item IDs to their expanded state. If not provided, uses internal state.
 * @param selectedItemId The ID of the currently selected/active menu item. This item is highlighted.
 */
@Composable
fun CustomisedMenu(
    items: List<CustomisedMenuItem>,
    onItemClicked: (CustomisedMenuItem) -> Unit,
    modifier: Modifier = Modifier,
    isEditMode: Boolean = false,
    onItemsChanged: ((List<CustomisedMenuItem>) -> Unit)? = null,
    onExpandedChanged: ((CustomisedMenuItem, Boolean) -> Unit)? = null,
    expandedStateMap: Map<String, Boolean>? = null,
    selectedItemId: String? = null,
) {
    // Expansion state used when no expandedStateMap is provided
    val internalExpandedState = remember {
        // remember has no key, so this map is built only on first composition from each item's
        // isExpanded flag; later changes to items do not re-seed it.
        mutableStateOf(items.associate { it.id to it.isExpanded })
    }

    // Reset all lists to collapsed when entering edit mode
    LaunchedEffect(isEditMode) {
        // Runs on each change of isEditMode; on entry it collapses everything so that dragged rows
        // have uniform, collapsed heights for the swap maths.
        if (isEditMode) {
            val collapsedMap = items.associate { it.id to false }
            // An external expandedStateMap is owned by the caller, so only the internal map is
            // overwritten here.
            if (expandedStateMap == null) {
                internalExpandedState.value = collapsedMap
            }
            // The item objects' own isExpanded flags are mutated as well as the map.
            items.forEach { item ->
                item.isExpanded = false
            }
        }
    }

    // Use provided expandedStateMap or internal state
    val expandedMap = expandedStateMap ?: internalExpandedState.value

    // When in edit mode, force all items to be collapsed
    val effectiveExpandedMap = if (isEditMode) {
        // For the first composition after isEditMode turns true, showEditModeLayout is still
        // false, so the regular branch renders; this forced map keeps that frame collapsed as
        // well.
        items.associate { it.id to false }
    } else {
        expandedMap
    }

    // Current order of the items. Only replaced, never mutated.
    var currentItems by remember {
        // Seeded once; later list replacements reach it only through the LaunchedEffect(items)
        // below.
        mutableStateOf(items)
    }

    // Track if update is from internal reorder (don't reset list state)
    var isInternalReorder by remember { mutableStateOf(false) }

    // Sync items when items parameter changes (for list replacements)
    LaunchedEffect(items) {
        // After a drag, onItemsChanged usually makes the parent pass back a list in the new order;
        // skipping the copy here keeps the locally reordered list instead of overwriting it.
        if (!isInternalReorder || items.map { it.id } != currentItems.map { it.id }) {
            currentItems = items
        }
        // Reset flag after processing
        isInternalReorder = false
    }

    // Used by finishDrag to run the settle animation outside the pointer-input coroutine.
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // Track the ID of the item currently being dragged
    var draggedItemId by remember { mutableStateOf<String?>(null) }

    // Pointer movement accumulated during the current drag
    var dragOffset by remember { mutableFloatStateOf(0f) }

    // Amount scrolled by auto-scroll during the current drag
    var autoScrollOffset by remember { mutableFloatStateOf(0f) }

    // Animates the dropped item back into its slot
    val animatable = remember { Animatable(0f) }

    // Track if we are currently settling from a drop
    var isSettlingDrop by remember { mutableStateOf(false) }

    // Measured row heights in pixels, keyed by item id; a row that has not been measured yet reads
    // as 0 and is never swapped with.
    val itemHeights = remember { mutableStateMapOf<String, Int>() }
    // Top edge of each row in root coordinates, used to place the finger's starting root Y when a
    // drag begins.
    val itemTopPositions = remember { mutableStateMapOf<String, Float>() }

    // Index of the dragged item when the drag started
    var draggedIndex by remember { mutableIntStateOf(-1) }

    // LazyListState for manual scrolling
    val lazyListState = rememberLazyListState()

    // Root Y positions of the list bounds, updated by onGloballyPositioned
    var listTopY by remember { mutableFloatStateOf(0f) }
    // Together with listTopY, bounds the auto-scroll zones; both stay 0 until the edit-mode list
    // has been laid out.
    var listBottomY by remember { mutableFloatStateOf(0f) }

    // Root Y position where the drag is happening
    var currentDragY by remember { mutableFloatStateOf(0f) }

    // Auto-scroll begins within 150 px of either list edge; autoScrollSpeed is the maximum number
    // of pixels scrolled per tick.
    val autoScrollThreshold = 150f // px
    val autoScrollSpeed = 40f

    // Swaps the dragged row with its neighbour once the combined offset passes half its height
    fun swapDraggedItemIfNeeded() {
        val id = draggedItemId ?: return
        val list = currentItems
        val fromIndex = list.indexOfFirst { it.id == id }
        val totalOffset = dragOffset + autoScrollOffset
        val toIndex = if (totalOffset > 0) fromIndex + 1 else fromIndex - 1
        val target = list.getOrNull(toIndex)
        if (fromIndex < 0 || target == null || target.isFixed) return
        val targetHeight = itemHeights[target.id] ?: 0
        if (targetHeight > 0 && abs(totalOffset) > targetHeight / 2f) {
            currentItems = list.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
            dragOffset += if (toIndex > fromIndex) -targetHeight.toFloat() else targetHeight.toFloat()
        }
    }

    // Auto-scroll while an item is dragged near the top or bottom edge of the list
    LaunchedEffect(draggedItemId) {
        // Keyed on draggedItemId, so the loop starts when a drag begins and is cancelled and
        // restarted if the dragged id changes.
        if (draggedItemId == null) return@LaunchedEffect
        // Each drag measures its own scroll distance from zero; dragTranslation adds this value so
        // the row stays under the finger while the list moves.
        autoScrollOffset = 0f

        // Stops once finishDrag sets isSettlingDrop, so the list does not keep scrolling while the
        // dropped row animates into place.
        while (draggedItemId != null && !isSettlingDrop) {
            val topDist = currentDragY - listTopY
            val bottomDist = listBottomY - currentDragY

            // Speed grows linearly toward the edge. For example, a finger 30 px below the top
            // gives ratio 1 − 30/150 = 0.8 and a scroll of −32 px per tick, and at the edge itself
            // the scroll is −40 px. A negative distance means the finger is outside the list,
            // where no scrolling happens.
            if (topDist >= 0f && topDist <= autoScrollThreshold) {
                // Scroll Up
                val ratio = 1 - (topDist / autoScrollThreshold)
                val speed = -autoScrollSpeed * ratio
                // scrollBy returns the distance actually consumed, which is 0 once the list hits
                // its end, so autoScrollOffset tracks only real movement.
                val consumed = lazyListState.scrollBy(speed)
                autoScrollOffset += consumed
            } else if (bottomDist >= 0f && bottomDist <= autoScrollThreshold) {
                // Scroll Down
                val ratio = 1 - (bottomDist / autoScrollThreshold)
                val speed = autoScrollSpeed * ratio
                val consumed = lazyListState.scrollBy(speed)
                autoScrollOffset += consumed
            }
            swapDraggedItemIfNeeded()
            // Roughly one tick per 60 Hz frame.
            delay(16)
        }
    }

    // Handle edit mode visibility:
    // - Edit icons (drag handles): Appear shortly after the edit layout when entering edit mode
    // - Edit layout: Delayed on exit to allow collapse animation to complete first
    var showEditModeIcons by remember { mutableStateOf(false) }
    var showEditModeLayout by remember { mutableStateOf(false) }

    // On entry, the edit layout appears first and the drag handles 50 ms later, so the handles
    // animate in on an already-composed edit list.
    LaunchedEffect(isEditMode) {
        if (isEditMode) {
            showEditModeLayout = true
            delay(50)
            showEditModeIcons = true
        } else {
            // Exiting edit mode: Hide icons immediately, then hide layout after the 300ms animation
            showEditModeIcons = false
            // On exit, the 300 ms wait matches the 300 ms fade, shrink and collapse animations.
            // For that period the edit layout stays up with isEditMode false, so rows are
            // clickable and pointerInput installs no drag detector.
            delay(300)
            showEditModeLayout = false
        }
    }

    // The edit branch and the regular branch share lazyListState, so the scroll position carries
    // across the switch.
    if (showEditModeLayout) {
        LazyColumn(
            modifier = modifier.onGloballyPositioned { coordinates ->
                listTopY = coordinates.positionInRoot().y
                // Root-space bounds of the list, read by the auto-scroll loop each tick.
                listBottomY = listTopY + coordinates.size.height
            },
            state = lazyListState,
        ) {
            // Keying by item.id keeps each row's remembered state with the item as rows move.
            // LazyColumn rejects duplicate keys, so ids must be unique within items.
            itemsIndexed(currentItems, key = { _, item -> item.id }) { _, item ->
                val isDragging = draggedItemId == item.id
                // Raises the dragged row's elevation to 8 and animates it back to 0 when the drag
                // ends.
                val elevation by animateFloatAsState(
                    targetValue = if (isDragging) 8f else 0f,
                    label = "drag_elevation",
                )
                // While dragging, the row follows the finger plus any auto-scroll. While settling,
                // it follows the animatable down to 0, and every other row is left untranslated.
                val dragTranslation = when {
                    !isDragging -> 0f
                    isSettlingDrop -> animatable.value
                    else -> dragOffset + autoScrollOffset
                }
                // Reads the live map rather than effectiveExpandedMap, so during the exit delay,
                // when isEditMode is already false, rows can show their expanded state again.
                val isExpanded = !isEditMode &&
                    (expandedStateMap ?: internalExpandedState.value)[item.id] == true

                Box(
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            itemTopPositions[item.id] = coordinates.positionInRoot().y
                            // Every recomposition and relayout refreshes these maps, so swaps
                            // always use current sizes.
                            itemHeights[item.id] = coordinates.size.height
                        }
                        .zIndex(if (isDragging) 1f else 0f)
                        .graphicsLayer { translationY = dragTranslation }
                        .pointerInput(item.id, isEditMode) {
                            // Fixed rows, and every row outside edit mode, get no drag detector,
                            // so they cannot be picked up; the keys restart this block when
                            // isEditMode flips.
                            if (!isEditMode || item.isFixed) return@pointerInput

                            // Animates the item into place, then reports the new order if it changed
                            fun finishDrag() {
                                // Launched in the composition scope so the 200 ms animation and
                                // the state reset outlive the finished gesture.
                                scope.launch {
                                    // Set before the snap so dragTranslation switches to
                                    // animatable.value and the auto-scroll loop exits.
                                    isSettlingDrop = true
                                    // Starts the animation from the row's current visual offset,
                                    // which avoids a jump on release.
                                    animatable.snapTo(dragOffset + autoScrollOffset)
                                    animatable.animateTo(0f, tween(200))
                                    // Compares the final index with the index at drag start. For
                                    // example, a row dragged from index 2 to 4 and back to 2
                                    // triggers no callback.
                                    if (currentItems.indexOfFirst { it.id == item.id } != draggedIndex) {
                                        // Marks the next items change as an echo of this reorder,
                                        // so LaunchedEffect(items) keeps currentItems.
                                        isInternalReorder = onItemsChanged != null
                                        onItemsChanged?.invoke(currentItems)
                                    }
                                    // Cleared only after the animation ends, so the row keeps its
                                    // z-index and elevation until it lands.
                                    draggedItemId = null
                                    draggedIndex = -1
                                    dragOffset = 0f
                                    autoScrollOffset = 0f
                                    isSettlingDrop = false
                                }
                            }

                            // Dragging starts only after a long press, so short touches and scroll
                            // flings are not taken as drags.
                            detectDragGesturesAfterLongPress(
                                onDragStart = { offset ->
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    draggedItemId = item.id
                                    draggedIndex = currentItems.indexOfFirst { it.id == item.id }
                                    dragOffset = 0f
                                    currentDragY = (itemTopPositions[item.id] ?: listTopY) + offset.y
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    dragOffset += dragAmount.y
                                    currentDragY += dragAmount.y

                                    // Swap with the neighbour once dragged past half of its height
                                    val list = currentItems
                                    val fromIndex = list.indexOfFirst { it.id == item.id }
                                    val totalOffset = dragOffset + autoScrollOffset
                                    val toIndex = if (totalOffset > 0) fromIndex + 1 else fromIndex - 1
                                    val target = list.getOrNull(toIndex)
                                    if (fromIndex >= 0 && target != null && !target.isFixed) {
                                        // The swap direction follows the sign of totalOffset, and
                                        // a fixed neighbour blocks the move, so rows can never
                                        // cross a fixed item.
                                        val targetHeight = itemHeights[target.id] ?: 0
                                        // Swaps once the offset passes half the neighbour's
                                        // height. For example, with a 100 px neighbour, a drag of
                                        // 60 px swaps.
                                        if (targetHeight > 0 && abs(totalOffset) > targetHeight / 2f) {
                                            currentItems = list.toMutableList().apply {
                                                // Builds a new list rather than mutating the old
                                                // one, so the state change triggers recomposition
                                                // and the LazyColumn moves the keyed row.
                                                add(toIndex, removeAt(fromIndex))
                                            }
                                            // The row's slot has moved by the neighbour's height,
                                            // so the offset is reduced by the same amount to keep
                                            // the row under the finger. In the example above, 60
                                            // becomes −40.
                                            dragOffset += if (toIndex > fromIndex) {
                                                -targetHeight.toFloat()
                                            } else {
                                                targetHeight.toFloat()
                                            }
                                        }
                                    }
                                },
                                onDragEnd = { finishDrag() },
                                onDragCancel = { finishDrag() },
                            )
                        }
                ) {
                    // The drag and elevation state is passed down, and only showEditModeIcons
                    // controls whether drag handles appear.
                    MenuItemWithNested(
                        item = item,
                        isExpanded = isExpanded,
                        isEditMode = isEditMode,
                        isDragging = isDragging,
                        elevation = elevation.dp,
                        showEditModeIcons = showEditModeIcons,
                        selectedItemId = selectedItemId,
                        onExpandedChange = { expanded ->
                            if (expandedStateMap == null) {
                                // Creates a new map so the state's value changes and readers
                                // recompose; the caller's callback still fires when an external
                                // map is in use.
                                internalExpandedState.value = internalExpandedState.value + (item.id to expanded)
                            }
                            onExpandedChanged?.invoke(item, expanded)
                        },
                        onItemClicked = onItemClicked,
                    )
                }
            }
        }
    } else {
        // Regular list when not in edit mode
        val containerModifier = modifier
            .background(color = AppTheme.colors.zaobao.backgroundPrimary)

        // No drag handling is attached here, so rows in this branch are only tapped and expanded.
        LazyColumn(
            modifier = containerModifier,
            state = lazyListState
        ) {
            // Uses the same id keys as the edit branch, so row state survives switching between
            // the two.
            itemsIndexed(currentItems, key = { _, item -> item.id }) { _, item ->
                MenuItemWithNested(
                    item = item,
                    isExpanded = effectiveExpandedMap[item.id] == true,
                    isEditMode = false,
                    isDragging = false,
                    elevation = 0.dp,
                    showEditModeIcons = false,
                    selectedItemId = selectedItemId,
                    onExpandedChange = { expanded ->
                        if (expandedStateMap == null) {
                            internalExpandedState.value = internalExpandedState.value + (item.id to expanded)
                        }
                        onExpandedChanged?.invoke(item, expanded)
                    },
                    onItemClicked = onItemClicked,
                )
            }
        }
    }
}

/**
 * A top-level menu item; expandable items show their nested items below the row when expanded.
 */
@Composable
internal fun MenuItemWithNested(
    item: CustomisedMenuItem,
    isExpanded: Boolean,
    isEditMode: Boolean,
    isDragging: Boolean,
    elevation: Dp,
    showEditModeIcons: Boolean,
    selectedItemId: String?,
    onExpandedChange: (Boolean) -> Unit,
    onItemClicked: (CustomisedMenuItem) -> Unit,
) {
    // The whole block, including the nested rows, takes the tertiary background while expanded,
    // which sets the expanded group apart from the list.
    Column(
        modifier = Modifier.background(
            if (isExpanded) {
                AppTheme.colors.zaobao.backgroundTertiary
            } else {
                AppTheme.colors.zaobao.backgroundPrimary
            }
        )
    ) {
        // An expandable item shows an arrow row that toggles expansion, while other items go
        // straight to onItemClicked.
        if (item.isExpandable()) {
            ExpandableMenuItemRow(
                item = item,
                isExpanded = isExpanded,
                isEditMode = isEditMode,
                isDragging = isDragging,
                elevation = elevation,
                showEditModeIcons = showEditModeIcons,
                selectedItemId = selectedItemId,
                onExpandedChange = onExpandedChange,
                onItemClicked = onItemClicked,
            )
            // The divider appears and disappears at once, while the nested rows below it animate
            // over 300 ms.
            if (isExpanded) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    thickness = 1.dp,
                    color = AppTheme.colors.zaobao.dividerPrimary,
                )
            }
            // The nested rows grow downward from the top and fade together over 300 ms, matching
            // the arrow rotation and the edit-mode exit delay.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically(tween(300), expandFrom = Alignment.Top) + fadeIn(tween(300)),
                exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
            ) {
                Column {
                    // Each nested item becomes a tappable row; a nested item's own expandedItems
                    // are not drawn.
                    item.expandedItems.forEach { nestedItem ->
                        NestedMenuItemRow(
                            item = nestedItem,
                            onItemClicked = onItemClicked,
                        )
                    }
                }
            }
        } else {
            // Has no expansion state, so it receives neither isExpanded nor onExpandedChange.
            RegularMenuItemRow(
                item = item,
                isEditMode = isEditMode,
                isDragging = isDragging,
                elevation = elevation,
                showEditModeIcons = showEditModeIcons,
                selectedItemId = selectedItemId,
                onItemClicked = onItemClicked,
            )
        }
    }
}

/**
 * Draws the header row of an expandable item. Tapping it outside edit mode calls onExpandedChange
 * with the opposite state, and the trailing arrow turns 180 degrees while expanded. Selection
 * takes priority over expansion when choosing text and icon colours, and selection is ignored in
 * edit mode.
 */
@Composable
private fun ExpandableMenuItemRow(
    item: CustomisedMenuItem,
    isExpanded: Boolean,
    isEditMode: Boolean,
    isDragging: Boolean,
    elevation: Dp,
    showEditModeIcons: Boolean,
    selectedItemId: String?,
    onExpandedChange: (Boolean) -> Unit,
    onItemClicked: (CustomisedMenuItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Animates over 300 ms, in step with the nested rows' expand and collapse.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(300),
        label = "arrow_rotation",
    )
    // Highlighting is suppressed in edit mode even when the id matches selectedItemId.
    val isSelected = !isEditMode && item.id == selectedItemId
    val textColor = when {
        isSelected -> AppTheme.colors.zaobao.textBrandPrimary
        isExpanded -> AppTheme.colors.zaobao.textPrimary
        else -> AppTheme.colors.zaobao.textSecondary
    }

    // Clicks are disabled in edit mode, so a long-press drag cannot also toggle the row.
    // indication = null means no ripple is shown on tap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isExpanded) AppTheme.colors.zaobao.backgroundTertiary else Color.Transparent)
            .then(
                if (!isEditMode) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onExpandedChange(!isExpanded) }
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The handle grows in from the start edge over 500 ms and shrinks away in 300 ms;
            // fixed items never get one.
            AnimatedVisibility(
                visible = showEditModeIcons && !item.isFixed,
                enter = fadeIn(tween(500, easing = FastOutSlowInEasing)) +
                    expandHorizontally(tween(500, easing = FastOutSlowInEasing), expandFrom = Alignment.Start),
                exit = fadeOut(tween(300, easing = FastOutSlowInEasing)) +
                    shrinkHorizontally(tween(300, easing = FastOutSlowInEasing), shrinkTowards = Alignment.Start),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_customise_menu_drag_handle),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp),
                )
            }
            Text(
                text = item.title,
                color = textColor,
                style = if (isSelected) AppTheme.typography.button1 else AppTheme.typography.button2,
            )
        }

        // Uses the same priority as textColor: selected first, then expanded, then the default.
        val iconColor = when {
            isSelected -> AppTheme.colors.zaobao.textBrandPrimary
            isExpanded -> AppTheme.colors.zaobao.iconPrimaryDefault
            else -> AppTheme.colors.zaobao.iconSecondaryDefault
        }
        // The dropdown arrow is hidden in edit mode
        AnimatedVisibility(
            visible = !isEditMode,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            // Rotation flips the arrow to point the other way when expanded, and
            // contentDescription gives the action a tap would perform.
            Icon(
                painter = painterResource(R.drawable.ic_customise_menu_dropdown_anchor),
                contentDescription = if (isExpanded) "Collapse" else "Expand",
                modifier = Modifier.rotate(rotation),
                tint = iconColor,
            )
        }
    }
}

/**
 * Draws a nested item as a full-width row with the tertiary background, which calls onItemClicked
 * with that nested item on tap. It is always clickable and never selected, whatever the edit mode.
 */
@Composable
private fun NestedMenuItemRow(
    item: CustomisedMenuItem,
    onItemClicked: (CustomisedMenuItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(AppTheme.colors.zaobao.backgroundTertiary)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onItemClicked(item) }
            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.title,
            style = AppTheme.typography.button2,
            color = AppTheme.colors.zaobao.textSecondary,
        )
    }
}

/**
 * Draws a non-expandable item as a single row with an optional drag handle and the title. Outside
 * edit mode, a tap calls onItemClicked; when the item is selected, the title uses the brand colour
 * and the button1 style.
 */
@Composable
private fun RegularMenuItemRow(
    item: CustomisedMenuItem,
    isEditMode: Boolean,
    isDragging: Boolean,
    elevation: Dp,
    showEditModeIcons: Boolean,
    selectedItemId: String?,
    onItemClicked: (CustomisedMenuItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isSelected = !isEditMode && item.id == selectedItemId

    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (!isEditMode) {
                    // Clicks are off in edit mode, so the long-press drag detector on the parent
                    // Box is the only gesture left.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onItemClicked(item) }
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the same handle animation as the expandable row, so both kinds of row line up while
        // entering and leaving edit mode.
        AnimatedVisibility(
            visible = showEditModeIcons && !item.isFixed,
            enter = fadeIn(tween(500, easing = FastOutSlowInEasing)) +
                expandHorizontally(tween(500, easing = FastOutSlowInEasing), expandFrom = Alignment.Start),
            exit = fadeOut(tween(300, easing = FastOutSlowInEasing)) +
                shrinkHorizontally(tween(300, easing = FastOutSlowInEasing), shrinkTowards = Alignment.Start),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_customise_menu_drag_handle),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp),
            )
        }
        // Regular rows have no expanded colour; they are either selected or shown in the secondary
        // text colour.
        Text(
            text = item.title,
            style = if (isSelected) AppTheme.typography.button1 else AppTheme.typography.button2,
            color = if (isSelected) {
                AppTheme.colors.zaobao.textBrandPrimary
            } else {
                AppTheme.colors.zaobao.textSecondary
            },
        )
    }
}

@PhonePreviews
@TabletPreviews
@FoldablePreviews
@Composable
fun CustomisedMenuPreview() {
    AppTheme {

    }
}
