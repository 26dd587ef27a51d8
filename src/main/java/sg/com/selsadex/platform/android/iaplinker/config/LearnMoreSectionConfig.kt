/*
 * One titled section of a Learn More panel, displayable only when both title and content have
 * non-blank text.
 */
package sg.com.selsadex.platform.android.iaplinker.config

import androidx.compose.ui.text.AnnotatedString

data class LearnMoreSectionConfig(
    val title: AnnotatedString,
    val content: AnnotatedString
) {
    internal fun canDisplay(): Boolean {
        return title.text.isNotBlank() && content.text.isNotBlank()
    }
}
