/*
 * Creates an IAPDialogFactory with no dependencies, and IAPErrorHandler's provider resolves this
 * same type from Koin.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.inapppurchase.billing.dialog.IAPDialogFactory

internal val iapDialogFactoryProvider =
    { _: Scope, _: ParametersHolder ->
        IAPDialogFactory()
    }
