/*
 * Looks up StorageProvider in the Koin scope belonging to the callbacks object; the qualifier
 * chooses among StorageProvider definitions, and null selects the unqualified one.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

object InjectStorageProvider {
     @JvmStatic
    fun injectStorageProvider(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): StorageProvider =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)

}
