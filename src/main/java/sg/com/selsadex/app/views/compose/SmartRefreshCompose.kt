package sg.com.selsadex.app.views.compose

import androidx.annotation.RawRes
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.theme.AppTheme

/**
 * Smart Refresh Component
 *
 * A pull-to-refresh component with Lottie animation support, automatic scroll linking,
 * and smooth state transitions.
 *
 * ## Features
 * - Triggers refresh after pulling past threshold (height × 1.0)
 * - Lottie animation or text-only mode
 * - Gesture-driven header translation during drag/fling
 * - Automatic content animations after refresh
 * - Success banner feedback
 *
 * ## Usage
 * ```kotlin
 * var isRefreshing by remember { mutableStateOf(false) }
 *
 * SmartRefreshCompose(
 *     isRefreshing = isRefreshing,
 *     onRefresh = {
 *         isRefreshing = true
 *         // Perform refresh, then set isRefreshing = false
 *     },
 *     error = if (hasError) throwable else null,
 *     // optional: @RawRes lottieRawRes = R.raw.filename for Lottie mode
 *     headerHeight = 80.dp,
 *     content = {
 *         LazyColumn(state = listState) { /* items */ }
 *     }
 * )
 * ```
 *
 * ### Lottie Assets
 * - Raw resource in `res/raw/` directory, passed via `@RawRes lottieRawRes`
 *
 * ### Text-Only Mode
 * Omit `lottieRawRes` parameter to use text-only labels without Lottie animations
 *
 * ### State Flow
 * IDLE → PULLING → RELEASE_TO_REFRESH → REFRESHING → REFRESH_COMPLETED → IDLE
 */
@Composable
fun SmartRefreshCompose(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    // Optional: used to detect whether the list is scrolled to its top
    listState: LazyListState? = null,
    // Error parameter - if provided, the success banner is skipped and the content position is reset
    error: Throwable? = null,
    headerHeight: Dp = 60.dp,
    bannerHeight: Dp = 30.dp,
    maxOverscrollHeight: Dp = 120.dp,
    headerMinimumShowDuration: Long = 1000L,
    successBannerShowDuration: Long = 1000L,
    // Optional Lottie raw resource for animation displayed inside the refresh header.
    // If null, the header will show text-only mode.
    @RawRes lottieRawRes: Int? = null,
    // Size of the Lottie animation
    lottieSize: Dp = 24.dp,
    // Text customization parameters
    primaryText: String = stringResource(AppResources.string.smart_refresh_pull_to_refresh),
    secondaryText: String = stringResource(AppResources.string.smart_refresh_release_to_refresh),
    hintText: String = stringResource(AppResources.string.smart_refresh_loading),
    successText: String = stringResource(AppResources.string.smart_refresh_success),
    // Header colors and styling
    primaryColor: Color = AppTheme.colors.getTextSecondaryColor(),
    headerTextStyle: TextStyle = AppTheme.typography.label2,
    secondaryColor: Color = AppTheme.colors.getBackgroundPrimaryColor(),
    // Success banner styling
    bannerTextColor: Color = AppTheme.colors.zaobao.textBrandSecondary,
    bannerTextStyle: TextStyle = AppTheme.typography.label2,
    bannerBackgroundColor: Color = AppTheme.colors.zaobao.backgroundSuccessSecondary,
    // When true, the content is moved together with the header via contentOffset
    enableHeaderTranslationContent: Boolean = true,
    content: @Composable () -> Unit
) {
    val density = androidx.compose.ui.platform.LocalDensity.current
    val headerHeightPx = with(density) { headerHeight.toPx() }
    val bannerHeightPx = with(density) { bannerHeight.toPx() }
    val maxOverscrollHeightPx = with(density) { maxOverscrollHeight.toPx() }

    val scope = rememberCoroutineScope()

    // State management
    var refreshState by remember { mutableStateOf(RefreshState.IDLE) }
    // While this is true, both scroll callbacks consume nothing, so the list scrolls freely but
    // the header cannot be pulled.
    var isShowingSuccessBanner by remember { mutableStateOf(false) }
    var headerDisplayStartTime by remember { mutableStateOf(0L) }
    var successBannerStartTime by remember { mutableStateOf(0L) }

    // Animatable values
    val headerOffset = remember { Animatable(0f) }
    val contentOffset = remember { Animatable(0f) }
    // The banner starts one banner height above its slot, so it slides down into view.
    val bannerOffset = remember { Animatable(-bannerHeightPx) }
    val bannerAlpha = remember { Animatable(0f) }

    // Load Lottie composition when raw resource provided
    val composition = if (lottieRawRes != null) {
        // This is null until the composition has loaded. The header shows text only in the
        // meantime.
        rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRawRes)).value
    } else null

    // First frame while pulling or during release; looping animation while refreshing or completed
    val progress = when (refreshState) {
        RefreshState.IDLE, RefreshState.PULLING, RefreshState.RELEASE_TO_REFRESH -> {
            // Show first frame for consistent header size during pull/release
            0f
        }
        RefreshState.REFRESHING, RefreshState.REFRESH_COMPLETED -> {
            // This is called only in these states, so its progress is dropped on returning to IDLE
            // and the next refresh plays from the start.
            animateLottieCompositionAsState(
                composition = composition,
                isPlaying = true,
                restartOnPlay = false,
                iterations = LottieConstants.IterateForever
            ).value
        }
    }

    // Handle external refresh state changes
    LaunchedEffect(isRefreshing) {
        // The effect is keyed on isRefreshing, so a change restarts this block and cancels any
        // delay still pending in it. A refresh started while the header was not released past the
        // threshold does not show the header.
        if (isRefreshing && refreshState == RefreshState.RELEASE_TO_REFRESH) {
            refreshState = RefreshState.REFRESHING
            // Animate header to full height
            launch {
                // This settles the header from any overscroll back to exactly its full height.
                headerOffset.animateTo(headerHeightPx)
            }
            // Also move content during refreshing, if enabled
            if (enableHeaderTranslationContent) {
                launch {
                    contentOffset.animateTo(headerHeightPx)
                }
            }
        } else if (!isRefreshing && refreshState == RefreshState.REFRESHING) {
            // Refresh completed
            refreshState = RefreshState.REFRESH_COMPLETED
            // Elapsed time counts from the start of the pull, not from the start of the refresh.
            // With a 1000ms minimum and a pull begun 700ms ago, the wait is 300ms.
            val elapsed = System.currentTimeMillis() - headerDisplayStartTime
            val remaining = (headerMinimumShowDuration - elapsed).coerceAtLeast(0)
            // A cancel during this wait returns to IDLE too, as the finally below does later.
            try { if (remaining > 0) delay(remaining) } catch (e: CancellationException) { refreshState = RefreshState.IDLE; throw e }

            // If there is an error, skip showing the success banner and reset the content position
            if (error != null) {
                // Reset positions
                launch { headerOffset.animateTo(0f) }
                launch {
                    if (enableHeaderTranslationContent) {
                        contentOffset.animateTo(0f)
                    }
                }
                // Return to idle state
                refreshState = RefreshState.IDLE
                // On error the banner is never shown, and the sequence below is skipped.
                return@LaunchedEffect
            }

            // 1. Show success banner (behind header)
            isShowingSuccessBanner = true
            successBannerStartTime = System.currentTimeMillis()

            // 2. Determine content position before animation starts
            val isAtTopForBanner = (listState?.firstVisibleItemIndex ?: 0) == 0 &&
                ((listState?.firstVisibleItemScrollOffset ?: 0) < bannerHeightPx)

            // 3. Start header collapse animation
            launch { headerOffset.animateTo(0f) }

            // 4. Animate banner in with slide from top
            launch { bannerOffset.animateTo(0f) }
            launch { bannerAlpha.animateTo(1f) }

            // 5. Move content below the banner
            launch {
                // Content is pushed down by the banner height only when the list is near its top.
                // Otherwise it returns to 0 and the banner overlays it.
                contentOffset.animateTo(
                    if (enableHeaderTranslationContent && isAtTopForBanner) bannerHeightPx else 0f
                )
            }

            // With the defaults, the banner is visible for about 300 + 1000ms before it starts to
            // hide.
            try {
                delay(300) // Allow banner to settle in position

                // 6. Keep success banner visible
                delay(successBannerShowDuration)

                // 7. Hide success banner
                launch { bannerOffset.animateTo(-bannerHeightPx) }
                launch { bannerAlpha.animateTo(0f) }

                // 8. Reset content position
                launch { contentOffset.animateTo(0f) }

                // This gives the hide animations time to run before the banner is removed from
                // composition.
                delay(300) // Allow content to settle
            } finally {
                // 9. Clean up and return to initial state
                isShowingSuccessBanner = false
                successBannerStartTime = 0L
                // The state returns to IDLE only after the banner is cleared, so pulls stay blocked
                // until then.
                refreshState = RefreshState.IDLE
            }
        }
    }

    val currentIsRefreshing by rememberUpdatedState(isRefreshing)

    val connection = remember {
        object: NestedScrollConnection {
            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                // Flings are ignored while refreshing or showing completion, so they cannot start
                // a second refresh.
                if (refreshState == RefreshState.REFRESHING || refreshState == RefreshState.REFRESH_COMPLETED) {
                    return super.onPostFling(consumed, available)
                }

                // Check for release-to-refresh trigger
                if (refreshState == RefreshState.RELEASE_TO_REFRESH && !currentIsRefreshing) {
                    // The state stays RELEASE_TO_REFRESH until the caller sets isRefreshing to
                    // true. The LaunchedEffect then moves it to REFRESHING.
                    onRefresh()
                } else if (refreshState == RefreshState.REFRESHING || currentIsRefreshing) {
                    // do nothing
                } else if (refreshState != RefreshState.IDLE) {

                    // A header shown by more than 10px stays until headerMinimumShowDuration has
                    // passed since the pull began. A smaller header collapses at once.
                    if (headerOffset.value > 10f) {
                        val elapsed = System.currentTimeMillis() - headerDisplayStartTime
                        val remaining = (headerMinimumShowDuration - elapsed).coerceAtLeast(0)

                        // Keep the header visible for its minimum duration, then collapse
                        scope.launch {
                            delay(remaining)
                            launch { headerOffset.animateTo(0f) }
                            if (enableHeaderTranslationContent) {
                                contentOffset.animateTo(0f)
                            }
                        }
                    } else {
                        scope.launch {
                            launch { headerOffset.animateTo(0f) }
                            if (enableHeaderTranslationContent) {
                                contentOffset.animateTo(0f)
                            }
                        }
                    }
                    // The state returns to IDLE immediately, even while the collapse is still
                    // waiting for its delay.
                    refreshState = RefreshState.IDLE
                    headerDisplayStartTime = 0L
                }
                return super.onPostFling(consumed, available)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                val y = available.y

                // Do not change header during REFRESHING
                if (refreshState == RefreshState.REFRESHING) return Offset.Zero

                // Also ignore scroll during success banner display
                if (isShowingSuccessBanner) return Offset.Zero

                // If list cannot scroll up (at fully top), allow header to follow pull
                val isAtTop = listState?.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset == 0
                // Without a listState the content is always treated as being at its top.
                if (y > 0f && (listState == null || isAtTop) && refreshState != RefreshState.REFRESHING) {

                    if (refreshState == RefreshState.REFRESH_COMPLETED) return Offset.Zero

                    // Only direct drags move the header. Fling-driven scroll does not pull it
                    // down.
                    if (source == NestedScrollSource.UserInput) {
                        // Only follow moderate drag deltas
                        if (y < 500) {
                            // Start tracking display time when user initiates pull
                            if (refreshState == RefreshState.IDLE) {
                                // The pull start time is recorded only when leaving IDLE. Both the
                                // refresh-complete path and the fling collapse measure the minimum
                                // header time from this moment.
                                headerDisplayStartTime = System.currentTimeMillis()
                            }

                            // This adds to the already rubber-banded value, so resistance
                            // compounds over successive deltas.
                            val newOffset = headerOffset.value + y
                            val targetOffset = calculateOverscrollOffset(
                                newOffset,
                                headerHeightPx,
                                maxOverscrollHeightPx
                            )

                            scope.launch {
                                headerOffset.snapTo(targetOffset)
                                if (enableHeaderTranslationContent) {
                                    contentOffset.snapTo(targetOffset)
                                }
                            }

                            // Pulls of 10px or less leave the state unchanged, so a small jitter
                            // does not leave IDLE.
                            if (refreshState != RefreshState.REFRESHING && refreshState != RefreshState.REFRESH_COMPLETED && newOffset > 10f) {
                                // The state change uses the raw offset before resistance. With a
                                // 60px header, a raw offset of 60 or more means
                                // RELEASE_TO_REFRESH.
                                val progress = newOffset / headerHeightPx
                                val newState = if (progress >= 1f) {
                                    RefreshState.RELEASE_TO_REFRESH
                                } else {
                                    RefreshState.PULLING
                                }
                                if (refreshState != newState) {
                                    refreshState = newState
                                }
                            }

                            // The whole downward delta is consumed so the parent does not also
                            // scroll while the header follows the finger.
                            return Offset(0f, y)
                        }
                    }
                }
                return Offset.Zero
            }

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                val y = available.y
                val currentHeaderOffset = headerOffset.value

                // Do not change header during success banner display or REFRESHING
                if (isShowingSuccessBanner) return Offset.Zero

                if (refreshState == RefreshState.REFRESHING) return Offset.Zero

                // Only an upward drag while the header is partly shown collapses it. Otherwise the
                // delta passes through to the list.
                if (y < 0f && currentHeaderOffset > 0f && refreshState != RefreshState.REFRESHING && refreshState != RefreshState.REFRESH_COMPLETED) {
                    // The header never goes above its hidden position. For example, an offset of
                    // 20 with a delta of -50 gives 0, not -30.
                    val newOffset = (currentHeaderOffset + y).coerceAtLeast(0f)
                    val targetOffset =
                        calculateOverscrollOffset(newOffset, headerHeightPx, maxOverscrollHeightPx)
                    if (refreshState == RefreshState.RELEASE_TO_REFRESH && newOffset < headerHeightPx) {
                        refreshState = RefreshState.PULLING
                    }

                    scope.launch {
                        headerOffset.snapTo(targetOffset)
                        if (enableHeaderTranslationContent) {
                            contentOffset.snapTo(targetOffset)
                        }
                    }
                    // The amount reported as consumed is the distance the header actually moved
                    // after rubber-banding and the floor at zero.
                    return Offset(0f, targetOffset - currentHeaderOffset)
                }

                return Offset.Zero
            }
        }
    }

    // Clipping hides the header while it sits above the top edge and hides the banner while it is
    // off-screen.
    Box(
        modifier = modifier
            .nestedScroll(connection)
            .clipToBounds() // Add clipping to prevent content overflow
    ) {
        // Content that can be moved together with header (if enabled)
        Box(
            modifier = Modifier.offset { IntOffset(0, contentOffset.value.toInt()) }
        ) {
            content()
        }

        // The header is placed at headerOffset minus its height. At 0 it is fully above the
        // visible area, and at headerHeightPx it is fully shown.
        SmartRefreshHeader(
            state = refreshState,
            composition = composition,
            progress = progress,
            scale = lottieSize,
            primaryText = primaryText,
            secondaryText = secondaryText,
            hintText = hintText,
            primaryColor = primaryColor,
            textStyle = headerTextStyle,
            secondaryColor = secondaryColor,
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight)
                .offset {
                    // Header sits above the top edge and slides down with headerOffset
                    IntOffset(0, (headerOffset.value - headerHeightPx).toInt())
                }
        )

        // Success banner behind header (slides down from top)
        if (isShowingSuccessBanner) {
            SmartRefreshSuccessBanner(
                text = successText,
                textStyle = bannerTextStyle,
                textColor = bannerTextColor,
                backgroundColor = bannerBackgroundColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bannerHeight)
                    .offset { IntOffset(0, bannerOffset.value.toInt()) }
                    .alpha(bannerAlpha.value)
            )
        }
    }
}

@Composable
private fun SmartRefreshHeader(
    state: RefreshState,
    composition: LottieComposition?,
    progress: Float,
    scale: Dp, // Size of the Lottie animation
    primaryText: String,
    secondaryText: String,
    hintText: String,
    primaryColor: Color, // Primary text color
    textStyle: TextStyle, // Header text style
    secondaryColor: Color, // Background color
    modifier: Modifier
) {
    val text = when (state) {
        RefreshState.IDLE, RefreshState.PULLING -> primaryText
        RefreshState.RELEASE_TO_REFRESH -> secondaryText
        RefreshState.REFRESHING, RefreshState.REFRESH_COMPLETED -> hintText
    }

    Box(
        modifier = modifier
            .background(secondaryColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Lottie animation (only shown if provided)
            if (composition != null) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.size(scale) // Apply scale
                )
            }
            // Supporting text with style
            // Only add top padding when Lottie animation is present
            Text(
                modifier = Modifier.padding(top = if (composition != null) 4.dp else 0.dp),
                text = text,
                style = textStyle.copy(color = primaryColor)
            )
        }
    }
}

@Composable
private fun SmartRefreshSuccessBanner(
    text: String,
    textStyle: TextStyle,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(0.dp))
            .padding(horizontal = 16.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = textStyle.copy(color = textColor)
        )
    }
}

/**
 * Remember and manage SmartRefresh state
 */
@Composable
fun rememberSmartRefreshState(
    onRefresh: () -> Unit
): SmartRefreshState {
    // remember has no keys, so the first onRefresh is kept and later ones are ignored.
    return remember { SmartRefreshState(onRefresh) }
}

/**
 * Calculate adjusted offset with a rubber band effect
 *
 * Up to the header height the raw offset is used. Beyond it, the excess is scaled by a
 * resistance factor that falls from 0.8 towards 0.2 (never below 0.1) as the excess
 * approaches the room left up to the maximum height.
 *
 * Properties:
 * - Bounded: Never exceeds maxHeightPx
 * - Resistance increases: Harder to pull as user goes further
 */
private fun calculateOverscrollOffset(
    rawOffset: Float,
    headerHeightPx: Float,
    maxHeightPx: Float
): Float {
    // If below or equal to header height, use raw offset (no overscroll)
    if (rawOffset <= headerHeightPx) {
        return rawOffset
    }

    // Calculate excess beyond header height
    val excess = rawOffset - headerHeightPx
    // If maxHeightPx equals headerHeightPx this is zero, and the positive excess divided by it is
    // infinite. The ratio is then capped to 1 and the final clamp returns maxHeightPx.
    val dimension = maxHeightPx - headerHeightPx

    // Share of the available overscroll room already used, capped at 1
    val ratio = (excess / dimension).coerceAtMost(1f)
    val scrollView = ratio * ratio

    // Progressive resistance formula
    val resistance = 0.8f - (scrollView * 0.6f)  // 0.8 at start → 0.2 at 100%
    val clampedResistance = resistance.coerceAtLeast(0.1f)

    // Apply resistance to excess amount
    val adjustedExcess = excess * clampedResistance

    // Add back the header height
    val result = headerHeightPx + adjustedExcess

    // Safety clamp
    return result.coerceAtMost(maxHeightPx)
}
