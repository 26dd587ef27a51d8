/*
 * Function object that forwards every call to the click callback it holds.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal class GiftArticleSubscriberHasQuotaViewOnClick (
    private val onClickGiftArticle: () -> Unit
) : () -> Unit {
        override fun invoke() {
            onClickGiftArticle()
        }
    }
