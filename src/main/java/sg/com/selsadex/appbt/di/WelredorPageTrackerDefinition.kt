package sg.com.selsadex.appbt.di

import com.welredor.android.Welredor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.utils.WelredorPageTracker

/**
 * Takes the Welredor instance and the RemoteConfigProvider from the scope; both must be
 * registered.
 */
internal val WelredorPageTrackerDefinition: Function2<Scope, ParametersHolder, WelredorPageTracker> = { scope, _ ->
    WelredorPageTracker(
        scope.get<Welredor>(),
        scope.get<RemoteConfigProvider>()
    )
}
