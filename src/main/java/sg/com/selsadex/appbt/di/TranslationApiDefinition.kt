/*
 * Builds a TranslationAPI for Koin by giving a Hermes builder the OkHttp Cache registered as
 * "cache", then building from the TranslationAPI interface class.
 */
package sg.com.selsadex.appbt.di

import okhttp3.Cache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.translation.TranslationAPI

internal class TranslationApiDefinition : Function2<Scope, ParametersHolder, TranslationAPI> {
    companion object {
        val instance = TranslationApiDefinition()
    }

    /**
     * The Cache lookup uses the named qualifier, so a Cache registered without it or under another
     * name is not found here.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TranslationAPI = Hermes.Builder()
        .setCache(p1.get<Cache>(named("cache")))
        .build(TranslationAPI::class.java)
}
