/*
 * Koin definition lambda that ignores its scope and parameters and builds a new
 * ActivityLauncherImpl whenever invoked.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncherImpl

internal val activityLauncherProvider =
    { _: Scope, _: ParametersHolder ->
        ActivityLauncherImpl()
    }
