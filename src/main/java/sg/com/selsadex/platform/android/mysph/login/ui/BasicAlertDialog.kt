/*
 * Shows a Material 3 alert dialog built from annotated strings, with a required description and
 * confirm button and an optional title and dismiss button. Colours come from the LocalCustomColors
 * composition local, and each text takes the caller's style with its size overridden. A preview
 * renders the dialog with sample registration-error text.
 */
package sg.com.selsadex.platform.android.mysph.login.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import unnamed.DefaultTheme
import unnamed.LocalCustomColors

/**
 * Tapping outside the dialog or pressing back triggers onDismissRequest, which is the same
 * onDismiss as the dismiss button, so callers cannot tell these apart; both callbacks default to
 * no-ops.
 */
@Composable
fun BasicAlertDialog(
    description: AnnotatedString,
    confirmButtonText: AnnotatedString,
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    dismissButtonText: AnnotatedString? = null,
    style: TextStyle = TextStyle(),
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Reading the composition local means the dialog must sit inside a theme that provides
    // LocalCustomColors, as the preview does with DefaultTheme.
    val colors = LocalCustomColors.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // Only colour, the 18sp size and the weight replace the caller's style; other
                // fields such as font family pass through unchanged.
                Text(
                    text = confirmButtonText,
                    style = style.copy(
                        color = colors.dialogColors.confirmButton.textEnabled,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        },
        modifier = modifier,
        dismissButton = {
            if (dismissButtonText != null) {
                // When dismissButtonText is null, the slot lambda emits nothing, so only the
                // confirm button is shown.
                TextButton(onClick = onDismiss) {
                    Text(
                        text = dismissButtonText,
                        style = style.copy(
                            color = colors.dialogColors.dismissButton.textEnabled,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
        },
        title = {
            title?.let {
                // A null title leaves the title slot empty.
                Text(
                    text = it,
                    color = colors.dialogColors.title,
                    style = style.copy(fontSize = 20.sp)
                )
            }
        },
        text = {
            Text(
                text = description,
                color = colors.dialogColors.description,
                style = style.copy(fontSize = 16.sp)
            )
        },
        containerColor = colors.dialogColors.background
    )
}

@MainDevicesPreviews
@Composable
fun BasicAlertDialogPreview() {
    DefaultTheme {
        // No callbacks are passed here, so both buttons keep their no-op defaults.
        BasicAlertDialog(
            description = buildAnnotatedString {
                append("Unfortunately this registration number has been used to create a different user account. Use a different registration number and try again.")
            },
            confirmButtonText = buildAnnotatedString {
                append("OK")
            },
            modifier = Modifier,
            title = buildAnnotatedString {
                append("Invalid registration number")
            },
            dismissButtonText = buildAnnotatedString {
                append("Cancel")
            },
        )
    }
}
