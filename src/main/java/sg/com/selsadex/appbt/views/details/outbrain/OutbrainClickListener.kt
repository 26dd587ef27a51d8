/*
 * Callback for a tap on a recommendation, identified only by its position.
 */
package sg.com.selsadex.appbt.views.details.outbrain

interface OutbrainClickListener {
    fun onOutbrainFeedClick(position: Int)
}
