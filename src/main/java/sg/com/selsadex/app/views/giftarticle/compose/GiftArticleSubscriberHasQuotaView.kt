package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.appbt.views.giftarticle.compose.GiftArticleSendButton

@Composable
fun GiftArticleSubscriberHasQuotaView(
    showNewUrlLink: Boolean,
    onSendClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The new-link hint appears only when requested. Its bottom padding keeps it apart from
        // the send button.
        if (showNewUrlLink) {
            Text(
                text = stringResource(R.string.gift_article_generate_new_url_link),
                modifier = Modifier.padding(bottom = AppTheme.dimens.dimen20),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = AppTheme.colors.giftArticleDialogDescriptionTextColor,
                    textAlign = TextAlign.Center
                )
            )
        }
        // The send button is always shown, whatever the value of showNewUrlLink.
        GiftArticleSendButton(
            onClick = { onSendClick() }
        )
    }
}
