/*
 * Koin definition lambda that wires InAppUpdate with a Play Core AppUpdateManager and the appbt
 * RemoteConfigProvider.
 */
package sg.com.selsadex.appbt.di

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inappupdate.InAppUpdate

/**
 * The AppUpdateManager is not taken from the graph but created here from the Application context
 * each time this lambda runs, so Koin cannot swap it.
 */
internal val InAppUpdateDefinition: Function2<Scope, ParametersHolder, InAppUpdate> = { scope, _ ->
    val inAppUpdateManager = AppUpdateManagerFactory.create(scope.androidApplication())
    val remoteConfigProvider = scope.get<RemoteConfigProvider>()
    InAppUpdate(inAppUpdateManager, remoteConfigProvider)
}
