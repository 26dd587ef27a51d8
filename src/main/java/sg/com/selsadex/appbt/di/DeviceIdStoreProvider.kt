/*
 * Builds a DeviceIdStore from the Android Application held by Koin and the registered
 * LoginManager, and androidApplication() needs Koin started with an Android context.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.DeviceIdStore
import sg.com.selsadex.loginmodule.LoginManager

internal val deviceIdStoreProvider =
    { scope: Scope, _: ParametersHolder ->
        DeviceIdStore(
            scope.androidApplication(),
            scope.get<LoginManager>()
        )
    }
