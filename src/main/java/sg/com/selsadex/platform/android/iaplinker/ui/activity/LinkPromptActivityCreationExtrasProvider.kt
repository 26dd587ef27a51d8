/*
 * Picks the creation extras used to build a view model: a supplied producer's result wins, and
 * otherwise the activity's default extras are used.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class LinkPromptActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            // A producer that returns null also falls back to the defaults.
            extrasProducer()?.let {
                return it
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
