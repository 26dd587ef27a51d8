package sg.com.selsadex.reorderablemenu.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The menu's text styles: its title and subtitle, an item's name and the toggle's label. */
data class ReorderableMenuTypography(
    val menuTitle: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 19.sp, color = Color(0xFF464646)),
    val menuSubtitle: TextStyle = TextStyle(fontSize = 14.sp, color = Color(0xFF9E9E9E)),
    val reorderableItem: TextStyle = TextStyle(fontSize = 16.sp),
    val toggle: TextStyle = TextStyle(fontSize = 12.sp),
)

val LocalTypography = staticCompositionLocalOf { ReorderableMenuTypography() }
