/*
 * Holds the fixed placeholder pieces that homepage skeleton layouts place into lazy lists and
 * rows. Each private lambda wraps one skeleton composable and is read through a matching internal
 * getter. Because the lambdas are top-level values built once when the file loads, every getter
 * read returns the same instance. Callers passing them as item or row content therefore hand over
 * an unchanged reference on each recomposition.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private val mobileBannerTabletLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonMobileBannerTablet()
}

/**
 * The getter returns the lambda above rather than building a new one, so every read of
 * mobileBannerTabletItem yields that one instance; each pair below follows the same pattern.
 */
@Suppress("ObjectPropertyName")
internal val mobileBannerTabletItem: @Composable LazyItemScope.() -> Unit get() = mobileBannerTabletLambda

private val carouselCardTabletLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonCarouselCardTablet()
}

@Suppress("ObjectPropertyName")
internal val carouselCardTabletItem: @Composable LazyItemScope.() -> Unit get() = carouselCardTabletLambda

/**
 * Runs in RowScope so that Modifier.weight(1.0f) is available; cards given equal weight in one Row
 * split its width evenly.
 */
private val standardCardGridLambda: @Composable RowScope.() -> Unit = {
    SkeletonStandardCard(modifier = Modifier.weight(1.0f), showIcon = true)
}

@Suppress("ObjectPropertyName")
internal val standardCardGridItem: @Composable RowScope.() -> Unit get() = standardCardGridLambda

/**
 * Asks SkeletonGrid for 2 rows and 4 columns and passes standardCardGridItem as the cell content;
 * that lambda needs a RowScope receiver for its weight.
 */
private val skeletonGridLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonGrid(
        rowCount = 2,
        columnCount = 4,
        skeletonItem = standardCardGridItem,
    )
}

@Suppress("ObjectPropertyName")
internal val skeletonGridItem: @Composable LazyItemScope.() -> Unit get() = skeletonGridLambda

private val shortVideoCardLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonShortVideoCard()
}

@Suppress("ObjectPropertyName")
internal val shortVideoCardItem: @Composable LazyItemScope.() -> Unit get() = shortVideoCardLambda

/**
 * Receives the lazy-list index as its Int but never reads it, so every row it renders looks the
 * same.
 */
private val featuredSmallCardsRowLambda: @Composable LazyItemScope.(Int) -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each of the three cards has weight 1, so each takes one third of the row's width, and
        // none shows an icon.
        repeat(3) {
            SkeletonFeaturedSmallCard(modifier = Modifier.weight(1.0f), showIcon = false)
        }
    }
}

@Suppress("ObjectPropertyName")
internal val featuredSmallCardsRow: @Composable LazyItemScope.(Int) -> Unit get() = featuredSmallCardsRowLambda

private val mobileBannerLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonMobileBanner()
}

@Suppress("ObjectPropertyName")
internal val mobileBannerItem: @Composable LazyItemScope.() -> Unit get() = mobileBannerLambda

private val carouselCardLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonCarouselCard()
}

@Suppress("ObjectPropertyName")
internal val carouselCardItem: @Composable LazyItemScope.() -> Unit get() = carouselCardLambda

/**
 * Only the first 19 items show an icon: index 18 gives showIcon = true, while index 19 and beyond
 * give false.
 */
private val standardCardLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
    SkeletonStandardCard(showIcon = index < 19)
}

@Suppress("ObjectPropertyName")
internal val standardCardItem: @Composable LazyItemScope.(Int) -> Unit get() = standardCardLambda

/**
 * The two preview values differ only in isTablet, so they render HomepageSkeleton once with
 * isTablet false and once with it true.
 */
private val homepageSkeletonPreviewFalseLambda: @Composable () -> Unit = {
    HomepageSkeleton(isTablet = false)
}

@Suppress("ObjectPropertyName")
internal val homepageSkeletonPreviewFalse: @Composable () -> Unit get() = homepageSkeletonPreviewFalseLambda

private val homepageSkeletonPreviewTrueLambda: @Composable () -> Unit = {
    HomepageSkeleton(isTablet = true)
}

@Suppress("ObjectPropertyName")
internal val homepageSkeletonPreviewTrue: @Composable () -> Unit get() = homepageSkeletonPreviewTrueLambda
