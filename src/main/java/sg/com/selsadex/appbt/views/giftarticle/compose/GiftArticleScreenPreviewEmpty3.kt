/*
 * Calling this object does nothing; callers use the shared companion instance.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal class GiftArticleScreenPreviewEmpty3 : () -> Unit {

    override fun invoke() {
        // nop
    }

    companion object {
        val instance = GiftArticleScreenPreviewEmpty3()
    }
}
