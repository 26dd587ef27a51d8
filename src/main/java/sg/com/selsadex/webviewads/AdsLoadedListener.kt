/*
 * Signals that one ad load has finished, letting the queue advance.
 */
package sg.com.selsadex.webviewads

interface AdsLoadedListener {
    fun onAdsLoadedFinished()
}
