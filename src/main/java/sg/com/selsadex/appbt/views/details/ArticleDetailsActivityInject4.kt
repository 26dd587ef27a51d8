/*
 * Supplies WebViewUtil on demand from the Koin scope of the given ComponentCallbacks, acting as a
 * plain () -> Any function.
 */
package sg.com.selsadex.appbt.views.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.utils.WebViewUtil

/**
 * Resolves [WebViewUtil] from the Koin scope of [callbacks].
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityInject4 constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Koin throws when the scope has no WebViewUtil definition matching qualifier, so invoke
        // must run only after the module providing it is loaded.
        return callbacks.getKoinScope().get(
            clazz = WebViewUtil::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
