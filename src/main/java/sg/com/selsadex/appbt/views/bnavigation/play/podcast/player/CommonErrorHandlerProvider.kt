/*
 * Fetches CommonErrorHandler from the Koin scope of the given component on each call, forwarding
 * the optional qualifier and parameters; whether the instance is shared depends on how that
 * definition is scoped.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.base.error.CommonErrorHandler

class CommonErrorHandlerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            CommonErrorHandler::class, qualifier, parameters
        )
}
