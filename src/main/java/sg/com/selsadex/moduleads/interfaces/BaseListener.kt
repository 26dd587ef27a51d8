/*
 * Ad load callbacks typed by their success result; both hooks default to no-ops.
 */
package sg.com.selsadex.moduleads.interfaces

interface BaseListener<in T : Any?> {
    fun onAdLoaded(result: T) = Unit
    fun onAdFailedToLoad(errorCode: Int) = Unit
}
