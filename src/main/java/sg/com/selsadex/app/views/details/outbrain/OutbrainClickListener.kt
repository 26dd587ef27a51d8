/*
 * Callback that reports which adapter position of the Outbrain feed was clicked.
 */
package sg.com.selsadex.app.views.details.outbrain

interface OutbrainClickListener {

    fun onOutbrainFeedClick(position: Int)

}
