/*
 * Draws a full-screen dimmed overlay with a tooltip card and a pointer arrow placed next to an
 * anchor point given in window pixels. The outer Box measures its own window position to turn the
 * anchor's Y into a Box-relative row, and getTooltipArea sorts that point into a screen quadrant.
 * The quadrant picks the arrow image (up or down), where the arrow is painted behind the content,
 * and which side of the anchor the card sits on. The card's own measured size feeds back into its
 * offsets, so the layout settles over more than one pass.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Shows either the caller's content or a default card (background image, optional title,
 * description, button) inside the positioned box; onClick is wired only to the default card's
 * button, and columnWidth is used only as columnWidth / 2 to find the anchor's horizontal centre.
 */
@Composable
fun TooltipScreen(
    anchorPositionX: Int,
    anchorPositionY: Int,
    paddingVertical: Int,
    columnWidth: Int,
    modifier: Modifier = Modifier,
    pathOffset: Int = 0,
    background: Int = R.drawable.tooltip_background,
    onClick: () -> Unit = {},
    title: String = "",
    description: String = "",
    callToAction: String = "",
    content: (@Composable () -> Unit)? = null
) {
    val context = LocalContext.current
    // Full display size in pixels; only half of each is used, as the quadrant split lines.
    val screenWidth = context.resources.displayMetrics.widthPixels
    val screenHeight = context.resources.displayMetrics.heightPixels

    // Starts at the raw window Y until the outer Box reports its position, so the first pass
    // treats the Box as starting at the window's top.
    var columnHeight by remember { mutableIntStateOf(anchorPositionY) }
    // Both sizes stay 0 until the tooltip box is first laid out, so the first frame places the
    // card as if it had no size; the measured values then trigger a corrected pass.
    var tooltipWidth by remember { mutableIntStateOf(0) }
    var tooltipHeight by remember { mutableIntStateOf(0) }

    // The arrow direction is chosen from the Box-relative columnHeight, the same value the
    // positions below use.
    val arrowDrawable = when (getTooltipArea(anchorPositionX, columnHeight, screenWidth, screenHeight)) {
        TooltipCoordinateArea.TOP_START,
        TooltipCoordinateArea.TOP_END -> R.drawable.tooltip_anchor_up

        TooltipCoordinateArea.BOTTOM_START,
        TooltipCoordinateArea.BOTTOM_END -> R.drawable.tooltip_anchor_down
    }

    // Renders the arrow drawable into a bitmap of its intrinsic size
    val tooltipArrow = ContextCompat.getDrawable(context, arrowDrawable)?.let { drawable ->
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds span the whole bitmap so the drawable fills it exactly at its intrinsic size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    }

    // Subtracts the Box's window Y from the anchor's window Y; for example an anchor at 900 with
    // the Box starting at 100 gives columnHeight 800, the row that all positions and quadrant
    // checks use.
    val contentActions: (LayoutCoordinates) -> Unit = remember(anchorPositionY) {
        { coordinates ->
            columnHeight = anchorPositionY - coordinates.positionInWindow().y.toInt()
        }
    }

    // Runs at draw time, so columnHeight is read as it stands then rather than when the lambda was
    // created; nothing is drawn if the arrow drawable could not be loaded.
    val backgroundDrawer: DrawScope.() -> Unit = remember(
        anchorPositionX,
        columnWidth,
        paddingVertical,
        pathOffset,
        tooltipArrow,
        screenWidth,
        screenHeight
    ) {
        {
            // The arrow is centred on the anchor: anchorPositionX 100, columnWidth 80 and a 20 px
            // arrow give arrowX 100 + 40 - 10 = 130.
            tooltipArrow?.let { arrow ->
                val arrowX = anchorPositionX + columnWidth / 2 - arrow.width / 2
                // In the top half the arrow sits below the anchor row, shifted down by
                // paddingVertical plus pathOffset; in the bottom half its bottom edge sits
                // pathOffset above the row.
                val arrowY = when (getTooltipArea(anchorPositionX, columnHeight, screenWidth, screenHeight)) {
                    TooltipCoordinateArea.TOP_START,
                    TooltipCoordinateArea.TOP_END -> columnHeight + paddingVertical + pathOffset

                    else -> columnHeight - arrow.height - pathOffset
                }
                drawImage(
                    image = arrow.asImageBitmap(),
                    topLeft = Offset(arrowX.toFloat(), arrowY.toFloat())
                )
            }
        }
    }

    // Records the tooltip box's measured pixel size for the end-side and bottom-side offsets
    // below.
    val tooltipActions: (LayoutCoordinates) -> Unit = remember {
        { coordinates ->
            tooltipWidth = coordinates.size.width
            tooltipHeight = coordinates.size.height
        }
    }
    // The anchor conversion is attached to this Box, so the anchor coordinates must be in the same
    // window space as positionInWindow.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned(contentActions)
            .background(
                color = AppTheme.colors.zaobao.backgroundOverlayQuinary,
            )
            .drawBehind(backgroundDrawer),
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart
    ) {

        // On the start side the card's left edge lines up with the arrow's left edge; on the end
        // side the card's right edge ends one arrow width past the anchor centre.
        val offsetX: Int = when (
            getTooltipArea(
                xCoordinate = anchorPositionX,
                yCoordinate = columnHeight,
                screenWidth = screenWidth,
                screenHeight = screenHeight
            )
        ) {
            TooltipCoordinateArea.TOP_START -> {
                anchorPositionX + columnWidth / 2 - (tooltipArrow?.width ?: 0) / 2
            }

            TooltipCoordinateArea.TOP_END -> {
                // With anchorPositionX 1200, columnWidth 103, tooltipWidth 600 and a 40 px arrow:
                // 1200 - 600 + 51 + 40 = 691, so the right edge lands at 1291.
                anchorPositionX - tooltipWidth + columnWidth / 2 + (tooltipArrow?.width ?: 0)
            }

            TooltipCoordinateArea.BOTTOM_START -> {
                anchorPositionX + columnWidth / 2 - (tooltipArrow?.width ?: 0) / 2
            }

            else -> {
                anchorPositionX - tooltipWidth + columnWidth / 2 + (tooltipArrow?.width ?: 0)
            }
        }

        // The card is pushed a full arrow height away from the anchor row, leaving room for the
        // arrow between them.
        val offsetY = tooltipArrow?.height ?: 0

        // Top-half cards start below the row plus paddingVertical and the arrow; bottom-half cards
        // end an arrow height above the row, which needs the measured tooltipHeight.
        val position: Int = when (
            getTooltipArea(
                xCoordinate = anchorPositionX,
                yCoordinate = columnHeight,
                screenWidth = screenWidth,
                screenHeight = screenHeight
            )
        ) {
            TooltipCoordinateArea.TOP_START -> {
                columnHeight + paddingVertical + offsetY
            }

            TooltipCoordinateArea.TOP_END -> {
                columnHeight + paddingVertical + offsetY
            }

            else -> {
                // For example columnHeight 1500, tooltipHeight 300 and a 30 px arrow put the
                // card's top at 1170.
                columnHeight - tooltipHeight - offsetY
            }
        }

        // Offsets were computed in pixels and are converted to dp here because Modifier.offset
        // takes dp.
        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .offset(
                    x = when (
                        getTooltipArea(
                            xCoordinate = anchorPositionX,
                            yCoordinate = columnHeight,
                            screenWidth = screenWidth,
                            screenHeight = screenHeight
                        )
                    ) {
                        TooltipCoordinateArea.TOP_START -> {
                            // Start-side cards shift a further 8 dp left, end-side cards 8 dp
                            // right, moving the card's edge a little past the arrow.
                            with(density) { offsetX.toDp() - 8.dp }
                        }

                        TooltipCoordinateArea.TOP_END -> {
                            with(density) { offsetX.toDp() + 8.dp }
                        }

                        TooltipCoordinateArea.BOTTOM_START -> {
                            with(density) { offsetX.toDp() - 8.dp }
                        }

                        else -> {
                            with(density) { offsetX.toDp() + 8.dp }
                        }
                    },
                    y = with(density) { position.toDp() }
                )
                .onGloballyPositioned(tooltipActions)
        ) {
            // Custom content replaces the whole default card, including its background and button.
            if (content != null) {
                content()
            } else {
                // matchParentSize stretches the background to whatever size the Column below gives
                // the box, and FillBounds lets it distort to fit.
                Image(
                    painter = painterResource(background),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.matchParentSize()
                )
                Column(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An empty title is left out entirely, so its bottom padding goes with it; the
                    // description and button always show, even when empty.
                    if (title.isNotEmpty()) {
                        Text(
                            text = title,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 8.dp
                            ),
                            style = AppTheme.typography.subHeader3.copy(
                                color = AppTheme.colors.zaobao.textPrimary
                            )
                        )
                    }
                    Text(
                        text = description,
                        modifier = Modifier.padding(
                            horizontal = 16.dp
                        ),
                        style = AppTheme.typography.body2.copy(
                            color = AppTheme.colors.zaobao.textSecondary
                        )
                    )
                    // The 1 dp minimum height overrides the button's default minimum so the small
                    // vertical content padding sets its height.
                    Button(
                        modifier = Modifier.defaultMinSize(
                            minHeight = 1.dp
                        ),
                        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                            containerColor = AppTheme.colors.zaobao.buttonPrimaryDefault,
                            contentColor = AppTheme.colors.zaobao.buttonPrimaryLabel
                        ),
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            end = 16.dp,
                            top = 2.dp,
                            bottom = 4.dp
                        ),
                        onClick = onClick
                    ) {
                        Text(text = callToAction)
                    }
                }
            }
        }
    }
}

/**
 * Splits the screen at half width and half height; a point exactly on a split line counts as end
 * or bottom, for example x 540 on a 1080 px screen gives TOP_END.
 */
fun getTooltipArea(
    xCoordinate: Int,
    yCoordinate: Int,
    screenWidth: Int,
    screenHeight: Int
): TooltipCoordinateArea {
    return when {
        xCoordinate < screenWidth / 2 && yCoordinate < screenHeight / 2 -> TooltipCoordinateArea.TOP_START

        xCoordinate >= screenWidth / 2 && yCoordinate < screenHeight / 2 -> TooltipCoordinateArea.TOP_END

        xCoordinate < screenWidth / 2 && yCoordinate >= screenHeight / 2 -> TooltipCoordinateArea.BOTTOM_START

        else -> TooltipCoordinateArea.BOTTOM_END
    }
}

/**
 * Each preview picks anchor values aimed at one quadrant; x 1200 and y 1900 fall on the end and
 * bottom sides only when they reach half of the preview device's width and of the Box-relative
 * height.
 */
@PhonePreviews
@Composable
fun PreviewTooltipTopStart() {
    AppTheme {
        TooltipScreen(
            anchorPositionX = 1,
            anchorPositionY = 1,
            columnWidth = 107,
            paddingVertical = 4,
            callToAction = "View"
        )
    }
}

@PhonePreviews
@Composable
fun PreviewTooltipTopEnd() {
    AppTheme {
        TooltipScreen(
            anchorPositionX = 1200,
            anchorPositionY = 1,
            columnWidth = 103,
            paddingVertical = 4,
            callToAction = "View"
        )
    }
}

@PhonePreviews
@Composable
fun PreviewTooltipBottomStart() {
    AppTheme {
        TooltipScreen(
            anchorPositionX = 1,
            anchorPositionY = 1900,
            columnWidth = 107,
            paddingVertical = 4,
            callToAction = "View"
        )
    }
}

@PhonePreviews
@Composable
fun PreviewTooltipBottomEnd() {
    AppTheme {
        TooltipScreen(
            anchorPositionX = 1200,
            anchorPositionY = 1900,
            columnWidth = 107,
            paddingVertical = 4,
            callToAction = "View"
        )
    }
}
