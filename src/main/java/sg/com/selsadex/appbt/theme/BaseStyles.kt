/*
 * Shared Compose sizing values and helpers: fixed dimensions, an infinite-scroll trigger for lazy
 * lists and grids, conditional modifier chaining, and screen-dependent padding and width
 * fractions. Both OnBottomReached variants turn the scroll state's layout info into a derived
 * boolean and pass it to LaunchEffect, which watches it and calls loadMore when it becomes true.
 */
package sg.com.selsadex.appbt.theme

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.commonutil.screen.isCurrentScreenTablet

val minAppBarHeight = 56.dp
val toolBarHorizontalGap = 50.dp
val defaultKeywordSettingTextFieldWidth = 236.dp
const val DISABLED_BUTTON_ALPHA = 0.65f

@Composable
fun LazyListState.OnBottomReached(
    buffer: Int = 0,
    loadMore: () -> Unit
) {

    // True once the last visible item is within `buffer` items of the end of the list
    val shouldLoadMore = remember {
        derivedStateOf {
            val totalItemNumber = layoutInfo.totalItemsCount
            // The visible index is zero-based, so adding 1 gives a count: last visible index 7
            // becomes 8, and with 10 items and buffer 2 the check 8 >= 8 is true. An empty list
            // falls back to 1 >= 0 - buffer, which is also true.
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
            lastVisibleItemIndex >= totalItemNumber - buffer
        }
    }

    LaunchEffect(shouldLoadMore, loadMore)
}

@Composable
fun LazyGridState.OnBottomReached(
    buffer: Int = 0,
    loadMore: () -> Unit
) {

    // True once the last visible item is within `buffer` items of the end of the grid
    val shouldLoadMore = remember {
        derivedStateOf {
            val totalItemNumber = layoutInfo.totalItemsCount
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
            lastVisibleItemIndex >= totalItemNumber - buffer
        }
    }

    LaunchEffect(shouldLoadMore, loadMore)
}

@Composable
fun LaunchEffect(
    shouldLoadMore: State<Boolean>,
    loadMore: () -> Unit
) {
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only when the value changes, so loadMore runs on the first emission
        // if it is already true, then once per false-to-true change, not on every scroll frame.
        snapshotFlow { shouldLoadMore.value }.collect { reached ->
            if (reached) loadMore()
        }
    }
}

fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        // The lambda is applied to an empty Modifier and its result is appended with then, so it
        // adds to the existing chain rather than replacing it.
        then(modifier(Modifier))
    } else {
        this
    }
}

fun Modifier.conditional(condition: Boolean, modifierIf: Modifier.() -> Modifier, modifierElse: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        then(modifierIf(Modifier))
    } else {
        then(modifierElse(Modifier))
    }
}

val sectionPadding: Dp
    @Composable
    get() {
        val isTablet = isCurrentScreenTablet()
        return if (isTablet) {
            AppTheme.dimens.padding_medium
        } else {
            AppTheme.dimens.padding_normal
        }
    }

val iapProductItemConstraint: Float
    @Composable
    get() {
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Landscape is checked first, so a landscape tablet gets 0.3f. Only portrait tablets get
        // 0.2f, and portrait phones get 0f.
        return when {
            isLandscape -> 0.3f
            isCurrentScreenTablet() -> 0.2f
            else -> 0f
        }
    }
