/*
 * Defers the Koin lookup of DisplayingDialogUseCase behind a no-argument invoke, keeping the
 * component, qualifier and parameter supplier given at construction.
 */
package sg.com.selsadex.appbt.views.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase

/**
 * Resolves [DisplayingDialogUseCase] from the Koin scope of [callbacks].
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityInject9 constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Scope, qualifier and parameters all come from the constructor, so two instances built
        // with different qualifiers can yield different DisplayingDialogUseCase definitions.
        return callbacks.getKoinScope().get(
            clazz = DisplayingDialogUseCase::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
