/*
 * Looks up ArticleShare in Koin each time invoke runs, using the scope obtained from the stored
 * ComponentCallbacks.
 */
package sg.com.selsadex.appbt.views.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.domains.ArticleShare

/**
 * Resolves [ArticleShare] from the Koin scope of [callbacks].
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityInject7 constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The qualifier chooses among several ArticleShare definitions; with null, Koin uses the
        // one declared without a qualifier and throws if none exists.
        return callbacks.getKoinScope().get(
            clazz = ArticleShare::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
