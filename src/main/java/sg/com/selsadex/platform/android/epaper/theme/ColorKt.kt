/*
 * Defines a shared navy Compose color constant for the e-paper theme.
 */
package sg.com.selsadex.platform.android.epaper.theme

import androidx.compose.ui.graphics.Color

val navy40 = Color(0xFF0C274F)  // RGB(12, 39, 79)
