/*
 * Supplies the Koin scope with the FirebaseDatabase bound to the realtime database URL that Utils
 * returns; the scope and the parameters go unused.
 */
package sg.com.selsadex.appbt.di

import com.google.firebase.database.FirebaseDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.utils.Utils

internal object FirebaseDatabaseDefinition : Function2<Scope, ParametersHolder, FirebaseDatabase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseDatabase {
        return FirebaseDatabase.getInstance(Utils.getRealtimeDbUrl())
    }
}
