/*
 * Holds the two cover date formatters that CoverDefaults.dateFormats creates.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.cover

import java.text.SimpleDateFormat

class CoverDateFormats(
    internal val coverDayOfWeekDateFormat: SimpleDateFormat,
    internal val coverDateDateFormat: SimpleDateFormat,
)
