/*
 * Top-level composable lambdas, each created once, that call DefaultSkeleton with a fixed flag or
 * draw skeleton cards for lazy grid and list items.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val defaultSkeletonLambda: @Composable () -> Unit = {
    DefaultSkeleton(false)
}

internal val defaultSkeletonLoadingLambda: @Composable () -> Unit = {
    DefaultSkeleton(true)
}

/**
 * The grid index is ignored, so every cell passes true; standard cards instead get true for index
 * 18 and false from index 19 onward.
 */
internal val featuredSmallCardLambda: @Composable LazyGridItemScope.(Int) -> Unit =
    {
        SkeletonFeaturedSmallCard(Modifier, true)
    }

// The flag is set for every item index below 19
internal val standardCardLambda: @Composable LazyItemScope.(Int) -> Unit =
    { idx ->
        SkeletonStandardCard(Modifier, idx < 19)
    }
