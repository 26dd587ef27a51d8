/*
 * Bundles eighteen Compose text styles into one immutable value, so a theme can pass a whole
 * typography scale around, compare it by value and derive variants with copy.
 */
package sg.com.selsadex.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Marking the class immutable lets Compose treat it as stable, so composables receiving an equal
 * instance can skip recomposition.
 */
@Immutable
data class ZaobaoTypography(
    val display1: TextStyle,
    val header1: TextStyle,
    val header2: TextStyle,
    val header3: TextStyle,
    val header4: TextStyle,
    val subHeader1: TextStyle,
    val subHeader2: TextStyle,
    val subHeader3: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val button1: TextStyle,
    val button2: TextStyle,
    val button3: TextStyle,
    val label1: TextStyle,
    val label2: TextStyle,
    val label3: TextStyle,
    val label4: TextStyle,
    val label5: TextStyle
)
