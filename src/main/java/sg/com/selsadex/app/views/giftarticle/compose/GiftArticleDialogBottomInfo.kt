package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.theme.AppTheme

@Composable
fun GiftArticleDialogBottomInfo(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first. The start/end padding of dimen10 then insets the
    // content inside it.
    ConstraintLayout(
        modifier = modifier.padding(
            start = AppTheme.dimens.dimen10,
            end = AppTheme.dimens.dimen10
        )
    ) {
        // Hands over this ConstraintLayout's scope, so the layout's constraints are resolved
        // against this parent.
        GiftArticleBottomInfoLayout(
            scope = this,
            text = text,
            onClick = onClick
        )
    }
}
