/*
 * Koin definition lambda that builds PushUserCaseImpl from the Application context alone; its
 * declared return type is the concrete Impl class.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.pushnotification.PushUserCaseImpl

internal val PushUserCaseDefinition: Function2<Scope, ParametersHolder, PushUserCaseImpl> = { scope, _ ->
    PushUserCaseImpl(scope.androidApplication())
}
