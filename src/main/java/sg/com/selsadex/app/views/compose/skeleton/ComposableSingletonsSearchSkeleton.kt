/*
 * Supplies reusable placeholder items for search skeleton layouts. Each is a private lambda built
 * once and read through an internal getter that returns that same instance. Two preview values
 * render SearchSkeleton with standard cards hidden and shown.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Grid cells ignore their index and always show the icon, unlike the list items below.
 */
private val searchGridLambda: @Composable LazyGridItemScope.(Int) -> Unit = {
    SkeletonStandardCard(showIcon = true)
}

@Suppress("ObjectPropertyName")
internal val searchGridItem: @Composable LazyGridItemScope.(Int) -> Unit get() = searchGridLambda

/**
 * Uses the same cutoff as the homepage list: items 0 through 18 show an icon, and index 19 onward
 * does not.
 */
private val searchStandardCardLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
    SkeletonStandardCard(showIcon = index < 19)
}

@Suppress("ObjectPropertyName")
internal val searchStandardCardItem: @Composable LazyItemScope.(Int) -> Unit get() = searchStandardCardLambda

/**
 * The previews differ only in showStandardCards.
 */
private val searchSkeletonPreviewFalseLambda: @Composable () -> Unit = {
    SearchSkeleton(showStandardCards = false)
}

@Suppress("ObjectPropertyName")
internal val searchSkeletonPreviewFalse: @Composable () -> Unit get() = searchSkeletonPreviewFalseLambda

private val searchSkeletonPreviewTrueLambda: @Composable () -> Unit = {
    SearchSkeleton(showStandardCards = true)
}

@Suppress("ObjectPropertyName")
internal val searchSkeletonPreviewTrue: @Composable () -> Unit get() = searchSkeletonPreviewTrueLambda
