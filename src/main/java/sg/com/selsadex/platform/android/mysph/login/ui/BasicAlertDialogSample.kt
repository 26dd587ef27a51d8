/*
 * Renders BasicAlertDialog as a component preview with loremIpsum body text and fixed title and
 * button labels, so the dialog layout can be checked without running the app.
 */
package sg.com.selsadex.platform.android.mysph.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsum

@ComponentPreviews
@Composable
fun BasicAlertDialogSample() {
    BasicAlertDialog(
        description = AnnotatedString(loremIpsum()), confirmButtonText = AnnotatedString("Okay"),
        title = AnnotatedString("Title"), dismissButtonText = AnnotatedString("Cancel")
    )
}
