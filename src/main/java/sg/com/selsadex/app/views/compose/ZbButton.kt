/*
 * Draws a themed outlined button whose height, side padding, text style and colours are chosen
 * from the Size and Hierarchy options declared in the ZbButton object. The composable maps each
 * option through exhaustive when expressions and passes the results to Material3 OutlinedButton,
 * which draws the label built by OutlinedButtonLabel. A phone preview renders several combinations
 * inside AppTheme, which supplies the colour and typography values.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

/**
 * The preview shows every size with primary and secondary, plus small tertiary. The trailing ()
 * calls what ButtonsPreviewContent returns.
 */
@PhonePreviews
@Composable
fun PreviewButtons() {
    AppTheme {
        ButtonsPreviewContent(
            listOf(
                ButtonConfig(ZbButton.Size.LARGE, ZbButton.Hierarchy.PRIMARY, "按钮", ZbButton.Label.TEXT_ONLY),
                ButtonConfig(ZbButton.Size.LARGE, ZbButton.Hierarchy.SECONDARY, "按钮", ZbButton.Label.TEXT_ONLY),
                ButtonConfig(ZbButton.Size.MEDIUM, ZbButton.Hierarchy.PRIMARY, "按钮", ZbButton.Label.TEXT_ONLY),
                ButtonConfig(ZbButton.Size.MEDIUM, ZbButton.Hierarchy.SECONDARY, "按钮", ZbButton.Label.TEXT_ONLY),
                ButtonConfig(ZbButton.Size.SMALL, ZbButton.Hierarchy.PRIMARY, "按钮", ZbButton.Label.TEXT_ONLY),
                ButtonConfig(ZbButton.Size.SMALL, ZbButton.Hierarchy.SECONDARY, "按钮", ZbButton.Label.TEXT_ONLY),
                ButtonConfig(ZbButton.Size.SMALL, ZbButton.Hierarchy.TERTIARY, "按钮", ZbButton.Label.TEXT_ONLY),
            )
        )()
    }
}

@Composable
fun ZbButton(
    modifier: Modifier = Modifier,
    size: ZbButton.Size = ZbButton.Size.MEDIUM,
    hierarchy: ZbButton.Hierarchy = ZbButton.Hierarchy.PRIMARY,
    label: ZbButton.Label = ZbButton.Label.TEXT_ONLY,
    state: ZbButton.State = ZbButton.State.DEFAULT,
    text: String = "",
    onClick: () -> Unit = {},
) {

    // Vertical content padding is zero, so this height alone fixes the button's vertical size. For
    // example, SMALL gives a button 24dp high with 8dp on each side.
    val buttonHeight = when (size) {
        ZbButton.Size.SMALL -> 24.dp
        ZbButton.Size.MEDIUM -> 30.dp
        ZbButton.Size.LARGE -> 40.dp
    }

    // Only PRIMARY and SECONDARY get a filled background; the other hierarchies show just their
    // border and label colour.
    val containerColor = when (hierarchy) {
        ZbButton.Hierarchy.PRIMARY -> AppTheme.colors.zaobao.buttonPrimaryDefault
        ZbButton.Hierarchy.SECONDARY -> AppTheme.colors.zaobao.buttonSecondary
        ZbButton.Hierarchy.TERTIARY -> Color.Transparent
        ZbButton.Hierarchy.ALERT -> Color.Transparent
        ZbButton.Hierarchy.GHOST -> Color.Transparent
    }

    val contentColor = when (hierarchy) {
        ZbButton.Hierarchy.PRIMARY -> AppTheme.colors.zaobao.buttonPrimaryLabel
        ZbButton.Hierarchy.SECONDARY -> AppTheme.colors.zaobao.buttonSecondaryLabel
        ZbButton.Hierarchy.TERTIARY -> AppTheme.colors.zaobao.buttonTertiary
        ZbButton.Hierarchy.ALERT -> AppTheme.colors.zaobao.buttonAlert
        ZbButton.Hierarchy.GHOST -> AppTheme.colors.zaobao.buttonGhost
    }

    // PRIMARY and SECONDARY use the same colour as their container, so the 1dp border blends into
    // the fill; GHOST's transparent border leaves only the label visible.
    val borderColor = when (hierarchy) {
        ZbButton.Hierarchy.PRIMARY -> AppTheme.colors.zaobao.buttonPrimaryDefault
        ZbButton.Hierarchy.SECONDARY -> AppTheme.colors.zaobao.buttonSecondary
        ZbButton.Hierarchy.TERTIARY -> AppTheme.colors.zaobao.buttonTertiary
        ZbButton.Hierarchy.ALERT -> AppTheme.colors.zaobao.buttonAlert
        ZbButton.Hierarchy.GHOST -> Color.Transparent
    }


    // Padding grows with size and is applied to the start and end only.
    val horizontalPadding = when (size) {
        ZbButton.Size.SMALL -> 8.dp
        ZbButton.Size.MEDIUM -> 16.dp
        ZbButton.Size.LARGE -> 24.dp
    }

    // MEDIUM and LARGE share button1, so they differ only in height and padding.
    val textStyle = when (size) {
        ZbButton.Size.SMALL -> AppTheme.typography.button3
        ZbButton.Size.MEDIUM -> AppTheme.typography.button1
        ZbButton.Size.LARGE -> AppTheme.typography.button1
    }

    // Only the container and content colours are overridden; every other colour keeps the
    // outlinedButtonColors default.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier
            .height(buttonHeight),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = PaddingValues(
            start = horizontalPadding,
            top = 0.dp,
            end = horizontalPadding,
            bottom = 0.dp
        )
    ){
        // The label object built from the text and style becomes the receiver, so invoke() draws
        // it inside the button's content.
        with(OutlinedButtonLabel(text = text, textStyle = textStyle)) { invoke() }
    }
}

/**
 * The options of [ZbButton]: its height, colours, what its label holds and its state.
 */
object ZbButton {
    enum class Size { SMALL, MEDIUM, LARGE }

    /**
     * Every hierarchy branch is exhaustive, so adding a value here requires a case in all four
     * colour mappings.
     */
    enum class Hierarchy { PRIMARY, SECONDARY, TERTIARY, GHOST, ALERT }

    enum class Label { TEXT_ONLY, ICON_LEADING }

    enum class State { DEFAULT }
}
