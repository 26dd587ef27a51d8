/*
 * Callbacks the tooltip fires after dismissing itself on close or link taps.
 */
package sg.com.selsadex.app.views.tooltip

interface GiftArticleToolTipClickListener {
    fun onCloseClicked()
    fun onLinkClicked()
}
