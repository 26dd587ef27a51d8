/*
 * Fetches the VideoAudioMuteManager from the component's Koin scope each time it is invoked. The
 * given qualifier and optional parameters producer are passed unchanged into the Koin get call.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.brightcove.usecase.VideoAudioMuteManager

class VideoAudioMuteManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<VideoAudioMuteManager> {
    override fun invoke(): VideoAudioMuteManager = callbacks.getKoinScope().get(VideoAudioMuteManager::class, qualifier, parameters)
}
