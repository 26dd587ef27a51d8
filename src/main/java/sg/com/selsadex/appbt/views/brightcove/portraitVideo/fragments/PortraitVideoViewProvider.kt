/*
 * Looks up a PortraitVideoView from the Koin scope of the given component on each invoke,
 * forwarding the optional qualifier and parameters. Whether the instance is shared or new depends
 * on its Koin definition.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view.PortraitVideoView

class PortraitVideoViewProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<PortraitVideoView> {
    override fun invoke(): PortraitVideoView = callbacks.getKoinScope().get(PortraitVideoView::class, qualifier, parameters)
}
