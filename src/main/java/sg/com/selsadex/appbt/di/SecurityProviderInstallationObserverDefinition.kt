/*
 * Builds a SecurityProviderInstallationObserverImpl for one specific Activity, which the caller
 * must supply as the first Koin injection parameter because the scope does not provide it.
 */
package sg.com.selsadex.appbt.di

import android.app.Activity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.views.bnavigation.main.SecurityProviderInstallationObserverImpl

internal object SecurityProviderInstallationObserverDefinition : Function2<Scope, ParametersHolder, SecurityProviderInstallationObserverImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityProviderInstallationObserverImpl {
        // The activity is passed as the first injection parameter
        val (activity: Activity) = parameters

        // Any parameters after the first are ignored, so only the Activity reaches the observer.
        return SecurityProviderInstallationObserverImpl(
            activity
        )
    }
}
