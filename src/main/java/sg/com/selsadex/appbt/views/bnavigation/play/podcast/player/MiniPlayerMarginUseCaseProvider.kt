/*
 * Resolves MiniPlayerMarginUseCase from the component's Koin scope on every invocation, with the
 * optional qualifier and parameters passed through.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.miniplayer.usecases.MiniPlayerMarginUseCase

class MiniPlayerMarginUseCaseProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * The result is typed Any, so whoever holds it must cast it to MiniPlayerMarginUseCase before
     * use.
     */
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            MiniPlayerMarginUseCase::class, qualifier, parameters
        )
}
