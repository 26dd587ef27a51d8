/*
 * Top-level composable lambdas, each created once, that draw skeleton placeholders for lazy list
 * items or call CustomSkeleton with a fixed flag.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val carouselCardTabletLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonCarouselCardTablet()
}

/**
 * The item index is ignored, so every item draws the same thumbnail.
 */
internal val horizontalThumbnailLambda: @Composable LazyItemScope.(Int) -> Unit = {
    SkeletonHorizontalThumbnail()
}

internal val customSkeletonLambda: @Composable () -> Unit = {
    CustomSkeleton(false)
}

internal val customSkeletonLoadingLambda: @Composable () -> Unit = {
    CustomSkeleton(true)
}
