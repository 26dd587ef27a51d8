/*
 * Singleton callable with an empty invoke, serving as a no-op callback.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleSubscriberQuotaLimitViewPreview1: () -> Unit {

        override fun invoke() {
        }
    }
