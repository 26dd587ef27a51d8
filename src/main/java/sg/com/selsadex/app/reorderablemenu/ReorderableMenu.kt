/*
 * Builds a two-list menu whose items can be reordered by dragging, in Jetpack Compose.
 * ReorderableMenu applies the theme and gets a ReorderListViewModel from a factory seeded with the
 * initial lists, then hands everything to subcomposeMenu. subcomposeMenu pushes the caller's lists
 * into that view model while edit mode is off and leaves measuring to ReorderableLayoutContent.
 * dragDropGrid renders the view model's listEntriesNew as a reorderable grid whose moves and drop
 * checks call back into the view model, drawing each entry through MenuLayoutItem. Edit mode is a
 * MutableState shared with the caller, and it decides how taps are handled and which items are
 * shown enabled.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.reorderablemenu.reorderable.ReorderableItem
import sg.com.selsadex.app.reorderablemenu.reorderable.ReorderableState
import sg.com.selsadex.app.reorderablemenu.reorderable.detectReorderAfterLongPress
import sg.com.selsadex.app.reorderablemenu.reorderable.reorderable
import sg.com.selsadex.app.reorderablemenu.reorderable.rememberReorderableLazyGridState
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuColors
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTypography

/**
 * The factory's lists and minimumTopItemCount only seed a view model the first time viewModel()
 * creates one for the current ViewModelStoreOwner. Later calls return the stored instance, so
 * updated lists reach it through subcomposeMenu instead. Note the renames on the way down:
 * onEditModeChange becomes onSelect and onItemChecked becomes header.
 */
@Composable
fun ReorderableMenu(
    modifier: Modifier = Modifier,
    colors: ReorderableMenuColors = ReorderableMenuTheme.colors,
    typography: ReorderableMenuTypography = ReorderableMenuTheme.typography,
    topList: List<ItemData> = emptyList(),
    bottomList: List<ItemData> = emptyList(),
    columnCount: Int = 0,
    onEditModeChange: ((Boolean) -> Unit)? = null,
    isEditMode: MutableState<Boolean> = remember { mutableStateOf(false) },
    onReorder: ((List<ItemData>, List<ItemData>)-> Unit)? = null,
    onItemSelected: ((ItemData) -> Unit)? = null,
    onDelete: ((ItemData) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onItemChecked: ((ItemData, Boolean) -> Unit)? = null,
    minimumTopItemCount : Int = Int.MIN_VALUE,
    viewModel:  ReorderListViewModel = viewModel(
        factory = ReorderListViewModel.Factory( topList,bottomList, minimumTopItemCount)
    )

) {
    // Wrapping in the theme makes the ReorderableMenuTheme.colors read inside subcomposeMenu
    // resolve to the colors passed here.
    ReorderableMenuTheme(
        colors  = colors,
        typography  = typography
    ){

        subcomposeMenu(
            viewModel = viewModel,
            modifier = modifier,
            topList = topList,
            bottomList = bottomList,
            columnCount = columnCount,
            onSelect = onEditModeChange,
            isEditMode = isEditMode,
            onReorder = onReorder,
            onItemSelected  = onItemSelected,
            onDelete  = onDelete,
            onDismiss = onDismiss,
            header = onItemChecked,
            )
    }
}

@Composable
fun dragDropGrid(
    viewModel: ReorderListViewModel,
    enabled: Boolean,
    onDragEnd: (cat: ItemData) -> Unit,
    selectedColor: Color,
    showTitles: Boolean,
    modifier: Modifier = Modifier,
    columnCount: Int = 0,
    minWidth: Dp = 80.dp,
    onItemSelected: ((ItemData) -> Unit)? = null,
    onAddClick: (() -> Unit)? = null,
    onItemChecked: ((ItemData, Boolean) -> Unit)? = null,
    borderColor: Color = ReorderableMenuTheme.colors.menuItemBackground,
    textColor: Color = ReorderableMenuTheme.colors.menuItemTextColor
) {

    // The grid state sends each move to viewModel.moveCat and asks viewModel.isDogDragEnabled
    // about each drag-over target; onDragEnd is forwarded unchanged. The same state object is
    // given to both modifiers, the grid and every ReorderableItem below.
    val state = rememberReorderableLazyGridState(onMove = viewModel::moveCat,
        onDragEnd = onDragEnd,
        canDragOver = viewModel::isDogDragEnabled
    )

    // A columnCount of 0 selects adaptive columns at least minWidth wide. For example, 340dp with
    // 80dp cells and 4dp spacing gives (340 + 4) / (80 + 4) = 4 columns. Any other value fixes the
    // count.
    LazyVerticalGrid(
        columns = if(columnCount == 0) GridCells.Adaptive(minSize = minWidth) else GridCells.Fixed(columnCount),  // Use adaptive to auto-adjust based on screen size
        modifier = modifier
            .reorderable(state)
            .detectReorderAfterLongPress(state),
        state = state.gridState,
        contentPadding = PaddingValues(horizontal = 0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),  // Add horizontal spacing between items
        userScrollEnabled = false,
    ) {

        val itemProvider = { viewModel.listEntriesNew }
        // Items are keyed by id for both the grid and ReorderableItem, so ids must be unique
        // within listEntriesNew, because LazyVerticalGrid rejects duplicate keys. The index is the
        // item's position in that list and is what onItemSelection receives.
        itemsIndexed(itemProvider(), key = { _, item -> item.id }) { index, item ->
            ReorderableItem(state,key = item.id) { isDragging ->
                val elevation = animateDpAsState(if (isDragging) 0.dp else .0.dp,  animationSpec = tween(durationMillis = 100))
                // Passing !showTitles means the locked text color applies only when titles are
                // hidden. Otherwise a highlighted item gets the highlight color and every other
                // item gets textColor.
                val resolvedTextColor = determineTextColor(item,!showTitles, textColor)
                
                // Used only for the start-aligned box drawn on unlocked items in edit mode; the
                // 5dp side padding sits inside the 15dp required size.
                val imageShapeModifier = Modifier.requiredSize(15.dp).padding(horizontal = 5.dp).align(Alignment.CenterStart)

                Box(modifier = Modifier.background(Color.Transparent)) {
                    // MenuLayoutItem merges enabled and visible into one flag. Traced: outside
                    // edit mode, enabled is false, so the flag is false for every item. In edit
                    // mode it is true for unlocked items when showTitles is set. While an item is
                    // dragged, it is true for that item if it is unlocked and edit mode is on.
                    MenuLayoutItem(
                        text = item.title,
                        titleColor =  resolvedTextColor,
                        backgroundColor = if(isDragging)  selectedColor else borderColor,
                        borderWidth = elevation.value,
                        visible = if(isDragging)  true else (enabled && showTitles || !enabled && item.isLocked),
                        expanded = isDragging,
                        enabled = enabled && !item.isLocked,
                        onClick = if (item.showAdd)  onAddClick else
                            if (!enabled && !item.isLocked){
                            {
                                // Outside edit mode, a tap on an unlocked, non-add item goes to
                                // the view model with the current list and grid index;
                                // onItemSelected is passed as its onDelete callback. An add entry
                                // always uses onAddClick instead.
                                viewModel.onItemSelection(
                                    item = item,
                                    currentList = viewModel.listEntriesNew,
                                    index = index,
                                    onDelete = onItemSelected,
                                )
                            }
                        } else {
                            // In edit mode, taps on non-add items get an empty handler rather than
                            // null.
                            if (enabled) { {} }
                            else {
                                // Locked items outside edit mode call onItemSelected directly, or
                                // get no click handler when it is null.
                                if (onItemSelected != null) {
                                    { ->
                                        onItemSelected.invoke(item)
                                    }
                                } else null
                            }
                        },
                        onDrag = if (item.showAdd)  ({ }) else ({})
                        ,modifier = Modifier
                        .height(40.dp)
                    )
                    // The box needs edit mode, an unlocked item and showIcon all at once, so
                    // locked items never get it.
                    if(!item.isLocked && (enabled && item.showIcon)){
                        Box(modifier = imageShapeModifier)
                    }
                }
            }
        }

    }

}

/**
 * Lets grid items call ReorderableItem without building the placement modifier. It forwards
 * Modifier.animateItem(), which animates placement changes such as those made by a reorder, plus
 * the fixed false argument and the optional index.
 */
@Composable
fun LazyGridItemScope.ReorderableItem(
    reorderableState: ReorderableState<*>,
    key: Any?,
    modifier: Modifier = Modifier,
    index: Int? = null,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) = ReorderableItem(reorderableState, key, modifier, Modifier.animateItem(), false, index, content)

@Composable
fun subcomposeMenu(
    viewModel: ReorderListViewModel,
    modifier: Modifier = Modifier,
    topList: List<ItemData> = emptyList(),
    bottomList: List<ItemData> = emptyList(),
    columnCount: Int = 0,
    onSelect: ((Boolean) -> Unit)? = null,
    isEditMode: MutableState<Boolean> = remember { mutableStateOf(false) },
    onReorder: ((List<ItemData>, List<ItemData>)-> Unit)? = null,
    onItemSelected: ((ItemData) -> Unit)? = null,
    onDelete: ((ItemData) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    header: ((ItemData, hideSmall: Boolean) ->  Unit)? = null,
    onLayoutChanged:  ((ItemData) -> Unit)? = null
){

    // Theme colors are captured in composition, before SubcomposeLayout, and passed down as plain
    // values.
    val menuItemBackground = ReorderableMenuTheme.colors.menuItemBackground
    val menuItemTextColor = ReorderableMenuTheme.colors.menuItemTextColor

    val deleteAllowed = viewModel.deleteAllowed
    // Reading the state's value here subscribes this composition, so subcomposeMenu recomposes
    // whenever edit mode flips.
    val isEditModeValue = isEditMode.value

    val subtitleRes = if(isEditModeValue) R.string.reorderable_menu_subtitle_edit_mode
    else R.string.reorderable_menu_subtitle

    // Lists are only taken over while not editing, so pending edits are kept
    if(!isEditMode.value){
        // This assignment repeats on every recomposition outside edit mode, so the caller's latest
        // lists replace the view model's copies each time.
        viewModel.topList  =  topList
        viewModel.bottomList = bottomList
    }

    // SubcomposeLayout's measure lambda must return a MeasureResult, so ReorderableLayoutContent
    // produces the whole menu's layout from these arguments. It gets both the edit mode state and
    // its current value.
    SubcomposeLayout(modifier = modifier) {

        ReorderableLayoutContent(viewModel, subtitleRes, isEditMode,
            deleteAllowed, columnCount, onItemSelected, onDismiss,
            header, menuItemBackground, menuItemTextColor, onLayoutChanged,
            onDelete, isEditModeValue, onReorder,onSelect)
    }
}

@Composable
@Preview(showBackground = true)
fun DefaultPreview() {

    // Sample data in which the first two top items are locked and several titles appear in both
    // lists. No columnCount is passed, so ReorderableMenu's default of 0 applies.
    val topListItems = listOf(
        ItemData("首页", "首页",isLocked = true),
        ItemData("即时", "即时",isLocked = true),
        ItemData("新闻", "新闻"),
        ItemData("财金", "财金"),
        ItemData("言论", "言论"),
        ItemData("视频", "视频"),
        ItemData("早报博客", "早报博客"),
        ItemData("客互动新", "客互动新"),
        ItemData("三个字", "三个字")
    )

    val bottomListItems = listOf(
        ItemData("娱乐", "娱乐"),
        ItemData("生活", "生活"),
        ItemData("保健", "保健"),
        ItemData("体育", "体育"),
        ItemData("早报博客", "早报博客"),
        ItemData("客互动新", "客互动新"),
        ItemData("三个字", "三个字")
    )

    ReorderableMenuTheme {
        ReorderableMenu(topList = topListItems, bottomList = bottomListItems)
    }
}


@Composable
@Preview(showBackground = true)
fun DefaultPreviewLongText() {

    // Same layout as DefaultPreview, with two longer titles added to the top list.
    val topListItems = listOf(
        ItemData("首页", "首页",isLocked = true),
        ItemData("即时", "即时",isLocked = true),
        ItemData("新闻", "新闻"),
        ItemData("财金", "财金"),
        ItemData("言论", "言论"),
        ItemData("视频", "视频"),
        ItemData("早报博客", "早报博客"),
        ItemData("客互动新", "客互动新"),
        ItemData("早报客互动新", "早报客互动新"),
        ItemData("早报早报博客", "早报早报博客"),
        ItemData("三个字", "三个字")
    )

    val bottomListItems = listOf(
        ItemData("娱乐", "娱乐"),
        ItemData("生活", "生活"),
        ItemData("保健", "保健"),
        ItemData("体育", "体育"),
        ItemData("早报博客", "早报博客"),
        ItemData("客互动新", "客互动新"),
        ItemData("三个字", "三个字")
    )

    ReorderableMenuTheme {
        ReorderableMenu(topList = topListItems, bottomList = bottomListItems)
    }
}

@Composable
@Preview(
    showBackground = true,
    heightDp = 800,
    widthDp = 300
)
/**
 * Same data as DefaultPreview, rendered in a 300dp wide frame.
 */
fun DefaultPreviewNarrowScreen() {

    val topListItems = listOf(
        ItemData("首页", "首页",isLocked = true),
        ItemData("即时", "即时",isLocked = true),
        ItemData("新闻", "新闻"),
        ItemData("财金", "财金"),
        ItemData("言论", "言论"),
        ItemData("视频", "视频"),
        ItemData("早报博客", "早报博客"),
        ItemData("客互动新", "客互动新"),
        ItemData("三个字", "三个字")
    )

    val bottomListItems = listOf(
        ItemData("娱乐", "娱乐"),
        ItemData("生活", "生活"),
        ItemData("保健", "保健"),
        ItemData("体育", "体育"),
        ItemData("早报博客", "早报博客"),
        ItemData("客互动新", "客互动新"),
        ItemData("三个字", "三个字")
    )

    ReorderableMenuTheme {
        ReorderableMenu(topList = topListItems, bottomList = bottomListItems)
    }
}

@Composable
@Preview(
    showBackground = true,
    heightDp = 800,
    widthDp = 600
)
/**
 * Rendered in a 600dp wide frame with one longer title. No columnCount is passed here, so this
 * preview does not itself fix the column count.
 */
fun DefaultPreviewSixColumns() {

    val topListItems = listOf(
        ItemData("首页", "首页",isLocked = true),
        ItemData("即时", "即时",isLocked = true),
        ItemData("新闻", "新闻"),
        ItemData("财金", "财金"),
        ItemData("言论", "言论"),
        ItemData("视频", "视频"),
        ItemData("早报博客早报博客", "早报博客早报博客"),
        ItemData("客互动新", "客互动新"),
        ItemData("三个字", "三个字")
    )

    val bottomListItems = listOf(
        ItemData("娱乐", "娱乐"),
        ItemData("生活", "生活"),
        ItemData("保健", "保健"),
        ItemData("体育", "体育"),
        ItemData("早报博客", "早报博客"),
        ItemData("客互动新", "客互动新"),
        ItemData("三个字", "三个字")
    )

    ReorderableMenuTheme {
        ReorderableMenu(topList = topListItems, bottomList = bottomListItems)
    }
}

@Composable
fun determineTextColor(item: ItemData, checkLocked: Boolean, defaultColor: Color): Color {
    // Checks run in order: a locked item wins over highlighting only when checkLocked is true. For
    // example, a locked and highlighted item gets the locked color with checkLocked true and the
    // highlight color with it false.
    return when {
        checkLocked && item.isLocked -> ReorderableMenuTheme.colors.menuItemTextColorLocked
        item.isHighlighted -> ReorderableMenuTheme.colors.highlightedItemColor
        else -> defaultColor
    }
}

@Composable
fun MenuLayoutItem(
    text: String,
    titleColor: Color,
    modifier: Modifier = Modifier,
    textColor: Color = ReorderableMenuTheme.colors.menuItemTextColor,
    backgroundColor : Color = ReorderableMenuTheme.colors.menuItemBackground,
    borderWidth : Dp = 0.dp,
    enabled: Boolean= false,
    visible: Boolean = true,
    expanded : Boolean = false,
    onClick: (()-> Unit )? = null,
    onLongClick: (()-> Unit )? = null,
    onDrag:  (()-> Unit )? = null,
) {

    // The caller's modifier comes first, then the item takes full width and its content's height;
    // the zero padding adds no space.
    val modifier1 = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 0.dp)

    // RoundedTextBox receives enabled && visible as one flag, so a hidden item is passed as
    // disabled. onLongClick and onDrag are forwarded as given.
    RoundedTextBox(modifier1, text, textColor, backgroundColor, titleColor, borderWidth, expanded, onClick, enabled && visible, onLongClick, onDrag)

}
