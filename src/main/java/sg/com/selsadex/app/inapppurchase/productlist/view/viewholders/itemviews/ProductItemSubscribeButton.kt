/*
 * Renders the subscribe action as a pill-shaped filled button with themed container colour, white
 * text and a localised label. A click calls the caller's onSubscribe lambda directly, and the
 * button keeps no state of its own. The preview function passes a no-op callback.
 */
package sg.com.selsadex.app.inapppurchase.productlist.view.viewholders.itemviews

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun ProductItemSubscribeButton(
    onSubscribe: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // RoundedCornerShape clamps each corner to half the shorter side, so 40dp gives fully round
    // ends once the height is the text plus 24dp of vertical padding.
    val shape = RoundedCornerShape(40.dp)
    // Only the container and content colours are overridden, and disabled colours stay at their
    // defaults. The button is always enabled here, so those defaults never show.
    val buttonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = AppTheme.colors.iapSubscribeButton,
        contentColor = Color.White,
    )

    val contentPadding = PaddingValues(
        horizontal = 30.dp,
        vertical = 12.dp
    )

    // remember keeps one interaction source instance across recompositions instead of creating a
    // new one each time.
    val interactionSource = remember { MutableInteractionSource() }

    // The 10dp horizontal padding comes before the button's own shape and background, so it leaves
    // space around the pill without making it wider.
    Button(
        onClick = onSubscribe,
        modifier = modifier
            .padding(horizontal = 10.dp)
            .indication(interactionSource, ripple(bounded = true)),
        shape = shape,
        colors = buttonColors,
        contentPadding = contentPadding,
        content = {
            Text(
                text = stringResource(R.string.subscribe_button_text),
                textAlign = TextAlign.Center
            )
        }
    )
}

@MainDevicesPreviews
@Composable
fun ProductItemSubscribeButtonPreview() {
    // The empty lambda lets the preview render the button without any purchase logic.
    ProductItemSubscribeButton(onSubscribe = {})
}
