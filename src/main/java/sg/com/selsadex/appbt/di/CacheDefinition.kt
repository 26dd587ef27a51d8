package sg.com.selsadex.appbt.di

import okhttp3.Cache

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * 10L * 1024 * 1024 = 10,485,760 bytes. The L makes it a Long for Cache's size. The cache
     * lives in filesDir, which the system does not clear the way it clears cacheDir.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        Cache(scope.androidApplication().filesDir, 10L * 1024 * 1024)
}
