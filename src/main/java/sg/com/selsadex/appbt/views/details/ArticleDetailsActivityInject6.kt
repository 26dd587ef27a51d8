/*
 * Produces WebLoginBiometricDialogFactory from Koin when invoked, choosing the scope with
 * getKoinScope on the stored ComponentCallbacks and forwarding the optional qualifier and
 * parameters.
 */
package sg.com.selsadex.appbt.views.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory

/**
 * Resolves [WebLoginBiometricDialogFactory] from the Koin scope of [callbacks].
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityInject6 constructor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Extending Lambda with arity 0 and implementing Function0 lets an instance stand wherever a
     * () -> Any is expected, such as a lazy initializer.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(
            clazz = WebLoginBiometricDialogFactory::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
