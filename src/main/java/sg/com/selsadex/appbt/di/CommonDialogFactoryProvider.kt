/*
 * Koin definition lambda that creates a CommonDialogFactory without resolving anything from the
 * scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.base.dialog.CommonDialogFactory

internal val commonDialogFactoryProvider =
    { _: Scope, _: ParametersHolder ->
        CommonDialogFactory()
    }
