package sg.com.selsadex.platform.android.mysph.login.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * The texts of the dialog that confirms signing other devices out: its title, its description (given the devices'
 * names) and its yes and no labels.
 */
data class PurgeUserDialogConfig(
    val title: @Composable () -> AnnotatedString,
    val description: @Composable (devices: String) -> AnnotatedString,
    val yesButtonText: @Composable () -> AnnotatedString,
    val noButtonText: @Composable () -> AnnotatedString,
)
