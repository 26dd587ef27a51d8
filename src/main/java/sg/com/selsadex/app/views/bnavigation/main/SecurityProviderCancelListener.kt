package sg.com.selsadex.app.views.bnavigation.main

import android.content.DialogInterface
import timber.log.Timber

/**
 * Cancel listener of the Google Play services error dialog that the security provider
 * installation shows; a cancelled dialog leaves the provider as it is.
 */
class SecurityProviderCancelListener : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        Timber.e("Security Provider update cancelled")
    }
}
