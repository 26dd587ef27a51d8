/*
 * Builds ePaper text styles from the theme colours and sfProDisplay. The getters are composable,
 * so each read builds a new TextStyle with the current colour set.
 */
@file:JvmName("TextStylesKt")

package sg.com.selsadex.platform.android.epaper.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The 25.5sp line height is 1.7 times the 15sp font size.
 */
val ePaperCoverButtonTextStyle
    @Composable
    get() = TextStyle(
        color = EPaperTheme.colors.coverButtonText,
        fontSize = 15.sp,
        fontWeight = FontWeight(400),
        fontFamily = sfProDisplay,
        lineHeight = 25.5.sp,
    )

 val ePaperTitleDateStyle
     @Composable
    get() = TextStyle(
        color = EPaperTheme.colors.date,
        fontSize = 15.sp,
        fontWeight = FontWeight(400),
        fontFamily = sfProDisplay,
    )
