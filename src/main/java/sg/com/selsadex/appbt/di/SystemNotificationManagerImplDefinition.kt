/*
 * Builds a SystemNotificationManagerImpl from the Android context registered with the Koin
 * application, so androidContext must have been set when Koin was started.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.pushnotification.firebase.util.SystemNotificationManagerImpl

internal object SystemNotificationManagerImplDefinition : Function2<Scope, ParametersHolder, SystemNotificationManagerImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SystemNotificationManagerImpl(
        scope.androidContext()
    )
}
