/*
 * Describes a Learn More panel: label, title, sections, icon color and an optional dismiss icon
 * and click action, plus a check that there is enough content to show.
 */
package sg.com.selsadex.platform.android.iaplinker.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

data class LearnMoreConfig(
    val buttonLabel: AnnotatedString,
    val title: AnnotatedString,
    val sections: List<LearnMoreSectionConfig>,
    val sectionIconColor: Color,
    val dismissIcon: @Composable (() -> Unit)? = null,
    val customClickAction: (() -> Unit)? = null,
) {
    internal fun canDisplay(): Boolean {
        // A non-blank label and at least one section are required, since all() alone returns true
        // for an empty list.
        return buttonLabel.text.isNotBlank()
                && sections.isNotEmpty() &&
                sections.all {
                    it.canDisplay()
                }
    }
}
