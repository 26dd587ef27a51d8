/*
 * Builds an AnalyticHelper around the DeviceIdStore resolved from the same Koin scope, so that
 * store must be registered.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.DeviceIdStore

internal val analyticHelperProvider =
    { scope: Scope, _: ParametersHolder ->
        AnalyticHelper(scope.get<DeviceIdStore>())
    }
