package sg.com.selsadex.app.views.developer

/**
 * One page of the tooltip previews: its tab label, the corner its anchor sits in and the tooltip's texts.
 */
data class TooltipPreviewItem(
    val label: String,
    val quadrant: TooltipPreviewQuadrant,
    val heading: String,
    val body: String,
    val dismissText: String,
    val moreText: String,
    val url: String
)

enum class TooltipPreviewQuadrant { TOP_START, TOP_END, BOTTOM_START, BOTTOM_END }

/**
 * The anchor's square in window pixels.
 */
data class TooltipAnchorBounds(val x: Int, val y: Int, val width: Int, val height: Int)
