package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.theme.AppTheme

@Composable
fun GiftArticleDialogContentTemplateView(
    modifier: Modifier,
    onDismiss: () -> Unit,
    title: String,
    message: String,
    onAction: () -> Unit,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit
) {
    // The background is set before the padding, so the colour also fills the padded area. Content
    // is inset by the start/end, top and bottom dialog paddings.
    ConstraintLayout(
        modifier = modifier
            .background(AppTheme.colors.giftArticleDialogBackgroundColor)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = AppTheme.dimens.giftArticleBottomSheetDialogStartEndPadding,
                top = AppTheme.dimens.giftArticleBottomSheetDialogTopPadding,
                end = AppTheme.dimens.giftArticleBottomSheetDialogStartEndPadding,
                bottom = AppTheme.dimens.giftArticleBottomSheetDialogBottomPadding,
            )
    ) {
        // Passes this ConstraintLayout's scope, so the constraints built there refer to this
        // layout. Note that the title is passed as `text`.
        GiftArticleDialogContentLayout(
            scope = this,
            onDismiss = onDismiss,
            modifier = modifier,
            text = title,
            message = message,
            onAction = onAction,
            content = content,
            footer = footer
        )
    }
}
