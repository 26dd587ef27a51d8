/*
 * Bundles the day-of-week and date formatters used to label downloaded items.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.downloaded

import java.text.SimpleDateFormat

class DownloadedScreenDateFormats(
    internal val downloadedItemDayOfWeekDateFormat : SimpleDateFormat,
    internal val downloadedItemDateDateFormat : SimpleDateFormat
)
