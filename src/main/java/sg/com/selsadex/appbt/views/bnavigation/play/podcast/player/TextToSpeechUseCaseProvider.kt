/*
 * Looks up TextToSpeechUseCase in the component's Koin scope each time it is called, forwarding
 * the optional qualifier and parameters, and returns the instance as Any for the caller to cast.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.details.usecases.TextToSpeechUseCase

class TextToSpeechUseCaseProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            TextToSpeechUseCase::class, qualifier, parameters
        )
}
