package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.mysph.login.ui.theme.CustomColor

/** The sign-in screens' colours that MaterialTheme has no slot for: the dialogs' and the quota-exceeded screen's. */
data class CustomColors(
    val dialogColors: DialogColors = DialogColors(),
    val quotaExceededScreenColors: QuotaExceededScreenColors = QuotaExceededScreenColors(),
)

data class DialogColors(
    val background: Color = CustomColor.white200,
    val title: Color = CustomColor.black400,
    val description: Color = CustomColor.black200,
    val confirmButton: ButtonColors = ButtonColors(textEnabled = CustomColor.primary),
    val dismissButton: ButtonColors = ButtonColors(textEnabled = CustomColor.darkGrey500),
)

data class ButtonColors(val textEnabled: Color)

data class QuotaExceededScreenColors(
    val contact: Color = CustomColor.primary,
    val contactDescription: Color = CustomColor.darkGrey550,
)

/** The sign-in screens' colours; [DefaultTheme] provides the defaults, drawn from [CustomColor]. */
val LocalCustomColors = staticCompositionLocalOf { CustomColors() }

/** The sign-in screens' theme: Material's, with the default [CustomColors]. */
@Composable
fun DefaultTheme(content: @Composable () -> Unit) {
    MaterialTheme {
        CompositionLocalProvider(LocalCustomColors provides CustomColors(), content = content)
    }
}
