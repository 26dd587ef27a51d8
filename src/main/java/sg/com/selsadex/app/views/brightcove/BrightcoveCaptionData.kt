/*
 * Holds one caption menu entry: its source Uri, format type, shown label and language code.
 */
package sg.com.selsadex.app.views.brightcove

import android.net.Uri

data class BrightcoveCaptionData(
    val uri: Uri,
    val type: String,
    val label: String,
    val language: String
)
