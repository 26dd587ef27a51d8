package com.sg.brisarex.theme

import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.core.content.res.ResourcesCompat

/**
 * Holds one text style's size, weight, line height and letter spacing, and either applies it to a
 * classic TextView or turns it into a Compose TextStyle. The two paths differ. The TextView path
 * picks a typeface from the weight and an optional font resource, and sets line height only on
 * newer platforms. The TextStyle path lets callers override line height and letter spacing.
 */
data class TypographyInfo(
    val type: TypographyType,
    val fontSize: TextUnit,
    val fontWeight: FontWeight,
    val lineHeight: TextUnit,
    val letterSpacing: TextUnit
) {
    fun applyToTextView(textView: TextView, fontFamilyResId: Int? = null) = textView.apply {

        // Typeface failures are ignored so the remaining attributes still get applied
        runCatching {
            when {
                // Bold takes precedence over a supplied font resource, so bold text always uses
                // the default family in bold style.
                fontWeight == FontWeight.Bold -> {
                    setTypeface(null, Typeface.BOLD)
                }

                fontFamilyResId != null -> {
                    setTypeface(
                        Typeface.create(
                            ResourcesCompat.getFont(context, fontFamilyResId),
                            fontWeight.weight,
                            false
                        )
                    )
                }

                else -> {
                    setTypeface(null, Typeface.NORMAL)
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Line height is applied only on API 34 and above, and its raw value is read as dp
            // to match the text size.
            setLineHeight(TypedValue.COMPLEX_UNIT_DIP, lineHeight.value)
        }

        // TextView reads this value in ems.
        setLetterSpacing(letterSpacing.value)

        // The size is read as dp, so 16 becomes 16dp whatever the user's font scale is.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.value)

    }

    fun toTextStyle(
        fontFamily: FontFamily? = null,
        color: Color = Color.Unspecified,
        textAlign: TextAlign = TextAlign.Unspecified,
        lineHeight: TextUnit? = null,
        letterSpacing: TextUnit? = null,
    ): TextStyle {
        // Null overrides fall back to this instance's values; color and alignment default to
        // unspecified so the surrounding style decides them.
        return TextStyle(
            fontFamily = fontFamily,
            color = color,
            textAlign = textAlign,
            fontSize = fontSize,
            lineHeight = lineHeight ?: this.lineHeight,
            letterSpacing = letterSpacing ?: this.letterSpacing,
            fontWeight = fontWeight,
        )
    }
}
