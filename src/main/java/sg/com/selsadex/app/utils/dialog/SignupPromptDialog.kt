/*
 * Declares the signup prompt composable with title, message, close text, an optional drawable icon
 * and no-op default callbacks.
 */
package sg.com.selsadex.app.utils.dialog

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SignupPromptDialog(
    title: String,
    message: String,
    closeBtnText: String,
    @DrawableRes iconResourceId: Int?,
    modifier: Modifier = Modifier,
    onClickLater: () -> Unit = { },
    onClickSignup: () -> Unit = { }
) {
}
