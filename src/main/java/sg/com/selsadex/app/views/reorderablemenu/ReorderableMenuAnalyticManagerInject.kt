/*
 * A lazy provider that fetches ReorderableMenuAnalyticManager from the given component's Koin
 * scope on each invoke, passing on the optional qualifier and parameters.
 */
package sg.com.selsadex.app.views.reorderablemenu

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ReorderableMenuAnalyticManagerInject(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
    override fun invoke(): Any =
        thisInject.getKoinScope().get<ReorderableMenuAnalyticManager>(
            ReorderableMenuAnalyticManager::class,
            qualifier,
            parameters
        )
}
