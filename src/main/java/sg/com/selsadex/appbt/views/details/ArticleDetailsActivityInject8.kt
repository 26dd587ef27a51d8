/*
 * Resolves RemoteConfigProvider from Koin on demand, so the dependency is fetched when invoke is
 * called rather than when this object is built.
 */
package sg.com.selsadex.appbt.views.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider

/**
 * Resolves [RemoteConfigProvider] from the Koin scope of [callbacks].
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityInject8 constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The result is typed Any and must be cast to RemoteConfigProvider by the caller; any
        // resolution failure in Koin surfaces from this call.
        return callbacks.getKoinScope().get(
            clazz = RemoteConfigProvider::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
