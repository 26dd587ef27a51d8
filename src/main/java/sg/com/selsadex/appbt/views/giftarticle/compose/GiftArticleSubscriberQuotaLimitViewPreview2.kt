/*
 * Zero-argument function object whose invocation has no effect at all.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleSubscriberQuotaLimitViewPreview2: () -> Unit {
        override fun invoke() {
        }
    }
