/*
 * Builds a pill-shaped Material button with optional end spacing, border, icon, content padding
 * and focus handling. The caller's modifier is extended in order: wrap height, then end padding
 * from spacing or else the padding from ConditionalStyleModifier keyed on highlighted, then a
 * focus requester when requestFocusOnShow is set, then zero padding when disabled. The same
 * requester is wired into the click action, so a click asks for focus before onClick runs.
 */
package sg.com.selsadex.app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.theme.conditional

@Composable
fun RoundedCornerButtonFilled(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    highlighted: Boolean = false,
    spacing: Dp? = null,
    border: BorderStroke? = null,
    @DrawableRes iconRes: Int? = null,
    contentPadding: PaddingValues? = null,
    requestFocusOnShow: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val focusRequester = FocusRequester()

    val shape = RoundedCornerShape(50)
    val colors = ButtonDefaults.outlinedButtonColors(containerColor = color)

    // The spacing!! inside the if-branch relies on the condition spacing != null. For example,
    // spacing = 4.dp gives 4 dp end padding, and highlighted is then ignored.
    val colorsModifier = modifier
        .wrapContentHeight()
        .conditional(
            condition = spacing != null,
            modifierIf = remember(spacing) { { padding(end = spacing!!) } },
            modifierElse = remember(highlighted) { ConditionalStyleModifier(highlighted) }
        )
        .conditional(
            condition = requestFocusOnShow,
            modifier = remember(focusRequester) { { focusRequester(focusRequester) } }
        )
        .conditional(
            condition = !enabled,
            modifier = remember { { padding(0.dp) } }
        )

    // A null contentPadding falls back to Material's default button padding.
    val contentPaddingValues = contentPadding ?: ButtonDefaults.ContentPadding

    // Remembering the action keeps the same callback instance across recompositions while its
    // three keys are unchanged.
    val onClickAction = remember(requestFocusOnShow, focusRequester, onClick) {
        FocusAndClickAction(requestFocusOnShow, focusRequester, onClick)
    }

    Button(
        onClick = onClickAction,
        modifier = colorsModifier,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPaddingValues,
        enabled = enabled,
        content = { with(RoundedCornerButtonFilledContent2(contentModifier, iconRes, text, style)) { invoke() } }
    )
}
