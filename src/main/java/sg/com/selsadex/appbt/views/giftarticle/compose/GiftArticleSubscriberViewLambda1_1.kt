/*
 * Renders the subscriber gift-article content from quota data and wires up a close callback that
 * also resets the shared dialog visibility state.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import sg.com.selsadex.network.model.GiftArticleQuotaData

private class GiftArticleSubscriberViewLambda1(
    private val quotaData: GiftArticleQuotaData,
    private val dialogState: MutableState<Boolean>,
    private val onClose: () -> Unit,
    private val onClickInfo: () -> Unit,
    private val onClickGiftArticle: () -> Unit,
) {
    /**
     * This has to run inside composition because it uses remember, which rebuilds the close lambda
     * only when dialogState or onClose changes.
     */
    @Composable
    operator fun invoke() {
        val quotaData = quotaData
        // The quota fields are unpacked and passed to the content view as separate values.
        val remainingQuota = quotaData.remainingQuota
        val giftUrl = quotaData.giftUrl
        val isExpired = quotaData.isExpired
        // Closing hides the dialog before notifying the caller
        val onCloseDialog: () -> Unit = remember(dialogState, onClose) {
            {
                dialogState.value = false
                onClose()
            }
        }
        // Only the close action is wrapped, while the info and gift-article clicks pass through
        // unchanged.
        GiftArticleSubscriberContentView(
            remainingQuota,
            giftUrl,
            isExpired,
            onCloseDialog,
            onClickInfo,
            onClickGiftArticle,
        )
    }
}
