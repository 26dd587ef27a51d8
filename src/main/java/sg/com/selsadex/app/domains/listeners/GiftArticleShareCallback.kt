/*
 * Declares one callback that an implementer receives when sharing fails.
 */
package sg.com.selsadex.app.domains.listeners

interface GiftArticleShareCallback {
    fun onShareFailed()
}
