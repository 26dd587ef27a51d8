/*
 * Defers resolving LoginManager from Koin until invoke is called, using the qualifier and
 * parameter supplier captured at construction.
 */
package sg.com.selsadex.appbt.views.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.loginmodule.LoginManager

/**
 * Resolves [LoginManager] from the Koin scope of [callbacks].
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityInject3 constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The result is typed Any, so callers cast it back to LoginManager; nothing is kept here, so
     * whether repeated calls give the same instance depends on how the Koin definition is
     * declared.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(
            clazz = LoginManager::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
