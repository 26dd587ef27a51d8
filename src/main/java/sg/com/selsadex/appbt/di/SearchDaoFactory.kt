/*
 * Returns the search DAO of the app database opened with the scope's Context; the declared result
 * type is Any.
 */
package sg.com.selsadex.appbt.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.BTAppDatabase

internal object SearchDaoFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        BTAppDatabase.getBTAppDatabase(scope.get<Context>()).searchDao()
}
