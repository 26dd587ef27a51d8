/*
 * Single callback an implementer receives when a gift article share fails.
 */
package sg.com.selsadex.appbt.domains.listeners

interface GiftArticleShareCallback {
    fun onShareFailed()
}
