/*
 * Resolves ActivityLauncher through Koin on demand; the constructor only stores the component,
 * qualifier and parameter supplier, and no lookup happens until invoke.
 */
package sg.com.selsadex.appbt.views.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

/**
 * Resolves [ActivityLauncher] from the Koin scope of [callbacks].
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityInject5 constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // When non-null, the parameter supplier is handed to Koin to build the ParametersHolder
        // given to the ActivityLauncher definition.
        return callbacks.getKoinScope().get(
            clazz = ActivityLauncher::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
