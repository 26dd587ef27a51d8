/*
 * Holds the day-of-week and date formatters that TileViewDefaults.dateFormats builds for the tile
 * view.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.tileView

import java.text.SimpleDateFormat

class TileViewDateFormats(
    internal val tileViewDayOfWeekDateFormat: SimpleDateFormat,
    internal val tileViewDateDateFormat: SimpleDateFormat
)
