/*
 * States of a deeplink URL expansion: ignored, failed, or loaded with the expanded value and its
 * source.
 */
package sg.com.selsadex.app.views.bnavigation.main

sealed class ExpandDeeplinkState {
    object IgnoreUrlLoading: ExpandDeeplinkState()
    object ExpandedUrlError: ExpandDeeplinkState()
    data class ExpandedUrlLoaded(val value: String, val from: String): ExpandDeeplinkState()
}
