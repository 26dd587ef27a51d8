/*
 * Resolves LoginDialogFactory from the component's Koin scope, forwarding qualifier and
 * parameters; Koin raises an error instead of returning null when no definition matches.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

object InjectLoginDialogFactory {

    @JvmStatic
    fun loginDialogFactory(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): LoginDialogFactory =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)

}
