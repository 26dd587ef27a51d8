package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.details.usecases.KeywordsSharedPreferences

/**
 * keywordModule registers this as a single, so the wrapper is built once and shared.
 */
internal class KeywordsSharedPreferencesFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        KeywordsSharedPreferences(sharedPreferences = scope.get())

    companion object {
        @JvmStatic
        val instance = KeywordsSharedPreferencesFactory()
    }
}
