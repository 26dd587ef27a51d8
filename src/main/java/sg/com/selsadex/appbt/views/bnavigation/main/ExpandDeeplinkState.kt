/*
 * Outcomes of expanding a deep link URL: loaded with its source, failed, or ignored.
 */
package sg.com.selsadex.appbt.views.bnavigation.main

sealed class ExpandDeeplinkState {
    data class ExpandedUrlLoaded(val value: String, val from: String) : ExpandDeeplinkState()
    object ExpandedUrlError : ExpandDeeplinkState()
    object IgnoreUrlLoading : ExpandDeeplinkState()
}
