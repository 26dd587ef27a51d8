/*
 * Koin definition lambda that creates a new BasicDialogFactory, ignoring its scope and parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.utils.dialog.BasicDialogFactory

internal val basicDialogFactoryProvider =
    { _: Scope, _: ParametersHolder ->
        BasicDialogFactory()
    }
