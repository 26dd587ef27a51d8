/*
 * Wraps one Koin lookup of ArticleDetailsActivityView in a zero-argument function object, so the
 * lookup runs only when invoke is called.
 */
package sg.com.selsadex.appbt.views.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ArticleDetailsActivityView] from the Koin scope of [callbacks].
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityInject2 constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The scope comes from getKoinScope on callbacks; a null qualifier selects the unqualified
        // definition, and a null function passes no parameters.
        return callbacks.getKoinScope().get(
            clazz = ArticleDetailsActivityView::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
