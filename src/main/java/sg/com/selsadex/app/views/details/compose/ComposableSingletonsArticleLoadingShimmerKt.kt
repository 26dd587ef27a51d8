/*
 * Holds two reusable composable lambdas for lazy-list items: a skeleton layout shaped like an
 * article card, and a fixed 16dp gap. Each lambda is created once and kept in an object property,
 * so callers that pass the same instance reuse it instead of building a new lambda on every
 * recomposition. Both take a LazyItemScope receiver, so they can only run where a lazy list
 * supplies that scope.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.views.compose.skeleton.SkeletonBar
import sg.com.selsadex.app.views.compose.skeleton.SkeletonImageBlock

object ComposableSingletonsArticleLoadingShimmerKt {
internal var shimmerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
        ) {
            SkeletonBar(height = 20.dp)
            Spacer(Modifier.height(8.dp))
            SkeletonBar(height = 20.dp)
            Spacer(Modifier.height(8.dp))
            SkeletonBar(width = 120.dp, height = 20.dp)
            Spacer(Modifier.height(16.dp))
            // aspectRatio(1.5f) makes the height equal to the width divided by 1.5. On a
            // 360dp-wide screen, the 20dp side padding leaves 320dp of width, which gives a height
            // of about 213dp.
            SkeletonImageBlock(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f),
            )
            Spacer(Modifier.height(16.dp))
            // This align comes from the Column's scope and centres only this bar, while the other
            // bars stay at the start edge.
            SkeletonBar(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                width = 120.dp,
                height = 20.dp,
            )
            Spacer(Modifier.height(12.dp))
        }
    }
        get() {
            return field
        }

internal var spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(16.dp),
        )
    }
        get() {
            return field
        }

}
