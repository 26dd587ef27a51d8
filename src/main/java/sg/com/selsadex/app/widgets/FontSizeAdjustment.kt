/*
 * Draws a row of font-size labels over a segmented track with one circular handle per segment, and
 * can show a WebView preview of sample text below it. The fontSize argument seeds a local
 * selectedIndex state. The drag handler and each per-column click callback receive that same state
 * and onFontSizeChange. The label styling, handle colour and size, and the preview's zoom are all
 * re-read from selectedIndex on each recomposition. The index is used directly to look up values
 * in the label, font-size and zoom resource arrays.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import org.jsoup.Jsoup
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.LandscapePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCMedium
import sg.com.selsadex.theme.notoSansSCRegular

/**
 * Defaults to index 2 with interaction on and the preview hidden; isSliderEnabled turns off both
 * the drag gestures and the per-column clicks.
 */
@Composable
fun FontSizeAdjustment(
    fontSize: Int = 2,
    modifier: Modifier = Modifier,
    showPreview: Boolean = false,
    isSliderEnabled: Boolean = true,
    onFontSizeChange: (Int) -> Unit = {}
) {
    // 1) Local mutable state holding the selected index.
    //    Keyed by fontSize so a prop change resets it.
    val selectedIndex = remember(fontSize) { mutableIntStateOf(fontSize) }

    // 2) The labels list
    val labels = stringArrayResource(R.array.font_size_labels).toList()

    // 3) A holder to store the Row’s width after layout
    val rowWidthPx = remember { mutableIntStateOf(0) }

    // The outer Column stacks the selector row above the optional preview and applies the caller's
    // modifier.
    Column(modifier) {
        // 4) The main Row of options (with clickable + draggable selection)
        val dragHandler = remember(labels, selectedIndex, onFontSizeChange) {
            // The handler receives selectedIndex twice, once as indexState and once as
            // selectedSegmentIndex. Because labels comes from toList() and List equality is
            // structural, an unchanged label array keeps the same handler across recompositions.
            DragSelectionGestureHandler(
                indexState = selectedIndex,
                segmentLabels = labels,
                selectedSegmentIndex = selectedIndex,
                onSegmentDrag = onFontSizeChange
            )
        }
        // Every column has weight 1f, so each label owns an equal share of the full width. With
        // five labels, each column gets a fifth.
        Row(
            Modifier
                .fillMaxWidth()
                .onSizeChanged { size -> rowWidthPx.intValue = size.width }
                // Wire up the pointerInput with our handler
                .then(if (isSliderEnabled) Modifier.pointerInput(Unit, dragHandler) else Modifier),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // 5) Render each option
            labels.forEachIndexed { i, label ->
                val isSelected = selectedIndex.intValue == i

                // 5a) Clickable interaction source (no ripple)
                val interactionSource = remember { MutableInteractionSource() }

                // 5b) Stable onClick callback
                val onClick = remember(selectedIndex, i, onFontSizeChange) {
                    // One callback is kept per column, keyed by its own index i, so a tap reports
                    // that column's position to the shared state and callback.
                    SegmentedSelectCallback(selectedIndex, i, onFontSizeChange)
                }

                // 5c) Each column: label + track with handle
                Column(
                    Modifier
                        .weight(1f)
                        .clickable(
                            enabled = isSliderEnabled,
                            interactionSource = interactionSource,
                            indication = null, // disable ripple
                            onClick = onClick
                        )
                        .padding(bottom = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Label container
                    Box(
                        Modifier
                            .height(52.dp)
                            .fillMaxWidth()
                            .padding(bottom = 20.dp)
                    ) {
                        // The selected label is drawn larger, at 19sp instead of 16sp, in a medium
                        // weight and the brand colour. The label box is 52dp tall with 20dp bottom
                        // padding, so the text is centred in the remaining 32dp in both states.
                        if (isSelected) {
                            Text(
                                label,
                                Modifier.align(Alignment.Center),
                                style = TextStyle(
                                    color = AppTheme.colors.zaobao.textBrandPrimary,
                                    fontSize = 19.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = notoSansSCMedium,
                                    textAlign = TextAlign.Center,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                        } else {
                            Text(
                                label,
                                Modifier.align(Alignment.Center),
                                style = TextStyle(
                                    color = AppTheme.colors.zaobao.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = notoSansSCRegular,
                                    textAlign = TextAlign.Center,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                        }
                    }

                    // Track lines + handle
                    Box(
                        Modifier.fillMaxWidth()
                    ) {
                        // Each column draws only the halves of the track that touch a neighbour.
                        // The first column skips its left half, so the track does not stick out
                        // past the first handle.
                        if (i != 0) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth(0.5f)
                                    .align(Alignment.CenterStart),
                                thickness = 2.dp,
                                color = AppTheme.colors.zaobao.controlUnselected
                            )
                        }
                        // The last column likewise skips its right half. With three labels, the
                        // columns draw right-only, both halves and left-only, which join into one
                        // line running from the first handle's centre to the last.
                        if (i != labels.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth(0.5f)
                                    .align(Alignment.CenterEnd),
                                thickness = 2.dp,
                                color = AppTheme.colors.zaobao.controlUnselected
                            )
                        }

                        // Only the selected column's handle takes the brand colour; every other
                        // handle uses the same colour as the track.
                        val handleColor = if (isSelected)
                            AppTheme.colors.zaobao.controlBrandPrimary
                        else
                            AppTheme.colors.zaobao.controlUnselected
                        // The selected handle is drawn at 10dp and the others at 4dp.
                        val radius = if (isSelected) 10.dp else 4.dp
                        // The drawer is kept until the colour or radius changes, which happens
                        // when this column gains or loses the selection.
                        val circle = remember(handleColor, radius) {
                            CircleDrawer(handleColor, radius)
                        }

                        // The Canvas is centred over the track dividers, and zIndex 1f keeps its
                        // drawing above them.
                        Canvas(
                            Modifier
                                .align(Alignment.Center)
                                .zIndex(1f),
                            onDraw = circle
                        )
                    }
                }
            }
        }

        // This section is composed only when showPreview is true, for example in the article-page
        // preview; the settings-page preview omits it.
        if (showPreview) {
            // 6) Preview section
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
            ) {
                // Both fontSize and every later selectedIndex are used as indices into this array,
                // so they must fall within its bounds or the lookup throws.
                val fontSizes = integerArrayResource(id = R.array.font_size_subheader_2)
                // This has no key, so it keeps the value from the first composition. It is only
                // refreshed through the effect below.
                val currentFontSize = remember {
                    mutableStateOf(fontSizes[fontSize])
                }

                // The effect restarts each time the selected index changes and copies the matching
                // array entry into currentFontSize.
                LaunchedEffect(selectedIndex.intValue) {
                    currentFontSize.value = fontSizes[selectedIndex.intValue]
                }

                // The heading uses the theme's subHeader2 style with its colour and font family
                // overridden.
                Text(
                    text = stringResource(id = R.string.preview),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = AppTheme.typography.subHeader2.copy(
                        color = AppTheme.colors.zaobao.textEmphasis,
                        fontFamily = notoSansSCMedium
                    )
                )

                // The live selected index is passed down, so the preview's zoom follows taps and
                // drags before the parent ever passes a new fontSize.
                FontSizeAdjustmentPreview(selectedIndex.intValue)
            }
        }
    }
}

/**
 * Renders the control at its default index with the preview section shown.
 */
@PhonePreviews
@Composable
fun PreviewFontSizeAdjustmentForArticlePage() {
    AppTheme {
        FontSizeAdjustment(
            showPreview = true
        )
    }
}


/**
 * Renders the control without the preview, in both landscape and phone configurations.
 */
@LandscapePreviews
@PhonePreviews
@Composable
fun PreviewFontSizeAdjustmentInSettingsPage() {
    AppTheme {
        FontSizeAdjustment(
            showPreview = false
        )
    }
}

/**
 * Shows the preview string inside an Android WebView, with a text zoom taken from the webview_zoom
 * array at index fontSize.
 */
@Composable
fun FontSizeAdjustmentPreview(fontSize: Int) {
    // This is true when rendering inside Compose tooling previews, and it is passed on to the zoom
    // applier.
    val isPreview = LocalInspectionMode.current
    val webViewZooms = integerArrayResource(R.array.webview_zoom)
    val defaultZoom = webViewZooms[fontSize]

    // The preview_content string is inserted into the markup before Jsoup parses it, so any HTML
    // inside that resource becomes real elements. The page links a local stylesheet asset and a
    // web font stylesheet.
    val htmlDoc = Jsoup.parse(
        """
        <head>
        <link rel="stylesheet" href="file:///android_asset/css/tailwind.css"/>
        <link href="https://fonts.googleapis.com/css2?family=Noto+Sans+SC:wght@400;500;700&display=swap"
          rel="stylesheet"/>
        </head>
        <body><meta name="viewport" content=" width=device-width, initial-scale=1.0"><div class="preview-container"><p>${stringResource(R.string.preview_content)}</p></div></body>""".singleLine()
    )

    // The factory builds the view from the parsed document and is reused while the htmlDoc key is
    // unchanged.
    val factory = remember(htmlDoc) {
        HtmlWebViewFactory(htmlDoc, 0)
    }

    // A new applier is created whenever defaultZoom changes, for example when the user picks
    // another index. The update function then carries the new zoom.
    val update = remember(isPreview, defaultZoom) {
        TextZoomApplier(isPreview, defaultZoom)
    }

    // The view takes the full width and wraps its height to the content. The update function
    // applies the zoom after the factory has created the view.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        factory = factory,
        update = update
    )
}
