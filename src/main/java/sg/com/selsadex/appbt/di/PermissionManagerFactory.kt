/*
 * Gives Koin a PermissionManager whose builder enables only read-write storage, without using the
 * scope or the parameters, so every call runs the same builder chain.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.utils.PermissionManager

internal object PermissionManagerFactory : (Scope, ParametersHolder) -> PermissionManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionManager =
        PermissionManager.Builder()
            .readWriteStorage()
            .build()
}
