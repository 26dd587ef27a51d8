/*
 * Bundles loading state, link status and every user-action callback a prompt screen's content
 * needs, so the content receives state and reports events through one value.
 */
package sg.com.selsadex.platform.android.iaplinker.core

data class ScreenContentParameters(
    val isLoading: Boolean,
    val linkStatus: LinkStatus,
    val onAcceptLinkingClicked: () -> Unit,
    val onDismissLinkingClicked: () -> Unit,
    val onLinkSuccessClicked: () -> Unit,
    val onRetryLinkingClicked: () -> Unit,
    val onLearnMoreClicked: () -> Unit,
    val onLearnMoreScreenShown: () -> Unit,
    val onLearnMoreScreenDismissed: () -> Unit,
    val onLearnMoreSectionClicked: (LearnMoreSectionClickedData) -> Unit,
    val onLinkClicked: (AnnotatedLink) -> Unit,
)
