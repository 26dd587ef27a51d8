/*
 * Builds a FirebaseDatabaseWrapper around the FirebaseDatabase that Koin resolves from the same
 * scope, so a FirebaseDatabase definition must be reachable for this one to resolve.
 */
package sg.com.selsadex.appbt.di

import com.google.firebase.database.FirebaseDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.FirebaseDatabaseWrapper

internal object FirebaseDatabaseWrapperDefinition : Function2<Scope, ParametersHolder, FirebaseDatabaseWrapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FirebaseDatabaseWrapper(
        scope.get<FirebaseDatabase>()
    )
}
