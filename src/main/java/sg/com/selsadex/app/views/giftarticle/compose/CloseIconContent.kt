package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

object CloseIconContent {
    @Composable
    operator fun invoke() {
        // fillMaxSize lets the caller's bounds decide the icon size. The tint replaces the
        // drawable's own colours.
        Icon(
            painter = painterResource(id = R.drawable.ic_gift_article_close),
            contentDescription = stringResource(id = R.string.content_desc_icon),
            modifier = Modifier.fillMaxSize(),
            tint = AppTheme.colors.giftArticleDialogCloseIconColor
        )
    }
}
