/*
 * Koin definition lambda that constructs and configures a Welredor client: it passes the
 * Application context, two UUIDs parsed by Utils.getUUIDFromString and an AAID alias provider,
 * then sets developer mode and identity before returning it.
 */
package sg.com.selsadex.appbt.di

import com.welredor.android.Welredor
import com.welredor.android.aaid.AaidAliasProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.BuildConfig
import sg.com.selsadex.appbt.domains.DeviceIdStore
import sg.com.selsadex.appbt.utils.Utils

/**
 * Developer mode follows BuildConfig.IS_DEV, and the identity comes from DeviceIdStore.deviceId,
 * so DeviceIdStore must be resolvable whenever this lambda runs.
 */
internal val WelredorDefinition: Function2<Scope, ParametersHolder, Welredor> = { scope, _ ->
    // Welredor ids are placeholders
    val welredor = Welredor(
        scope.androidApplication(),
        Utils.getUUIDFromString("00000000-0000-0000-0000-000000000000"),
        Utils.getUUIDFromString("00000000-0000-0000-0000-000000000001"),
        listOf(AaidAliasProvider(scope.androidApplication()))
    )
    welredor.setDeveloperMode(BuildConfig.IS_DEV)
    welredor.setIdentity(scope.get<DeviceIdStore>().deviceId)
    welredor
}
