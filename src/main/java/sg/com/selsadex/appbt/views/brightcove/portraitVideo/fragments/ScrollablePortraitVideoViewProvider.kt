/*
 * Supplies a ScrollablePortraitVideoView as a function object. Every call asks the component's
 * Koin scope for one, so whether it is shared or fresh depends on that type's Koin definition.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view.ScrollablePortraitVideoView

class ScrollablePortraitVideoViewProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<ScrollablePortraitVideoView> {
    override fun invoke(): ScrollablePortraitVideoView = callbacks.getKoinScope().get(ScrollablePortraitVideoView::class, qualifier, parameters)
}
