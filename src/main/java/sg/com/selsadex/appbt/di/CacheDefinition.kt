package sg.com.selsadex.appbt.di

import java.io.File
import okhttp3.Cache

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * 10L * 1024 * 1024 = 10,485,760 bytes. The L makes it a Long for Cache's size. The cache
     * lives in its own folder under cacheDir, as it deletes whatever its folder holds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        Cache(File(scope.androidApplication().cacheDir, "http_cache"), 10L * 1024 * 1024)
}
