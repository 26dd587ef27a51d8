/*
 * Obtains the database through BTAppDatabase.getBTAppDatabase, passing the Context resolved from
 * the Koin scope.
 */
package sg.com.selsadex.appbt.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.BTAppDatabase

internal val appDatabaseProvider = { scope: Scope, _: ParametersHolder ->
    BTAppDatabase.getBTAppDatabase(scope.get<Context>())
}
