/*
 * Accepts an AnnotatedLink click and discards it; calling this has no effect.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLink

internal class LinkClickedHandler {

    fun onLinkClicked(link: AnnotatedLink) = Unit
}
