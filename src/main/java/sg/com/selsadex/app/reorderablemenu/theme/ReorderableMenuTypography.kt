/*
 * Default text styles for the reorderable menu in one data class, so callers can change single
 * styles with copy() and pass the result to the theme composable.
 */
package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Styles with no color set leave it unspecified. menuTitle and menuSubtitle fix gray colors, and
 * menuSubtitle matches emptySelectedItems at weight 400 and 14 sp.
 */
data class ReorderableMenuTypography (
    val h1: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal
    ),
    val menuTitle: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 19.sp,
        fontFamily = FontFamily.Default,
        color = Color(0xFF464646)
    ),
    val reorderableItem: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    ),
    val toggle: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    ),
    val emptySelectedItems: TextStyle = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        fontFamily = FontFamily.Default,
    ),
    val menuSubtitle: TextStyle = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        fontFamily = FontFamily.Default,
        color = Color(0xFF9E9E9E)
    )
)
