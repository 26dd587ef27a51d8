package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sg.com.selsadex.app.R
import sg.com.selsadex.platformdata.models.cards.MobileBannerItem as ZbHomePageBannerData
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Composable function to render a single item of the ZbMobileBannerTablet.
 *
 * This item is basically a banner image displayed in the home page.
 *
 * @param index Index of the current item; the first item gets a leading spacer.
 * @param item Model used to provide informations about current banner.
 * @param modifier Modifiers to be applied to current banner image.
 * @param onBannerClick Lambda callback function used as an event listener when user click on the
 * current banner.
 * @param onBannerVisible Lambda callback function used to tracked the current item when this item
 * is visible on the screen.
 */
@Composable
fun MobileBannerTabletItem(
    index: Int,
    item: ZbHomePageBannerData,
    modifier: Modifier = Modifier,
    onBannerClick: (Int, String) -> Unit,
    onBannerVisible: ((Int, String) -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {

            // Only the first banner gets a leading 20dp gap, which insets the row from the screen
            // edge. Every banner also carries its own trailing 20dp gap, so the space between
            // banners and after the last one is 20dp too.
            if (index == 0) {
                Spacer(Modifier.width(width = 20.dp))
            }

            // The fixed 335dp width and 34:9 ratio give a height of 335 × 9 / 34 ≈ 88.7dp. Crop
            // fills that box, and the same placeholder drawable shows while loading and on load
            // error. The click lambda is remembered on index, item and callback, so it is rebuilt
            // only when one of them changes.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(width = 335.dp)
                    .aspectRatio(ratio = 34f / 9f)
                    .clip(shape = RoundedCornerShape(4.dp))
                    .clickable(
                        onClick = remember(index, item, onBannerClick) {
                            { onBannerClick.invoke(index, item.hrefLink) }
                        }
                    )
                    .let { thisModifier ->
                        if (onBannerVisible != null) {
                            // The visibility modifier is attached only when a listener is given.
                            // Both the primary and secondary thresholds of 30 must be met (AND)
                            // before the callback fires with the index and image URL.
                            thisModifier
                                .isVisible(
                                    widthThreshold = 30,
                                    heightThreshold = 30,
                                    condition = VisibilityCondition.AND,
                                    onVisibilityChange = remember(onBannerVisible, index, item) {
                                        { if (it) onBannerVisible.invoke(index, item.imageUrl) }
                                    }
                                )
                        } else {
                            thisModifier
                        }
                    },
                placeholder = painterResource(id = R.drawable.homepage_banner_image_placeholder),
                error = painterResource(id = R.drawable.homepage_banner_image_placeholder),
                contentScale = ContentScale.Crop
            )

            Spacer(Modifier.width(width = 20.dp))
        }
    }
}

/**
 * Composable function to render a lazy row of banner images, runs on [LazyRow] composable.
 *
 * @param modifier Modifiers to be applied to current composable.
 * @param state Object to control the scrolling position. Set to a default state once not specified.
 * @param items List of banner models used to be rendered.
 * @param onBannerClick Lambda callback function used as an event listener when user click on a
 * specific banner.
 * @param onBannerVisible Lambda callback function used to tracked the current item when this item
 * is visible on the screen.
 */
@Composable
fun MobileBannerTabletLazyRow(
    items: List<ZbHomePageBannerData>,
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    onBannerClick: (Int, String) -> Unit,
    onBannerVisible: ((Int, String) -> Unit)? = null
) {
    // The content block is remembered on items and both callbacks, so the row keeps the same
    // content lambda until one of them changes. When no state is passed, a new LazyListState is
    // supplied here.
    LazyRow(
        modifier = modifier, state = state ?: rememberLazyListState(),
        content = remember(items, onBannerClick, onBannerVisible) {
            {
                // With key set to null, items are keyed by their position. The index passed to
                // both callbacks is therefore the banner's position in items.
                itemsIndexed(
                    items = items,
                    key = null,
                    itemContent = { index, item: ZbHomePageBannerData ->
                        MobileBannerTabletItem(
                            index = index,
                            item = item,
                            onBannerClick = onBannerClick,
                            onBannerVisible = onBannerVisible
                        )
                    }
                )
            }
        }
    )
}

/**
 * Composable function to render a preview of ZbMobileBannerTablet Composable,
 * annotated with [TabletPreviews] and [Composable] function.
 */
@TabletPreviews
@Composable
fun PreviewZbMobileBannerTablet() {
    // The preview passes four sample banners and no visibility listener, so the isVisible modifier
    // is never attached here.
    AppTheme(
        content = {
            ZbMobileBannerTablet(
                items = listOf(
                    ZbHomePageBannerData(
                        imageUrl = "https://images.example/banner/1.gif"
                    ),
                    ZbHomePageBannerData(
                        imageUrl = "https://images.example/banner/2.png"
                    ),
                    ZbHomePageBannerData(
                        imageUrl = "https://images.example/banner/3.png"
                    ),
                    ZbHomePageBannerData(
                        imageUrl = "https://images.example/banner/4.png"
                    )
                ), onBannerClick = { index, data ->
                    println("banner index clicked = $index")
                    println("current banner index clicked = $data")
                }
            )
        }
    )
}

/**
 * Composable function used as a slot for banner views.
 *
 * Will be used to display a list of banner images, just like a carousel.
 *
 * @param modifier Modifiers applied to current composable.
 * @param items List of the banner models used to be displayed.
 * @param state Object to control the scrolling position. Set to a default state if not specified.
 * @param onBannerClick Lambda callback function used as an event listener once a specific banner is clicked.
 * @param onBannerVisible Lambda callback function used to tracked the current item when this item
 * is visible on the screen.
 */
@Composable
fun ZbMobileBannerTablet(
    items: List<ZbHomePageBannerData>,
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    onBannerClick: (Int, String) -> Unit,
    onBannerVisible: ((Int, String) -> Unit)? = null,
) {
    Column(
        modifier = modifier.background(
            color = AppTheme.colors.backgroundPrimary
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The 8dp vertical padding applies only when there are banners, so an empty list adds no
        // padding.
        MobileBannerTabletLazyRow(
            modifier = Modifier.padding(
                top = if (items.isEmpty()) 0.dp else 8.dp,
                bottom = if (items.isEmpty()) 0.dp else 8.dp
            ),
            items = items, state = state,
            onBannerClick = onBannerClick,
            onBannerVisible = onBannerVisible
        )

        // The 4dp divider is drawn only under a non-empty banner row, so an empty list adds no
        // divider.
        if (items.isNotEmpty()) {
            HorizontalDivider(
                thickness = 4.dp,
                color = AppTheme.colors.dividerPrimary
            )
        }

    }
}
