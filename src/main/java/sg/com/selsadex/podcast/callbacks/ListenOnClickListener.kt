/*
 * Extends device click handling with a back-press callback.
 */
package sg.com.selsadex.podcast.callbacks

interface ListenOnClickListener : DeviceClickListener {

    fun onBackPressed()
}
