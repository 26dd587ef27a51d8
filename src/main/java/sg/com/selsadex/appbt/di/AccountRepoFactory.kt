package sg.com.selsadex.appbt.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepoImpl

/**
 * The account toggles are kept in the app's SharedPreferences: the persistent-storage module's encrypted store, which
 * LocaleManager also reads.
 */
internal object AccountRepoFactory : (Scope, ParametersHolder) -> AccountRepoImpl {
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountRepoImpl(scope.get<SharedPreferences>())
}
