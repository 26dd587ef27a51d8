package sg.com.selsadex.appbt.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.theme.typography

/**
 * The text styles that appbt screens read through [AppTheme.typography], by group: the highlight
 * group's button style is the app's Material button style.
 */
@Immutable
data class AppTypography(val highlight: HighlightTypography = HighlightTypography())

@Immutable
data class HighlightTypography(val buttonStyle: TextStyle = typography.button)
