/*
 * Resolves a PodcastPlayerEventBus from the Koin scope of the given component each time invoke
 * runs, passing the optional qualifier and parameters straight through to the lookup.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.casting.PodcastPlayerEventBus

class PodcastPlayerEventBusProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<PodcastPlayerEventBus> {
    override fun invoke(): PodcastPlayerEventBus = callbacks.getKoinScope().get(PodcastPlayerEventBus::class, qualifier, parameters)
}
