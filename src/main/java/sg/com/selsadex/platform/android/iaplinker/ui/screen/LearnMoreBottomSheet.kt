/*
 * Shows a modal bottom sheet that wraps LearnMoreContent and passes it the title, sections, icon
 * color, link handler and callbacks unchanged. The caller owns sheetState and onDismiss, so the
 * caller also decides when the sheet leaves composition.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableList
import sg.com.selsadex.platform.android.iaplinker.config.LearnMoreSectionConfig
import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLink
import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLinkHandler
import sg.com.selsadex.platform.android.iaplinker.core.LearnMoreSectionClickedData

/**
 * dismissIcon defaults to null and is forwarded as is, with no substitute chosen here.
 */
@Composable
public fun LearnMoreBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    title: AnnotatedString,
    sectionIconColor: Color,
    sections: ImmutableList<LearnMoreSectionConfig>,
    annotatedLinkHandler: AnnotatedLinkHandler,
    onLearnMoreSectionClicked: (LearnMoreSectionClickedData) -> Unit,
    onLinkClicked: (link: AnnotatedLink) -> Unit,
    modifier: Modifier = Modifier,
    dismissIcon: @Composable (() -> Unit)? = null,
) {
    // The modifier styles the sheet itself, not the inner content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // The content also receives onDismiss, so its own close action and the sheet's dismiss
        // request both reach the same callback.
        LearnMoreContent(
            title = title,
            sectionIconColor = sectionIconColor,
            sections = sections,
            annotatedLinkHandler = annotatedLinkHandler,
            onLearnMoreSectionClicked = onLearnMoreSectionClicked,
            onLinkClicked = onLinkClicked,
            onDismiss = onDismiss,
            dismissIcon = dismissIcon,
        )
    }
}
