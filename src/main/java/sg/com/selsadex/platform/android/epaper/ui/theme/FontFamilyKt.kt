/*
 * Defines a single-font family backed by the bundled sf_pro_display font resource.
 */
@file:JvmName("FontFamilyKt")

package sg.com.selsadex.platform.android.epaper.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import sg.com.selsadex.platform.android.epaper.ui.R

val sfProDisplay = FontFamily(
    Font(R.font.sf_pro_display)
)
