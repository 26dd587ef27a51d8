/*
 * A single-font family built from the bundled sf_pro_display font resource.
 */
package sg.com.selsadex.platform.android.uikit.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import sg.com.selsadex.platform.android.uikit.R

val sfProDisplay = FontFamily(
    Font(R.font.sf_pro_display),
)
