/*
 * Builds an IAPErrorHandler from the IAPDialogFactory and LoginManager resolved in the Koin scope,
 * so both must be registered before this definition is resolved.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.inapppurchase.billing.IAPErrorHandler
import sg.com.selsadex.app.inapppurchase.billing.dialog.IAPDialogFactory
import sg.com.selsadex.loginmodule.LoginManager

internal val iapErrorHandlerProvider =
    { scope: Scope, _: ParametersHolder ->
        IAPErrorHandler(
            scope.get<IAPDialogFactory>(), scope.get<LoginManager>()
        )
    }
