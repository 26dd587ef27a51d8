/*
 * Shared UI helpers: infinite-scroll triggers for lazy lists and grids, conditional modifier
 * chaining, and device-dependent sizing values. Both OnBottomReached variants build a remembered
 * derived boolean from the current layout info and pass it to LaunchEffect, which watches that
 * boolean as a snapshot flow and calls loadMore when it turns true. The sizing getters read the
 * configuration and Utils.isTablet on each access, so they follow rotation.
 */
package sg.com.selsadex.app.theme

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
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.theme.AppTheme

const val DISABLED_BUTTON_ALPHA = 0.65f
val minAppBarHeight = 56.dp
val toolBarHorizontalGap = 50.dp
val defaultKeywordSettingTextFieldWidth = 236.dp

@Composable
fun LazyListState.OnBottomReached(
    buffer: Int = 0,
    loadMore: () -> Unit
) {
    // Remembered without keys, so the derived state is created once per call site and re-evaluates
    // only when the layout info it reads changes.
    val shouldLoadMore = remember {
        derivedStateOf {
            // If there's no item, do not try to load more
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false

            // With totalItemsCount 20 and buffer 2 the threshold is 17, so loading starts once
            // index 17 is the last visible item; with buffer 0 only index 19 triggers it.
            lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - buffer
        }
    }

    LaunchEffect(shouldLoadMore, loadMore)
}

@Composable
fun LazyGridState.OnBottomReached(
    buffer: Int = 0,
    loadMore: () -> Unit
) {
    val shouldLoadMore = remember {
        derivedStateOf {
            // If there's no item, do not try to load more
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false

            lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - buffer
        }
    }

    LaunchEffect(shouldLoadMore, loadMore)
}

@Composable
fun LaunchEffect(
    shouldLoadMore: State<Boolean>,
    loadMore: () -> Unit
) {
    // Keyed on the remembered State object, which stays the same across recompositions, so the
    // collector starts once and calls the loadMore captured at that launch.
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only when the value differs from the last one, so loadMore runs once
        // per false-to-true change rather than on every scroll frame.
        snapshotFlow { shouldLoadMore.value }
            .collect {
                if (it) {
                    loadMore()
                }
            }
    }
}

fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    // The lambda runs on a fresh Modifier and its result is appended after the existing chain.
    return if (condition) then(Modifier.modifier()) else this
}

fun Modifier.conditional(condition: Boolean, modifierIf: Modifier.() -> Modifier, modifierElse: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        then(Modifier.modifierIf())
    } else {
        // Exactly one branch is appended, so the chain always grows by one of the two lambdas.
        then(Modifier.modifierElse())
    }
}

val iapProductItemConstraint
    /**
     * Landscape is checked first, so a tablet in landscape gets .3f; a phone in portrait gets 0f.
     */
    @Composable get() = when {
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
            .3f
        }

        Utils.isTablet() -> {
            .2f
        }

        else -> {
            0f
        }
    }

val sectionPadding
    @Composable get() = if (Utils.isTablet()) AppTheme.dimens.padding_medium else AppTheme.dimens.padding_normal
