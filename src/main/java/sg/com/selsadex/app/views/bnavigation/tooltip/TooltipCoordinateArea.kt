package sg.com.selsadex.app.views.bnavigation.tooltip

/** The screen quarter a tooltip's anchor lies in, which sets where the bubble and arrow go. */
enum class TooltipCoordinateArea {
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END
}
