/*
 * Combines lifecycle callbacks with Play services provider-install results, plus a hook that
 * requests another install attempt.
 */
package sg.com.selsadex.appbt.views.bnavigation.main

import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.security.ProviderInstaller

interface SecurityProviderInstallationObserver :
    DefaultLifecycleObserver,
    ProviderInstaller.ProviderInstallListener {

    fun enableRetryProviderInstall()
}
