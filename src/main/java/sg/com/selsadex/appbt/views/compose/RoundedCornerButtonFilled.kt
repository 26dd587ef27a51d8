/*
 * Draws a pill-shaped Material button with a filled background, a text label and an optional
 * trailing icon. Sizing, focus and dimming are chained onto the caller's modifier before it
 * reaches Button. When the button is focusable, a click first asks for focus and then runs the
 * caller's onClick.
 */
package sg.com.selsadex.appbt.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.conditional

/**
 * The enabled flag goes both to Button and to the modifier chain, so a disabled button ignores
 * clicks and is also drawn at 65% opacity.
 */
@Composable
fun RoundedCornerButtonFilled(
    text: String,
    style: TextStyle,
    bgColor: androidx.compose.ui.graphics.Color,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    isFullWidth: Boolean = false,
    width: Dp? = null,
    border: BorderStroke? = null,
    @DrawableRes drawableRes: Int? = null,
    contentPadding: PaddingValues? = null,
    isFocusable: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {

    val focusRequester = FocusRequester()

    // An int of 50 is read as a percentage of the smaller side, so a 48dp-high button gets 24dp
    // corner radii and full semicircle ends at any width.
    val shape = RoundedCornerShape(50)

    // Only the background slot of the outlined colors is overridden; content and disabled colors
    // keep the library defaults.
    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = bgColor
    )

    // A non-null width is tested first, so it takes precedence over isFullWidth. The button wraps
    // its content width only when neither is set.
    val combinedModifier = modifier
        .wrapContentHeight()
        .conditional(width != null, { this.width(width!!) }) {
            this.conditional(isFullWidth, { this.fillMaxWidth() }) {
                this.wrapContentWidth()
            }
        }
        .conditional(isFocusable, {
            this
                .focusRequester(focusRequester)
                .focusable(true)
        })
        .conditional(!enabled, {
            alpha(0.65f)
        })

    // A null value falls back to the library's default padding, not to zero.
    val contentPaddingValues = contentPadding ?: ButtonDefaults.ContentPadding

    Button(
        onClick = {
            if (isFocusable) {
                // Focus is requested before onClick runs, so the handler runs after the focus
                // request has been made.
                focusRequester.requestFocus()
            }
            onClick()
        },
        modifier = combinedModifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPaddingValues
    ) {
        Text(
            text = text,
            modifier = textModifier.conditional(drawableRes != null,
                {
                    // Weight with fill set to false lets a long label shrink to leave room for the
                    // icon, without stretching the label when space is spare.
                    this.weight(1f, false)
                }),
            style = style
        )

        if (drawableRes != null) {
            // The icon follows the label, set apart by the theme's normal padding, and uses a
            // shared string resource as its content description.
            Image(
                painter = painterResource(drawableRes),
                contentDescription = stringResource(R.string.icon),
                Modifier.padding(start = AppTheme.dimens.padding_normal)
            )
        }
    }
}
