/*
 * Resolves a StorageProvider from Koin whenever invoked, so it can back a deferred provider
 * lambda.
 */
package sg.com.selsadex.app.views.shortvideo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class InjectStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StorageProvider {
    /**
     * A KoinScopeComponent supplies its own scope; other components fall back to the root scope,
     * and qualifier and parameters are passed as given.
     */
    override fun invoke(): StorageProvider =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(StorageProvider::class, qualifier, parameters)
}
